/*
 * Describes one image: its url, plus string fields for a type, a page, a page name and extra data,
 * each kept exactly as given. Being Serializable, it can be put in an Intent or Bundle.
 */
package com.commonlib.entity.common;

import java.io.Serializable;

public class tggImageEntity implements Serializable {

    private String url;
    private String type;
    private String page;
    private String ext_data;
    private String ext_array;
    private String page_name;

    /**
     * Leaves every field null; a caller or a deserializer fills them through the setters.
     */
    public tggImageEntity() {
    }

    /**
     * Sets only the url; every other field stays null.
     */
    public tggImageEntity(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getExt_array() {
        return ext_array;
    }

    public void setExt_array(String ext_array) {
        this.ext_array = ext_array;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }
}
