/*
 * Wraps a list of single materials, each holding a title, text, an image list, a video address, a
 * video cover and a link, all read-only.
 */
package com.jaldelio.app.entity.material;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggMaterialSingleListEntity extends BaseEntity {

    private List<tggMaterialSingleListEntity.MaterialInfo> dataList;

    public List<tggMaterialSingleListEntity.MaterialInfo> getDataList() {
        return dataList;
    }

    /** A material: its text, pictures or video, and the link that a share without pictures sends. */
    public static class MaterialInfo implements Serializable {

        private String title;
        private String content;
        /**
         * images is returned as stored; when it is null or empty, a caller has only the text, the
         * video fields and url to work with.
         */
        private List<String> images;
        /**
         * video and video_image are separate strings, so either one may be set without the other.
         */
        private String video;
        private String video_image;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getVideo() {
            return video;
        }

        public String getVideo_image() {
            return video_image;
        }

        public String getUrl() {
            return url;
        }
    }
}
