package com.jaldelio.app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.manager.AppConfigManager;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.tggHomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Opens the home shell with the tests' tabs and reads what it shows. */
final class Shell {

    private Shell() {
    }

    /** The app config with these bottom tabs ({"name":..,"type":..} items) and extra top-level fields. */
    static String config(String tabs, String extra) {
        // extra must be empty or start with a comma, since it follows rsp_code directly.
        // config("{..}", ",\"x\":1") gives {"rsp_code":1,"x":1,"footer":[{..}]}.
        return "{\"rsp_code\":1" + extra + ",\"footer\":[" + tabs + "]}";
    }

    /** Fetches the config (as the launcher does), then opens the home shell the way PageManager.goMainPage does. */
    static tggHomeActivity open(ApiRule api, String config) {
        api.reply("appcfg", config);
        // The config is fetched and answered before the activity is built, so its tabs exist at
        // creation.
        AppConfigManager.getInstance().requestAppConfig(null);
        api.idle();
        tggHomeActivity home = Robolectric.buildActivity(tggHomeActivity.class, new Intent("/android/HomePage")).setup().get();
        settle(api);
        return home;
    }

    /** Replies delivered and delayed steps run. */
    static void settle(ApiRule api) {
        // Several rounds are needed because a delivered reply or delayed step can start further
        // requests. Each round moves the clock by 600 ms.
        for (int i = 0; i < 3; i++) {
            api.idle();
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
    }

    /** Taps bottom tab i. */
    static void tapTab(Activity home, int i) {
        // The tab views sit under tab_main's first child, in footer order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_main)).getChildAt(0);
        tabs.getChildAt(i).performClick();
    }

    static int currentTab(Activity home) {
        return ((ViewPager) home.findViewById(R.id.home_viewpager)).getCurrentItem();
    }

    static Fragment tab(Activity home, int i) {
        return ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.home_viewpager)).getAdapter()).getItem(i);
    }

    /** The shown TextView with text under root. */
    static TextView withText(View root, String text) {
        // Only views currently shown can match, so hidden views with the same text are passed
        // over.
        return Views.find(root, TextView.class, view -> view.isShown() && text.equals(view.getText().toString()));
    }
}
