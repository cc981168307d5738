/*
 * Describes one home tab with a name, two icon strings, an int type and page-related strings, all
 * read-only through getters.
 */
package com.commonlib.entity;

import java.io.Serializable;

public class tggHomeTabBean implements Serializable {

    private String name;
    /**
     * iconSelect and icon are separate strings, so each can be null on its own.
     */
    private String iconSelect;
    private String icon;
    /**
     * The only int field, which reads 0 when absent.
     */
    private int type;
    private String pageType;
    private String footer_focus_color;
    private String page;
    private String pageName;
    private String extraData;

    public String getName() {
        return name;
    }

    public String getIconSelect() {
        return iconSelect;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public String getPageType() {
        return pageType;
    }

    public String getFooter_focus_color() {
        return footer_focus_color;
    }

    public String getPage() {
        return page;
    }

    public String getPageName() {
        return pageName;
    }

    public String getExtraData() {
        return extraData;
    }
}
