/*
 * Carries the text for a goods detail page's header block. This covers the title, the original,
 * real and black prices, brokerage, sales, score tag, reward, presale and introduction flags, the
 * price and its time window, and message and link strings. It extends tggCommodityInfoBean, taking
 * its view type from the constructor and its view state through the base setter. Every field is a
 * string with a matching getter and setter, so a builder fills it step by step and a view reads it
 * back.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggCommodityInfoBean;

public class tggDetailHeadInfoModuleEntity extends tggCommodityInfoBean {
    private String m_tittle;
    private String m_originalPrice;
    private String m_realPrice;
    private String m_brokerage;
    private String m_salesNum;
    private String m_scoreTag;
    /**
     * Prices and brokerage are kept as preformatted text; nothing here parses or checks them, so
     * any arithmetic belongs to the caller.
     */
    private String m_blackPrice;
    /**
     * The reward show and reward price fields are set independently, and nothing here keeps them
     * consistent.
     */
    private String m_ad_reward_show;
    private String m_ad_reward_price;
    /**
     * The flag fields hold strings, not booleans; which values count as set is decided by whoever
     * reads them.
     */
    private String m_flag_presell_price_text;
    private String m_moneyStr;
    private String m_msgStr;
    /**
     * m_nativeUrl is stored as given, with no check that it parses as a link.
     */
    private String m_nativeUrl;
    private String m_introduceDes;
    private String m_flag_introduce;
    private String m_price;
    /**
     * The start and end times are plain strings with no order or format enforced, so calling the
     * two setters the wrong way round swaps them without error.
     */
    private String m_startTime;
    private String m_endTime;
    private String m_flag_presell_coupon_text;

    /**
     * The base constructor must run first, as Java requires, so setView_state acts on an
     * initialised base. Each m_ field starts as null until its setter runs.
     */
    public tggDetailHeadInfoModuleEntity(int viewType, int view_state) {
        super(viewType);
        setView_state(view_state);
    }

    public String getM_tittle() {
        return m_tittle;
    }

    public void setM_tittle(String m_tittle) {
        this.m_tittle = m_tittle;
    }

    public String getM_originalPrice() {
        return m_originalPrice;
    }

    public void setM_originalPrice(String m_originalPrice) {
        this.m_originalPrice = m_originalPrice;
    }

    public String getM_realPrice() {
        return m_realPrice;
    }

    public void setM_realPrice(String m_realPrice) {
        this.m_realPrice = m_realPrice;
    }

    public String getM_brokerage() {
        return m_brokerage;
    }

    public void setM_brokerage(String m_brokerage) {
        this.m_brokerage = m_brokerage;
    }

    public String getM_salesNum() {
        return m_salesNum;
    }

    public void setM_salesNum(String m_salesNum) {
        this.m_salesNum = m_salesNum;
    }

    public String getM_scoreTag() {
        return m_scoreTag;
    }

    public void setM_scoreTag(String m_scoreTag) {
        this.m_scoreTag = m_scoreTag;
    }

    public String getM_blackPrice() {
        return m_blackPrice;
    }

    public void setM_blackPrice(String m_blackPrice) {
        this.m_blackPrice = m_blackPrice;
    }

    public String getM_ad_reward_show() {
        return m_ad_reward_show;
    }

    public void setM_ad_reward_show(String m_ad_reward_show) {
        this.m_ad_reward_show = m_ad_reward_show;
    }

    public String getM_ad_reward_price() {
        return m_ad_reward_price;
    }

    public void setM_ad_reward_price(String m_ad_reward_price) {
        this.m_ad_reward_price = m_ad_reward_price;
    }

    public String getM_flag_presell_price_text() {
        return m_flag_presell_price_text;
    }

    public void setM_flag_presell_price_text(String m_flag_presell_price_text) {
        this.m_flag_presell_price_text = m_flag_presell_price_text;
    }

    public String getM_moneyStr() {
        return m_moneyStr;
    }

    public void setM_moneyStr(String m_moneyStr) {
        this.m_moneyStr = m_moneyStr;
    }

    public String getM_msgStr() {
        return m_msgStr;
    }

    public void setM_msgStr(String m_msgStr) {
        this.m_msgStr = m_msgStr;
    }

    public String getM_nativeUrl() {
        return m_nativeUrl;
    }

    public void setM_nativeUrl(String m_nativeUrl) {
        this.m_nativeUrl = m_nativeUrl;
    }

    public String getM_introduceDes() {
        return m_introduceDes;
    }

    public void setM_introduceDes(String m_introduceDes) {
        this.m_introduceDes = m_introduceDes;
    }

    public String getM_flag_introduce() {
        return m_flag_introduce;
    }

    public void setM_flag_introduce(String m_flag_introduce) {
        this.m_flag_introduce = m_flag_introduce;
    }

    public String getM_price() {
        return m_price;
    }

    public void setM_price(String m_price) {
        this.m_price = m_price;
    }

    public String getM_startTime() {
        return m_startTime;
    }

    public void setM_startTime(String m_startTime) {
        this.m_startTime = m_startTime;
    }

    public String getM_endTime() {
        return m_endTime;
    }

    public void setM_endTime(String m_endTime) {
        this.m_endTime = m_endTime;
    }

    public String getM_flag_presell_coupon_text() {
        return m_flag_presell_coupon_text;
    }

    public void setM_flag_presell_coupon_text(String m_flag_presell_coupon_text) {
        this.m_flag_presell_coupon_text = m_flag_presell_coupon_text;
    }
}
