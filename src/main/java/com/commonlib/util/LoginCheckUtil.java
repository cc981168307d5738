/*
 * Runs the listener at once, on the calling thread, when the user is logged in. Otherwise the
 * listener is not called, and the login page opens from the current activity, or from the
 * application when there is none.
 */
package com.commonlib.util;

import android.content.Context;

import com.commonlib.BaseApplication;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggActivityManager;

/** Runs an action for a logged-in user; otherwise opens the login page. */
public class LoginCheckUtil {

    public interface LoginStateListener {
        void onLogin();
    }

    public static void needLogin(LoginStateListener listener) {
        if (UserManager.getInstance().isLogin()) {
            if (listener != null) {
                listener.onLogin();
            }
            return;
        }
        Context context = tggActivityManager.getInstance().getCurrentActivity();
        UserManager.getInstance().toLoginPage(context != null ? context : BaseApplication.getInstance());
    }
}
