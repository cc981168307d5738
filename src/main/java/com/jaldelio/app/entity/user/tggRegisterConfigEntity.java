/*
 * Registration settings nested one level deep: the entity holds a Cfg with the invite method and
 * the invite-code requirement, both as strings.
 */
package com.jaldelio.app.entity.user;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;

public class tggRegisterConfigEntity extends BaseEntity {
    /**
     * Null when the data had no cfg, so callers need a null check before reading its values.
     */
    private Cfg cfg;

    public Cfg getCfg() {
        return cfg;
    }

    public static class Cfg implements Serializable {
        private String invite_method;
        private String invite_require_code;

        public String getInvite_method() {
            return invite_method;
        }

        public String getInvite_require_code() {
            return invite_require_code;
        }
    }
}
