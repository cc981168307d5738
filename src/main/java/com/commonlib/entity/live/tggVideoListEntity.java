/*
 * Wraps a list of entries with the same three string fields as the live list entries, but as its
 * own nested type and without a require_id; all values are read through getters only.
 */
package com.commonlib.entity.live;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggVideoListEntity extends BaseEntity {

    private List<tggVideoListEntity.VideoInfoBean> list;

    public List<tggVideoListEntity.VideoInfoBean> getList() {
        return list;
    }

    public static class VideoInfoBean implements Serializable {
        private String title;
        private String cover_image;
        private String nickname;

        public String getTitle() {
            return title;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
