package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/** GSYVideoPlayer plain stand-in (no video engine here): the media side a player view talks to. */
public interface GSYVideoViewBridge {

    void setListener(GSYMediaPlayerListener listener);

    GSYMediaPlayerListener listener();

    boolean isPlaying();

    void stop();
}
