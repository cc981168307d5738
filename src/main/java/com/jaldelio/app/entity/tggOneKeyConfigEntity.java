/*
 * Wraps a CfgBean with an int direct_login_switch and a string direct_android_appsecret.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;

public class tggOneKeyConfigEntity extends BaseEntity {
    private CfgBean cfg;

    public CfgBean getCfg() {
        return cfg;
    }

    public static class CfgBean implements Serializable {
        /**
         * As an int, the switch reads 0 when absent, so a missing value and an explicit 0 look the
         * same.
         */
        private int direct_login_switch;
        private String direct_android_appsecret;

        public int getDirect_login_switch() {
            return direct_login_switch;
        }

        public String getDirect_android_appsecret() {
            return direct_android_appsecret;
        }
    }
}
