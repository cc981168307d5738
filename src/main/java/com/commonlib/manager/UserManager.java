package com.commonlib.manager;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.base.tggBaseAbActivity;
import com.commonlib.entity.UserEntity;
import com.commonlib.util.JsonUtils;

/** The logged-in user, kept in SP; what happens on login, logout and refresh is the app's IUserManager. */
public class UserManager {

    private static final String KEY_USER = "user_entity";
    private static UserManager instance;
    private IUserManager userManager;

    public interface IUserManager {
        boolean onLogin(tggBaseAbActivity activity, UserEntity user);

        void clearUserData();

        void onActivityCreate(tggBaseAbActivity activity);

        void toLoginPage(Context context);

        void refreshUserInfo();
    }

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void setUserManager(IUserManager userManager) {
        this.userManager = userManager;
    }

    public UserEntity getUserEntity() {
        String json = tggSPManager.getInstance().getString(KEY_USER, null);
        return TextUtils.isEmpty(json) ? null : JsonUtils.<UserEntity>fromJson(json, UserEntity.class);
    }

    public UserEntity.UserInfo getUserInfo() {
        UserEntity entity = getUserEntity();
        return entity == null ? new UserEntity.UserInfo() : entity.getUserinfo();
    }

    /** The user's id, empty when nobody is logged in. */
    public String getUserId() {
        UserEntity.UserInfo info = getUserInfo();
        return info == null || info.getUser_id() == null ? "" : info.getUser_id();
    }

    /** The logged-in user as JSON (token and user info) for the modules that take it; empty when nobody is logged in. */
    public String getUserData() {
        UserEntity entity = getUserEntity();
        return entity == null ? "" : JsonUtils.toJson(entity);
    }

    public boolean isLogin() {
        UserEntity entity = getUserEntity();
        return entity != null && !TextUtils.isEmpty(entity.getToken()) && entity.getUserinfo() != null;
    }

    public void saveUser(UserEntity entity) {
        tggSPManager.getInstance().putString(KEY_USER, entity == null ? null : JsonUtils.toJson(entity));
    }

    /** Forgets the stored user. */
    public void clearUser() {
        tggSPManager.getInstance().putString(KEY_USER, null);
    }

    /** Logs out: the app clears its user data (push, modules), then the stored user is forgotten. */
    public void logout() {
        if (userManager != null) {
            userManager.clearUserData();
        }
        clearUser();
    }

    /** Fetches the user's info again (through the app's IUserManager). */
    public void refreshUserInfo() {
        if (userManager != null) {
            userManager.refreshUserInfo();
        }
    }

    /** Opens the login page (through the app's IUserManager). */
    public void toLoginPage(Context context) {
        if (userManager != null) {
            userManager.toLoginPage(context);
        }
    }

    public void autoLogin(tggBaseAbActivity activity, UserEntity.UserInfo userInfo) {
        if (userManager != null) {
            userManager.onLogin(activity, getUserEntity());
        }
    }
}
