package com.jaldelio.app;

import com.commonlib.BaseApplication;

public class tggMyApplication extends BaseApplication {

    public static tggMyApplication getInstance() {
        return (tggMyApplication) BaseApplication.getInstance();
    }
}
