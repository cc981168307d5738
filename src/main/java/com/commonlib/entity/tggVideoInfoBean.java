package com.commonlib.entity;

import java.io.Serializable;

/**
 * Video details set once through the constructor.
 */
public class tggVideoInfoBean implements Serializable {

    private String video_url;
    private String video_cover;
    private String video_duration;

    public tggVideoInfoBean(String video_url, String video_cover, String video_duration) {
        this.video_url = video_url;
        this.video_cover = video_cover;
        this.video_duration = video_duration;
    }

    /**
     * video_url is the only value with a getter, so video_cover and video_duration are kept but
     * cannot be read through this class.
     */
    public String getVideo_url() {
        return video_url;
    }
}
