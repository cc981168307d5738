/*
 * Detail module item holding a list of image strings, a thumbnail URL, a show-first flag and a
 * video bean. The constructor sets the view type, view state and thumbnail. The list and video
 * bean stay null, and the flag stays false, until their setters run.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.entity.tggVideoInfoBean;
import java.util.ArrayList;

public class tggDetailHeadImgModuleEntity extends tggCommodityInfoBean {
    private ArrayList<String> m_list;
    private String m_thumUrl;
    private boolean m_isShowFirstPic;
    private tggVideoInfoBean m_videoInfoBean;

    public tggDetailHeadImgModuleEntity(int viewType, int view_state, String thumUrl) {
        super(viewType);
        setView_state(view_state);
        this.m_thumUrl = thumUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public ArrayList<String> getM_list() {
        return m_list;
    }

    public void setM_list(ArrayList<String> m_list) {
        this.m_list = m_list;
    }

    public String getM_thumUrl() {
        return m_thumUrl;
    }

    public void setM_thumUrl(String m_thumUrl) {
        this.m_thumUrl = m_thumUrl;
    }

    public boolean getM_isShowFirstPic() {
        return m_isShowFirstPic;
    }

    public void setM_isShowFirstPic(boolean m_isShowFirstPic) {
        this.m_isShowFirstPic = m_isShowFirstPic;
    }

    public tggVideoInfoBean getM_videoInfoBean() {
        return m_videoInfoBean;
    }

    /**
     * The video bean is independent of the image list; either may be null while the other is set.
     */
    public void setM_videoInfoBean(tggVideoInfoBean m_videoInfoBean) {
        this.m_videoInfoBean = m_videoInfoBean;
    }
}
