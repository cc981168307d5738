package com.commonlib.entity.common;

import java.io.Serializable;

/** Where a tap goes: a route type (native, native_center, shop_goods, ...) and its page. */
public class tggRouteInfoBean implements Serializable {

    private String type;
    private String page;
    private String ext_data;
    private String page_name;
    private String ext_array;

    public tggRouteInfoBean() {
    }

    public tggRouteInfoBean(String type, String page, String ext_data, String page_name, String ext_array) {
        this.type = type;
        this.page = page;
        this.ext_data = ext_data;
        this.page_name = page_name;
        this.ext_array = ext_array;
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
}
