/*
 * A holder of eleven values, eight Strings and three ints. Each value can only be read through its
 * getter; the class has no setters and no constructor arguments, so it offers no way to change
 * them.
 */
package com.jaldelio.app.entity.comm;

public class tggH5TittleStateBean {
    private String native_headershow;
    private String top_link_image;
    private String str_link_color;
    private String end_link_color;
    private String native_top_words_color;
    private String topstyle;
    private String titleName;
    /**
     * These three are ints, so a missing value reads as 0. The eight String fields read as null
     * instead, and the colour fields are kept as raw text with no parsing here.
     */
    private int isHideCloseBt;
    private int isHideRefreshBt;
    private int statusBarAppearance;
    private String progress_color;

    public String getNative_headershow() {
        return native_headershow;
    }

    public String getTop_link_image() {
        return top_link_image;
    }

    public String getStr_link_color() {
        return str_link_color;
    }

    public String getEnd_link_color() {
        return end_link_color;
    }

    public String getNative_top_words_color() {
        return native_top_words_color;
    }

    public String getTopstyle() {
        return topstyle;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getIsHideCloseBt() {
        return isHideCloseBt;
    }

    public int getIsHideRefreshBt() {
        return isHideRefreshBt;
    }

    public int getStatusBarAppearance() {
        return statusBarAppearance;
    }

    public String getProgress_color() {
        return progress_color;
    }
}
