package com.commonlib.entity.live;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggVideoListEntity extends BaseEntity {

    private List<tggVideoListEntity.VideoInfoBean> list;

    public List<tggVideoListEntity.VideoInfoBean> getList() {
        return list;
    }

    public static class VideoInfoBean implements Serializable {
    }
}
