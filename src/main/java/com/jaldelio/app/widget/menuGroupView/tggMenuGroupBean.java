package com.jaldelio.app.widget.menuGroupView;

/**
 * One entry of a menu grid (decoration "eye" modules, categories, the mine page's tools): its name and icon (a url,
 * or a local resource), an optional second line, and the route it opens (type, page, ext_data, page_name,
 * ext_array).
 */
public class tggMenuGroupBean {

    private String id;
    private String name;
    private String subName;
    private String imageUrl;
    private int iconResId;
    /** The icon's size in dp (0: the grid's own size). */
    private int iconSize;
    private String type;
    private String page;
    private String pageName;
    private String extData;
    private String extArray;

    public tggMenuGroupBean() {
    }

    public tggMenuGroupBean(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconSize() {
        return iconSize;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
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

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getExtArray() {
        return extArray;
    }

    public void setExtArray(String extArray) {
        this.extArray = extArray;
    }
}
