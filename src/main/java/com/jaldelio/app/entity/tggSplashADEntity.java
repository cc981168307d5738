/*
 * Holds an image string, an int interval and a route object. Each has a getter and a setter, so
 * code can build or adjust this entity locally.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.common.tggRouteInfoBean;

public class tggSplashADEntity extends BaseEntity {
    private String native_image;
    /**
     * native_interval is an int and reads 0 when unset; no unit or range is checked here.
     */
    private int native_interval;
    /**
     * Stays null until set, so callers check it before reading the route.
     */
    private tggRouteInfoBean native_extends;

    public String getNative_image() {
        return native_image;
    }

    public void setNative_image(String native_image) {
        this.native_image = native_image;
    }

    public int getNative_interval() {
        return native_interval;
    }

    public void setNative_interval(int native_interval) {
        this.native_interval = native_interval;
    }

    public tggRouteInfoBean getNative_extends() {
        return native_extends;
    }

    public void setNative_extends(tggRouteInfoBean native_extends) {
        this.native_extends = native_extends;
    }
}
