/*
 * Holds a goods item's picture list together with its shop's id, title, logo, link, tmall flag and
 * three scores, all read-only.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;
import java.util.List;

public class tggTaobaoCommodityImagesEntity extends BaseEntity {
    /**
     * getImages hands out this list itself, not a copy, and it may be null.
     */
    private List<String> images;
    private String shop_id;
    private String shop_title;
    private String shopLogo;
    private String shop_url;
    /**
     * tmall is an int that defaults to 0; the values it may take are not checked here.
     */
    private int tmall;
    private String dsrScore;
    private String serviceScore;
    private String shipScore;

    public List<String> getImages() {
        return images;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShop_url() {
        return shop_url;
    }

    public int getTmall() {
        return tmall;
    }

    public String getDsrScore() {
        return dsrScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public String getShipScore() {
        return shipScore;
    }
}
