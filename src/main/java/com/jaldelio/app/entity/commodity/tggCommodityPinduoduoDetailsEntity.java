/*
 * Holds one goods record on top of BaseEntity: titles, an image list, price Strings, coupon and
 * shop fields, ad_reward text and a nested UpgradeEarnMsgBean. Besides the fields it shares with
 * the other detail entities, it carries fan_price_share, goods_sign, search_id and predict_status.
 * Every field has a getter. Only title, sub_title, image, origin_price, coupon_price, fan_price,
 * introduce and quan_price have setters.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggCommodityPinduoduoDetailsEntity extends BaseEntity {
    private String title;
    private String sub_title;
    private String image;
    /**
     * There is no initializer and no setter. getImages() returns null until the list is assigned,
     * and otherwise returns the stored list by reference.
     */
    private List<String> images;
    /**
     * Prices stay text. AppConstants.isNonZeroValue accepts negative text such as "-1" because it
     * rejects only zero, whereas AppConstants.shouldShowPrice also requires the parsed value to be
     * above zero.
     */
    private String origin_price;
    private String coupon_price;
    private String fan_price;
    /**
     * fan_price_share sits beside fan_price but has only a getter, so setFan_price changes
     * fan_price alone and leaves this value as it was.
     */
    private String fan_price_share;
    private String subsidy_price;
    private String sales_num;
    private String score_text;
    private String introduce;
    private String quan_id;
    private String quan_price;
    private String coupon_start_time;
    private String coupon_end_time;
    private String goods_sign;
    private String search_id;
    private String shop_id;
    /**
     * predict_status is the only int in this class and reads 0 when unset; every other scalar
     * field is a String that reads null.
     */
    private int predict_status;
    private String ad_reward_price;
    private String ad_reward_content;
    private String ad_reward_show;
    private UpgradeEarnMsgBean upgrade_earn_msg;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImages() {
        return images;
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

    public String getQuan_id() {
        return quan_id;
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

    public String getGoods_sign() {
        return goods_sign;
    }

    public String getSearch_id() {
        return search_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public int getPredict_status() {
        return predict_status;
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

    public UpgradeEarnMsgBean getUpgrade_earn_msg() {
        return upgrade_earn_msg;
    }

    /**
     * Same three Strings as the nested classes of the other detail entities, but a separate type,
     * so values cannot be assigned across them without copying.
     */
    public static class UpgradeEarnMsgBean implements Serializable {
        private String money;
        private String msg;
        private String native_url;

        public String getMoney() {
            return money;
        }

        public String getMsg() {
            return msg;
        }

        public String getNative_url() {
            return native_url;
        }
    }
}
