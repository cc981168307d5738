package com.jaldelio.app;

import android.content.Context;

import com.hjy.uniapp.UniReceiveListener;

/**
 * The home page's listener for messages from the uni-app mini programs. The uni-app runtime is not part of this
 * build (see the stand-in com.hjy.uniapp), so no message ever arrives; the listener keeps no reference to its page.
 */
public class UniReceiveListenerImpl implements UniReceiveListener {

    public UniReceiveListenerImpl(Context context) {
    }
}
