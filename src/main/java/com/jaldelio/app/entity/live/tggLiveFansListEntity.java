/*
 * Carries a list of user entries, each with an avatar and a nickname, together with an extend
 * block holding follow_count and fans_count. The two parts are separate fields, so the list size
 * and the counts are not tied together in code.
 */
package com.jaldelio.app.entity.live;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggLiveFansListEntity extends BaseEntity {

    /**
     * extend holds a FansNumBean and may be null.
     */
    private FansNumBean extend;
    private List<tggLiveFansListEntity.FansInfoBean> list;

    public FansNumBean getExtend() {
        return extend;
    }

    public List<tggLiveFansListEntity.FansInfoBean> getList() {
        return list;
    }

    public static class FansInfoBean implements Serializable {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class FansNumBean implements Serializable {

        /**
         * Counts are Strings, so callers parse them: "120" becomes 120 only after conversion, and
         * null or empty text needs handling.
         */
        private String follow_count;
        private String fans_count;

        public String getFollow_count() {
            return follow_count;
        }

        public String getFans_count() {
            return fans_count;
        }
    }
}
