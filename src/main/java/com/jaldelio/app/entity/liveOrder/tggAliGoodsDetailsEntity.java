/*
 * Carries the read-only detail of one goods item: subject and description text, sale and reference
 * prices, image lists, SKU options, shop data and an attached activity. Every member is a getter
 * that returns the stored field as is, so prices, sale counts and scores stay strings and callers
 * do any parsing.
 */
package com.jaldelio.app.entity.liveOrder;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.SkuInfosBean;
import com.jaldelio.app.entity.customShop.ActivityBean;

import java.util.List;

public class tggAliGoodsDetailsEntity extends BaseEntity {

    private ActivityBean activity;
    private String shop_chat_url;
    private String score_predict;
    private String content;
    private String subject;
    /**
     * Prices are kept as strings, so a decimal amount keeps the exact text received. Converting it
     * to a number is the caller's job, and that can fail on empty text.
     */
    private String salePrice;
    private String referencePrice;
    private String soldOut;
    private String introduction;
    /**
     * List fields are returned without copying, so a caller that changes the returned list changes
     * this entity's list. They stay null when never assigned.
     */
    private List<String> offerTags;
    private String unit;
    private String goods_rebate;
    private String commission;
    private String earn;
    private String goods_img;
    private List<String> images;
    /**
     * The int flags default to 0 when never assigned, and callers cannot tell that apart from an
     * explicit 0.
     */
    private int status;
    private int shelf;
    private String amountOnSale;
    private int boutique_is_show;
    /**
     * Each SKU entry is a shared bean type from the common library; this class leaves the choice
     * between entries to callers.
     */
    private List<SkuInfosBean> skuInfos;
    private String score;
    private String score_money;
    private int allow_buy;
    private String shop_logo;
    private String shop_name;
    private String shop_id;
    private List<String> descriptionArray;

    public ActivityBean getActivity() {
        return activity;
    }

    public String getShop_chat_url() {
        return shop_chat_url;
    }

    public String getScore_predict() {
        return score_predict;
    }

    public String getContent() {
        return content;
    }

    public String getSubject() {
        return subject;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public String getSoldOut() {
        return soldOut;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<String> getOfferTags() {
        return offerTags;
    }

    public String getUnit() {
        return unit;
    }

    public String getGoods_rebate() {
        return goods_rebate;
    }

    public String getCommission() {
        return commission;
    }

    public String getEarn() {
        return earn;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public List<String> getImages() {
        return images;
    }

    public int getStatus() {
        return status;
    }

    public int getShelf() {
        return shelf;
    }

    public String getAmountOnSale() {
        return amountOnSale;
    }

    public int getBoutique_is_show() {
        return boutique_is_show;
    }

    public List<SkuInfosBean> getSkuInfos() {
        return skuInfos;
    }

    public String getScore() {
        return score;
    }

    public String getScore_money() {
        return score_money;
    }

    public int getAllow_buy() {
        return allow_buy;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_id() {
        return shop_id;
    }

    public List<String> getDescriptionArray() {
        return descriptionArray;
    }
}
