/*
 * At start-up, runs the base application's onCreate first, then gives the shared UserManager this
 * app's implementation, then creates the activity manager.
 */
package com.jaldelio.app;

import com.commonlib.BaseApplication;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggActivityManager;
import com.jaldelio.app.proxy.WaquanUserManagerImpl;

public class tggMyApplication extends BaseApplication {

    public static tggMyApplication getInstance() {
        // Throws ClassCastException if the running application is not this class.
        return (tggMyApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UserManager.getInstance().setUserManager(new WaquanUserManagerImpl());
        // follows the open activities from the start (the current page, exit)
        tggActivityManager.getInstance();
    }
}
