package com.commonlib.base;

import android.content.Context;

/** Base of the app's pop-up window builders: holds the context the windows are made in. */
public class tggBasePopWindowManager {

    protected Context context;

    public tggBasePopWindowManager(Context context) {
        this.context = context;
    }
}
