/*
 * Groups share content (title, description, link, thumbnail, two image lists), mini program ids
 * and paths, and pay data in one bean with getters only.
 */
package com.jaldelio.app.entity.comm;

import com.commonlib.entity.tggPayInfoBean;
import java.util.List;

public class tggH5CommBean {
    private String title;
    private String desc;
    private String contentUrl;
    private String thumb;
    /**
     * Two separate image lists are kept; each getter returns the list itself, so a caller's
     * changes show in this bean.
     */
    private List<String> images;
    private List<String> picUrls;
    private int isShow;
    private int scene;
    private String miniProgramType;
    private String miniId;
    private String miniPath;
    private int payType;
    /**
     * Two order payloads sit side by side, orderStr as an object and aliOrderStr as text; nothing
     * here ties either one to payType.
     */
    private tggPayInfoBean orderStr;
    private String aliOrderStr;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getThumb() {
        return thumb;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getScene() {
        return scene;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public int getPayType() {
        return payType;
    }

    public tggPayInfoBean getOrderStr() {
        return orderStr;
    }

    public String getAliOrderStr() {
        return aliOrderStr;
    }
}
