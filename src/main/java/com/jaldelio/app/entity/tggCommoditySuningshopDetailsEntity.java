/*
 * Holds a goods detail record on top of BaseEntity: titles, pictures, prices, monthly sales,
 * score, coupon id and window, seller, shop and reward fields. The titles, images, introduction
 * and the original, final, coupon and fan prices have setters. The rest are read-only here and
 * stay null unless filled by other means.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import com.jaldelio.app.entity.commodity.tggCommodityVipshopDetailsEntity;
import java.util.List;

public class tggCommoditySuningshopDetailsEntity extends BaseEntity {
    private String title;
    private String sub_title;
    /**
     * getImages and setImages pass the list reference itself, so after either call the entity and
     * the caller share one list.
     */
    private List<String> images;
    private String origin_price;
    /**
     * final_price sits beside origin_price and coupon_price, all as text; nothing here checks that
     * they agree or that they are numeric.
     */
    private String final_price;
    private String coupon_price;
    private String fan_price;
    private String subsidy_price;
    private String month_sales;
    private String score_text;
    private String introduce;
    /**
     * The coupon id, start and end are text with no format checked, and they can only be read.
     */
    private String coupon_id;
    private String coupon_start_time;
    private String coupon_end_time;
    /**
     * seller_id pairs with shop_title; there is no shop_id field here, unlike the Kaola entity.
     */
    private String seller_id;
    private String shop_title;
    private String ad_reward_price;
    private String ad_reward_content;
    private String ad_reward_show;
    /**
     * Typed as the class nested in the Vipshop details entity, so changing that nested class
     * changes what this field holds and what getUpgrade_earn_msg returns.
     */
    private tggCommodityVipshopDetailsEntity.UpgradeEarnMsgBean upgrade_earn_msg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getFinal_price() {
        return final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getFan_price() {
        return fan_price;
    }

    public void setFan_price(String fan_price) {
        this.fan_price = fan_price;
    }

    public String getSubsidy_price() {
        return subsidy_price;
    }

    public String getMonth_sales() {
        return month_sales;
    }

    public String getScore_text() {
        return score_text;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getAd_reward_price() {
        return ad_reward_price;
    }

    public String getAd_reward_content() {
        return ad_reward_content;
    }

    public String getAd_reward_show() {
        return ad_reward_show;
    }

    public tggCommodityVipshopDetailsEntity.UpgradeEarnMsgBean getUpgrade_earn_msg() {
        return upgrade_earn_msg;
    }
}
