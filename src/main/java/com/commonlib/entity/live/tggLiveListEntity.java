/*
 * Wraps a list of entries, each with a title, cover image and nickname, plus a require_id string
 * beside the list; all fields are read-only through getters.
 */
package com.commonlib.entity.live;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggLiveListEntity extends BaseEntity {

    private List<tggLiveListEntity.LiveInfoBean> list;
    /**
     * Kept at the outer level, not per entry, so one value applies to the whole list.
     */
    private String require_id;

    public List<tggLiveListEntity.LiveInfoBean> getList() {
        return list;
    }

    public String getRequire_id() {
        return require_id;
    }

    public static class LiveInfoBean implements Serializable {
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
