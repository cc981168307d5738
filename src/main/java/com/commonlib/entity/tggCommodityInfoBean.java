/*
 * Describes one goods item for a list: names, prices, coupon and store data, media links and
 * display flags, each with a getter and setter except three fields that have setters only. It
 * extends tggBaseModuleEntity, so the item also carries the view type that a multi-type adapter
 * reads through getItemType. Prices, discounts and counts are stored as strings and never parsed
 * here, so arithmetic or comparison is up to the caller.
 */
package com.commonlib.entity;

public class tggCommodityInfoBean extends tggBaseModuleEntity {

    /**
     * view_state and webType are ints that start at 0; showSubTitle and collect are booleans that
     * start false.
     */
    private int view_state;
    /**
     * showSubTitle and subTitle are set separately, and nothing here ties the flag to whether a
     * subtitle string exists, so a true flag may sit beside a null subtitle.
     */
    private boolean showSubTitle;
    /**
     * is_video is a String, not a boolean, so checks need equals and must handle null.
     */
    private String is_video;
    private String subTitle;
    private int webType;
    private String name;
    /**
     * realPrice, coupon and originalPrice are independent strings; nothing here keeps realPrice
     * equal to originalPrice minus coupon, so a setter changing one leaves the others as they
     * were.
     */
    private String realPrice;
    private String coupon;
    private String originalPrice;
    private String salesNum;
    private String storeName;
    /**
     * brokerage and upgrade_money are plain strings like the prices, set and read exactly as
     * given.
     */
    private String brokerage;
    private String upgrade_money;
    private String introduce;
    private String picUrl;
    private String discount;
    /**
     * commodityId, storeId, activityId and search_id are strings kept as given; nothing here
     * checks them for null or empty.
     */
    private String commodityId;
    private String subsidy_price;
    private String activityId;
    /**
     * is_custom is an int flag, unlike is_video, which is a String.
     */
    private int is_custom;
    private String member_price;
    private String search_id;
    private String storeId;
    /**
     * couponUrl, video_link and native_url are stored as unvalidated strings.
     */
    private String couponUrl;
    private String video_link;
    /**
     * Mutable through setCollect, so an item shown in a list can flip this flag in place without
     * rebuilding the bean.
     */
    private boolean collect;
    /**
     * Coupon start and end times are strings with no format check and no check that the start
     * comes before the end.
     */
    private String couponStartTime;
    private String couponEndTime;
    private String upgrade_msg;
    private String native_url;
    private String upgrade_go;
    private String brokerageDes;
    private String videoid;

    /**
     * Leaves the view type at 0; use the other constructor or setViewType to choose a different
     * item layout.
     */
    public tggCommodityInfoBean() {
    }

    /**
     * Passes the value to the base class, so new tggCommodityInfoBean(2).getItemType() returns 2.
     */
    public tggCommodityInfoBean(int viewType) {
        super(viewType);
    }

    public int getView_state() {
        return view_state;
    }

    public void setView_state(int view_state) {
        this.view_state = view_state;
    }

    public boolean isShowSubTitle() {
        return showSubTitle;
    }

    public void setShowSubTitle(boolean showSubTitle) {
        this.showSubTitle = showSubTitle;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getWebType() {
        return webType;
    }

    public void setWebType(int webType) {
        this.webType = webType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getUpgrade_money() {
        return upgrade_money;
    }

    public void setUpgrade_money(String upgrade_money) {
        this.upgrade_money = upgrade_money;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getSubsidy_price() {
        return subsidy_price;
    }

    public void setSubsidy_price(String subsidy_price) {
        this.subsidy_price = subsidy_price;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getIs_custom() {
        return is_custom;
    }

    public void setIs_custom(int is_custom) {
        this.is_custom = is_custom;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getUpgrade_msg() {
        return upgrade_msg;
    }

    public void setUpgrade_msg(String upgrade_msg) {
        this.upgrade_msg = upgrade_msg;
    }

    public String getNative_url() {
        return native_url;
    }

    public void setNative_url(String native_url) {
        this.native_url = native_url;
    }

    public void setUpgrade_go(String upgrade_go) {
        this.upgrade_go = upgrade_go;
    }

    public void setBrokerageDes(String brokerageDes) {
        this.brokerageDes = brokerageDes;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }
}
