/*
 * Holds one goods record on top of BaseEntity: titles, one image, price Strings, coupon fields,
 * video and presale fields, ad_reward text and a nested Upgrade_earn_msgBean. Every field has a
 * getter. Setters exist only for title, sub_title, image, introduce, origin_price, coupon_price,
 * fan_price and quan_price. All times, amounts and colours are kept as text, and nothing in the
 * class parses them.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;

public class tggCommodityTaobaoDetailsEntity extends BaseEntity {
    /**
     * type, is_video and is_presale are the only ints here and read 0 when unset. Unlike the other
     * detail entities in this package, the class holds no image list, only the single image
     * String.
     */
    private int type;
    private String title;
    private String sub_title;
    private String image;
    private String introduce;
    private String origin_price;
    private String coupon_price;
    private String fan_price;
    private String subsidy_price;
    private String sales_num;
    private String score_text;
    private String quan_id;
    private String quan_price;
    private String coupon_start_time;
    private String coupon_end_time;
    /**
     * Nothing in this class ties is_video to video_link, or is_presale to the presale fields
     * below. Each value is read on its own, so an int of 1 does not mean the matching String is
     * non-null.
     */
    private int is_video;
    private String video_link;
    private int is_presale;
    private String presale_image;
    private String presale_discount_fee;
    /**
     * The presale start and end times, tail times, deposit and discount fee are Strings. No date
     * or number is parsed here, so their format is whatever was stored.
     */
    private String presale_tail_end_time;
    private String presale_tail_start_time;
    private String presale_end_time;
    private String presale_start_time;
    private String presale_deposit;
    /**
     * presale_text_color is raw text as well; no colour parsing happens in this class.
     */
    private String presale_text_color;
    private String ad_reward_price;
    private String ad_reward_content;
    private String ad_reward_show;
    /**
     * The field's type is the nested Upgrade_earn_msgBean declared below, not a class shared with
     * other entities.
     */
    private Upgrade_earn_msgBean upgrade_earn_msg;

    public int getType() {
        return type;
    }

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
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

    public String getSubsidy_price() {
        return subsidy_price;
    }

    public String getSales_num() {
        return sales_num;
    }

    public String getScore_text() {
        return score_text;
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

    public int getIs_video() {
        return is_video;
    }

    public String getVideo_link() {
        return video_link;
    }

    public int getIs_presale() {
        return is_presale;
    }

    public String getPresale_image() {
        return presale_image;
    }

    public String getPresale_discount_fee() {
        return presale_discount_fee;
    }

    public String getPresale_tail_end_time() {
        return presale_tail_end_time;
    }

    public String getPresale_tail_start_time() {
        return presale_tail_start_time;
    }

    public String getPresale_end_time() {
        return presale_end_time;
    }

    public String getPresale_start_time() {
        return presale_start_time;
    }

    public String getPresale_deposit() {
        return presale_deposit;
    }

    public String getPresale_text_color() {
        return presale_text_color;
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

    public Upgrade_earn_msgBean getUpgrade_earn_msg() {
        return upgrade_earn_msg;
    }

    /**
     * Named Upgrade_earn_msgBean here rather than UpgradeEarnMsgBean as in the other entities, so
     * code that names the nested type for this entity must use this spelling. Its three Strings
     * match theirs, but the types are not interchangeable.
     */
    public static class Upgrade_earn_msgBean implements Serializable {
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
