package com.shuyu.gsyvideoplayer.utils;

/** GSYVideoPlayer plain stand-in (no video engine here): how the video is fitted into the player. */
public class GSYVideoType {

    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int showType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
