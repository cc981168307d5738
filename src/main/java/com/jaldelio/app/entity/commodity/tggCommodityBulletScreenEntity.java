/*
 * Holds a list of bullet screen messages, each an avatar address and a message text.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggCommodityBulletScreenEntity extends BaseEntity {
    private List<BulletScreenInfo> data;

    public List<BulletScreenInfo> getData() {
        return data;
    }

    /**
     * Serializable, so a message can go whole into an Intent or Bundle.
     */
    public static class BulletScreenInfo implements Serializable {
        private String avatar;
        private String msg;

        public String getAvatar() {
            return avatar;
        }

        public String getMsg() {
            return msg;
        }
    }
}
