/*
 * Collects what a goods share needs: ids, type, title, text, image, commission and coupon amounts,
 * an invite code, the full goods info and several links. Unlike most beans here, every field has a
 * setter, so the share can be built up field by field before use; no setter checks or copies its
 * argument.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.tggCommodityInfoBean;
import java.util.List;

public class tggCommodityShareEntity extends BaseEntity {
    private String id;
    private int type;
    private String title;
    private String des;
    private String img;
    /**
     * commission and coupon are text; AppConstants.isNonZeroValue gives false for null, empty,
     * unparsable or zero text, so "0.00" reads as zero and " 3.5 " as non-zero after trimming.
     */
    private String commission;
    private String coupon;
    private String activityId;
    private String search_id;
    private String supplier_code;
    private String inviteCode;
    /**
     * Stored by reference: later changes to the passed tggCommodityInfoBean show through
     * getCommodityInfo.
     */
    private tggCommodityInfoBean commodityInfo;
    private List<String> url;
    /**
     * Null until set; getTbPwd, getShorUrl and getShopWebUrl return whatever was last passed, null
     * included.
     */
    private String tbPwd;
    private String shorUrl;
    private String shopWebUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public String getSupplier_code() {
        return supplier_code;
    }

    public void setSupplier_code(String supplier_code) {
        this.supplier_code = supplier_code;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public tggCommodityInfoBean getCommodityInfo() {
        return commodityInfo;
    }

    public void setCommodityInfo(tggCommodityInfoBean commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public List<String> getUrl() {
        return url;
    }

    public String getTbPwd() {
        return tbPwd;
    }

    public String getShorUrl() {
        return shorUrl;
    }

    public String getShopWebUrl() {
        return shopWebUrl;
    }

    /**
     * Keeps the caller's list itself, not a copy, so adding to that list afterwards also changes
     * what getUrl returns.
     */
    public void setUrl(List<String> url) {
        this.url = url;
    }

    public void setTbPwd(String tbPwd) {
        this.tbPwd = tbPwd;
    }

    public void setShorUrl(String shorUrl) {
        this.shorUrl = shorUrl;
    }

    public void setShopWebUrl(String shopWebUrl) {
        this.shopWebUrl = shopWebUrl;
    }
}
