/*
 * Adapts the shared user manager interface to this app: on login it binds push and opens the main
 * page. On logout it clears push, the stored user and the mini-app session, then routes to the
 * login page. It also refreshes the stored profile from the server. Logout and user-change events
 * go out over the default EventBus so other screens can react.
 */
package com.jaldelio.app.proxy;

import android.app.Activity;
import android.content.Context;

import com.commonlib.base.tggBaseAbActivity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.UserManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.PushManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.tggHomeActivity;
import com.jaldelio.app.tggMyApplication;
import com.hjy.uniapp.UniAppManager;

import org.greenrobot.eventbus.EventBus;

public class WaquanUserManagerImpl implements UserManager.IUserManager {

    /**
     * Binds the push identity to the activity, starts the main page, and then finishes the calling
     * activity so it leaves the back stack. This implementation always returns false.
     */
    @Override
    public boolean onLogin(tggBaseAbActivity activity ,UserEntity user) {
        PushManager.getInstance().bindUser(activity);
        PageManager.goMainPage(activity);
        activity.finish();
        return false;
    }

    @Override
    public void clearUserData() {
        PushManager.getInstance().unbindUser();
        UserManager.getInstance().clearUser();
        UniAppManager.logout();
    }

    @Override
    public void onActivityCreate(tggBaseAbActivity activity) {

    }

    /**
     * Finishes the calling activity unless it is the home screen, so the home activity stays in
     * the stack. It then posts "login_out" before starting the login page. A context that is not
     * an Activity skips the finish step.
     */
    @Override
    public void toLoginPage(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!(activity instanceof tggHomeActivity)) {
                activity.finish();
            }
        }
        EventBus.getDefault().post(new tggEventBusBean("login_out"));
        PageManager.goLoginPage(context);
    }

    @Override
    public void refreshUserInfo() {
        // Without a logged-in user there is nothing to refresh, so no request is sent.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        RequestManager.userInfo(new SimpleHttpCallback<UserEntity.UserInfo>(tggMyApplication.getInstance()) {
            @Override
            public void success(UserEntity.UserInfo model) {
                super.success(model);

                // Only the userinfo part of the cached entity is replaced, and the rest of the
                // stored user is kept. The entity is then saved and "USER_CHANGE" is posted so
                // listeners reload it.
                UserEntity userEntity = UserManager.getInstance().getUserEntity();
                userEntity.setUserinfo(model);
                UserManager.getInstance().saveUser(userEntity);
                EventBus.getDefault().post(new tggEventBusBean("USER_CHANGE"));
            }
        });
    }
}
