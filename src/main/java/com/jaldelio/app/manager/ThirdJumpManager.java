package com.jaldelio.app.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.util.JsonUtils;

/**
 * Jumps handed to the home page from outside the app (a notification's or another app's intent): a route, given
 * either as the extra {@link #EXTRA_ROUTE} (the route's JSON) or as the query of the intent's data uri
 * (type, page, ext_data, page_name, ext_array). The home page hands its intent here when it starts and on each new
 * intent; a route found is taken out of the intent (so it is followed once) and followed through PageManager.
 */
public class ThirdJumpManager {

    public static final String EXTRA_ROUTE = "third_jump_route";

    private static final ThirdJumpManager INSTANCE = new ThirdJumpManager();

    private ThirdJumpManager() {
    }

    public static ThirdJumpManager getInstance() {
        return INSTANCE;
    }

    public void handleJump(Activity activity) {
        if (activity == null || activity.getIntent() == null) {
            return;
        }
        Intent intent = activity.getIntent();
        tggRouteInfoBean route = readRoute(intent);
        if (route == null) {
            return;
        }
        intent.removeExtra(EXTRA_ROUTE);
        intent.setData(null);
        PageManager.goRoute(activity, route);
    }

    private static tggRouteInfoBean readRoute(Intent intent) {
        String json = intent.getStringExtra(EXTRA_ROUTE);
        if (!TextUtils.isEmpty(json)) {
            try {
                tggRouteInfoBean route = JsonUtils.fromJson(json, tggRouteInfoBean.class);
                if (route != null && !TextUtils.isEmpty(route.getType())) {
                    return route;
                }
            } catch (Exception ignored) {
            }
        }
        Uri data = intent.getData();
        if (data != null && data.isHierarchical() && !TextUtils.isEmpty(data.getQueryParameter("type"))) {
            return new tggRouteInfoBean(data.getQueryParameter("type"), data.getQueryParameter("page"),
                    data.getQueryParameter("ext_data"), data.getQueryParameter("page_name"),
                    data.getQueryParameter("ext_array"));
        }
        return null;
    }
}
