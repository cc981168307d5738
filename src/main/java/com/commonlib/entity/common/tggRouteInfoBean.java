/*
 * Describes where a tap goes and how its entry looks. type and page pick the target; ext_data,
 * page_name and ext_array carry its extras; name, sub_name, image_full and the two focus colours
 * describe the entry. Each of the three constructors fills a different subset of fields, and any
 * field a constructor skips stays null or 0. The route fields and the names can be changed later
 * through setters.
 */
package com.commonlib.entity.common;

import java.io.Serializable;

/** Where a tap goes: a route type (native, native_center, shop_goods, ...) and its page. */
public class tggRouteInfoBean implements Serializable {

    private String type;
    private String page;
    private String ext_data;
    private String page_name;
    private String ext_array;
    private String name;
    private String sub_name;
    private String image_full;
    private String focus_color;
    private String focus_other_color;
    /**
     * A drawable resource id with its width in dp; both stay 0 unless the menu-entry constructor
     * sets them.
     */
    private int iconId;
    private int iconWidth;

    /**
     * Leaves every field null or 0; the setters can then fill in the route fields one by one.
     */
    public tggRouteInfoBean() {
    }

    /**
     * A route built in code with its extras; name, sub_name and the icon fields stay unset.
     */
    public tggRouteInfoBean(String type, String page, String ext_data, String page_name, String ext_array) {
        this.type = type;
        this.page = page;
        this.ext_data = ext_data;
        this.page_name = page_name;
        this.ext_array = ext_array;
    }

    /** A menu entry: its icon, the icon's width (dp), and where it goes. */
    public tggRouteInfoBean(int iconId, int iconWidth, String type, String page, String name) {
        this.iconId = iconId;
        this.iconWidth = iconWidth;
        this.type = type;
        this.page = page;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getExt_data() {
        return ext_data;
    }

    public void setExt_data(String ext_data) {
        this.ext_data = ext_data;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getExt_array() {
        return ext_array;
    }

    public void setExt_array(String ext_array) {
        this.ext_array = ext_array;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    /**
     * No constructor or setter fills image_full or the two focus colours, so objects built by this
     * class's own code return null here.
     */
    public String getImage_full() {
        return image_full;
    }

    public String getFocus_color() {
        return focus_color;
    }

    public String getFocus_other_color() {
        return focus_other_color;
    }

    public int getIconId() {
        return iconId;
    }

    public int getIconWidth() {
        return iconWidth;
    }
}
