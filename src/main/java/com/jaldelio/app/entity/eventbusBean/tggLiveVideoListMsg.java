/*
 * Mutable message bundling a page number, a success flag and a list of video beans. Nothing links
 * the fields to each other, so a receiver checks success and checks list for null before using it.
 */
package com.jaldelio.app.entity.eventbusBean;

import com.commonlib.entity.live.tggVideoListEntity;
import java.util.List;

public class tggLiveVideoListMsg {
    private int pageNum;
    private boolean success;
    private List<tggVideoListEntity.VideoInfoBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<tggVideoListEntity.VideoInfoBean> getList() {
        return list;
    }

    public void setList(List<tggVideoListEntity.VideoInfoBean> list) {
        this.list = list;
    }
}
