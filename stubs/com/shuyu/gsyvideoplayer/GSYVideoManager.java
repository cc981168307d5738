package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * GSYVideoPlayer plain stand-in: there is no video engine here (the real one is native ijkplayer/ExoPlayer), so
 * nothing ever plays; the static calls the pages make on pause, resume and back run and do nothing. Keeps no
 * listener (so no page) between calls.
 */
public class GSYVideoManager implements GSYVideoViewBridge {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Pauses the playing video (none plays here). */
    public static void onPause() {
    }

    /** Releases every player (none holds a video here). */
    public static void releaseAllVideos() {
    }

    /** Leaves the full-screen player if one is shown: true when it did (never here). */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
    }

    /**
     * Always null, since setListener drops its argument; the library returns the last listener
     * set.
     */
    @Override
    public GSYMediaPlayerListener listener() {
        return null;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    /** Pauses the playing video (none plays here). */
    public void pause() {
    }

    @Override
    public void stop() {
    }
}
