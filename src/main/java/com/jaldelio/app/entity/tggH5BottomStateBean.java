package com.jaldelio.app.entity;

/**
 * Holds four strings for a link: a background colour, a jump url, a text colour and a title. It
 * extends nothing and has only getters, so its fields stay null unless filled by other means.
 */
public class tggH5BottomStateBean {
    private String cps_link_bg_color;
    private String cps_link_jump_url;
    private String cps_link_text_color;
    private String cps_link_title;

    public String getCps_link_bg_color() {
        return cps_link_bg_color;
    }

    public String getCps_link_jump_url() {
        return cps_link_jump_url;
    }

    public String getCps_link_text_color() {
        return cps_link_text_color;
    }

    public String getCps_link_title() {
        return cps_link_title;
    }
}
