/*
 * Carries the shop block of a goods detail page: a name, an id, a photo, a default icon, three
 * scores, three rating texts and a sales count. Like the header module, it extends
 * tggCommodityInfoBean, taking its view type in the constructor and its view state through the
 * base setter, with a getter and setter for each field.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggCommodityInfoBean;

public class tggDetailShopInfoModuleEntity extends tggCommodityInfoBean {
    private String m_shopName;
    private String m_shopId;
    private String m_storePhoto;
    /**
     * This is an int, unlike the other fields, so it reads 0 until set while the strings read
     * null; what 0 means is left to the reader.
     */
    private int m_shopIcon_default;
    /**
     * The scores are strings that share names with the Taobao images entity's score fields, and
     * they are not parsed here.
     */
    private String m_dsrScore;
    private String m_serviceScore;
    private String m_shipScore;
    /**
     * The rating texts and sales count share names with the Pdd shop row fields; this class does
     * no conversion between them.
     */
    private String m_desc_txt;
    private String m_serv_txt;
    private String m_lgst_txt;
    private String m_sales_num;

    public tggDetailShopInfoModuleEntity(int viewType, int view_state) {
        super(viewType);
        setView_state(view_state);
    }

    public String getM_shopName() {
        return m_shopName;
    }

    public void setM_shopName(String m_shopName) {
        this.m_shopName = m_shopName;
    }

    public String getM_shopId() {
        return m_shopId;
    }

    public void setM_shopId(String m_shopId) {
        this.m_shopId = m_shopId;
    }

    public String getM_storePhoto() {
        return m_storePhoto;
    }

    public void setM_storePhoto(String m_storePhoto) {
        this.m_storePhoto = m_storePhoto;
    }

    public int getM_shopIcon_default() {
        return m_shopIcon_default;
    }

    public void setM_shopIcon_default(int m_shopIcon_default) {
        this.m_shopIcon_default = m_shopIcon_default;
    }

    public String getM_dsrScore() {
        return m_dsrScore;
    }

    public void setM_dsrScore(String m_dsrScore) {
        this.m_dsrScore = m_dsrScore;
    }

    public String getM_serviceScore() {
        return m_serviceScore;
    }

    public void setM_serviceScore(String m_serviceScore) {
        this.m_serviceScore = m_serviceScore;
    }

    public String getM_shipScore() {
        return m_shipScore;
    }

    public void setM_shipScore(String m_shipScore) {
        this.m_shipScore = m_shipScore;
    }

    public String getM_desc_txt() {
        return m_desc_txt;
    }

    public void setM_desc_txt(String m_desc_txt) {
        this.m_desc_txt = m_desc_txt;
    }

    public String getM_serv_txt() {
        return m_serv_txt;
    }

    public void setM_serv_txt(String m_serv_txt) {
        this.m_serv_txt = m_serv_txt;
    }

    public String getM_lgst_txt() {
        return m_lgst_txt;
    }

    public void setM_lgst_txt(String m_lgst_txt) {
        this.m_lgst_txt = m_lgst_txt;
    }

    public String getM_sales_num() {
        return m_sales_num;
    }

    public void setM_sales_num(String m_sales_num) {
        this.m_sales_num = m_sales_num;
    }
}
