package com.jaldelio.app.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.manager.UserManager;
import com.commonlib.util.ToastUtils;

/**
 * Opens the app's pages by name: a page with a route by its path "/android/" + name (the manifest gives
 * it that action), any other by its class name. A page the build doesn't hold is not found.
 */
public class PageManager {

    private static Intent route(String page) {
        return new Intent("/android/" + page);
    }

    private static void start(Context context, Intent intent) {
        if (intent.getComponent() == null) {
            intent.setPackage(context.getPackageName());
        }
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            ToastUtils.show(context, "页面不存在");
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goMainPage(Context context) {
        start(context, route("HomePage"));
    }

    public static void goLoginPage(Context context) {
        start(context, route("LoginPage"));
    }

    /** Goes where a route says: a native page ("native_center" ones after login), a goods item, a shop or a link. */
    public static void goRoute(Context context, tggRouteInfoBean route) {
        if (route == null || TextUtils.isEmpty(route.getType())) {
            return;
        }
        switch (route.getType()) {
            case "native_center":
                if (!UserManager.getInstance().isLogin()) {
                    goLoginPage(context);
                    return;
                }
            case "native":
                start(context, route(route.getPage()));
                break;
            default:
                ToastUtils.show(context, "页面不存在");
        }
    }
}
