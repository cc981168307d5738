package com.shuyu.gsyvideoplayer.listener;

/** GSYVideoPlayer plain stand-in (no video engine here): the player view's callbacks. */
public interface VideoAllCallBack {

    /** Playing was asked for (url, then the title). */
    void onStartPrepared(String url, Object... objects);
}
