/*
 * Holds one goods record's text, prices, pictures, coupon window, shop and reward fields as plain
 * strings and lists, on top of BaseEntity. Readers go through the getters. Only the title,
 * subtitle, introduction and the original, coupon, fan and quan prices have setters, so every
 * other field keeps whatever was placed in it by other means, or null.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.tggUpgradeEarnMsgBean;
import java.util.List;

public class tggKaoLaGoodsInfoEntity extends BaseEntity {
    private String title;
    private String sub_title;
    /**
     * getImages returns this list itself, not a copy, so a caller that adds or removes entries
     * changes the entity. The same holds for detailImgList, and either list may be null.
     */
    private List<String> images;
    private List<String> detailImgList;
    /**
     * Every price is kept as text and nothing here parses it, so a caller doing arithmetic must
     * convert it and handle null or non-numeric values itself.
     */
    private String origin_price;
    private String coupon_price;
    private String member_price;
    private String fan_price;
    private String fan_price_share;
    private String subsidy_price;
    private String sales_num;
    private String score_text;
    private String introduce;
    private String quan_price;
    /**
     * The coupon start and end are strings, and no format or order between them is enforced here.
     */
    private String coupon_start_time;
    private String coupon_end_time;
    private String shop_id;
    private String shop_title;
    private String zkTargetUrl;
    private String ad_reward_price;
    private String ad_reward_content;
    private String ad_reward_show;
    /**
     * Typed as the shared library's bean, unlike the Suning details entity, which uses the class
     * nested in the Vipshop details entity. It has no setter.
     */
    private tggUpgradeEarnMsgBean upgrade_earn_msg;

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

    public List<String> getDetailImgList() {
        return detailImgList;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getMember_price() {
        return member_price;
    }

    public String getFan_price() {
        return fan_price;
    }

    public void setFan_price(String fan_price) {
        this.fan_price = fan_price;
    }

    public String getFan_price_share() {
        return fan_price_share;
    }

    public String getSubsidy_price() {
        return subsidy_price;
    }

    public String getSales_num() {
        return sales_num;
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

    public String getQuan_price() {
        return quan_price;
    }

    public void setQuan_price(String quan_price) {
        this.quan_price = quan_price;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getZkTargetUrl() {
        return zkTargetUrl;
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

    public tggUpgradeEarnMsgBean getUpgrade_earn_msg() {
        return upgrade_earn_msg;
    }
}
