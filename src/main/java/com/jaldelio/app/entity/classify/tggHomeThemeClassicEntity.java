/*
 * One themed entry: a name, an icon image address and a url, all text with getters only.
 */
package com.jaldelio.app.entity.classify;

public class tggHomeThemeClassicEntity {
    private String name;
    private String icon_img;
    private String url;

    public String getName() {
        return name;
    }

    public String getIcon_img() {
        return icon_img;
    }

    public String getUrl() {
        return url;
    }
}
