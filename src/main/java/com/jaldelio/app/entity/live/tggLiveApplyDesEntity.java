/*
 * Holds read-only text for two parallel groups of fields, one prefixed live_apply_ and one
 * prefixed vod_apply_, each giving an image, content, back color, button value and title. A shared
 * status and msg sit beside both groups.
 */
package com.jaldelio.app.entity.live;

import com.commonlib.entity.BaseEntity;

public class tggLiveApplyDesEntity extends BaseEntity {

    /**
     * status is an int that defaults to 0 when absent; msg is a separate String and may be null.
     */
    private int status;
    private String msg;
    private String live_apply_image;
    private String live_apply_content;
    /**
     * Back colors are plain Strings; converting them to a color value, and handling null or bad
     * text, is left to callers.
     */
    private String live_apply_back_color;
    private String live_apply_btn_value;
    private String live_apply_title;
    private String vod_apply_image;
    private String vod_apply_content;
    private String vod_apply_back_color;
    private String vod_apply_btn_value;
    private String vod_apply_title;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getLive_apply_image() {
        return live_apply_image;
    }

    public String getLive_apply_content() {
        return live_apply_content;
    }

    public String getLive_apply_back_color() {
        return live_apply_back_color;
    }

    public String getLive_apply_btn_value() {
        return live_apply_btn_value;
    }

    public String getLive_apply_title() {
        return live_apply_title;
    }

    public String getVod_apply_image() {
        return vod_apply_image;
    }

    public String getVod_apply_content() {
        return vod_apply_content;
    }

    public String getVod_apply_back_color() {
        return vod_apply_back_color;
    }

    public String getVod_apply_btn_value() {
        return vod_apply_btn_value;
    }

    public String getVod_apply_title() {
        return vod_apply_title;
    }
}
