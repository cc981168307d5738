package com.jaldelio.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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
import com.jaldelio.app.tggHomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Opens the home shell with the tests' tabs and reads what it shows. */
final class Shell {

    private Shell() {
    }

    /** The app config with these bottom tabs ({"name":..,"type":..} items) and extra top-level fields. */
    static String config(String tabs, String extra) {
        return "{\"rsp_code\":1" + extra + ",\"footer\":[" + tabs + "]}";
    }

    /** Fetches the config (as the launcher does), then opens the home shell the way PageManager.goMainPage does. */
    static tggHomeActivity open(ApiRule api, String config) {
        api.reply("appcfg", config);
        AppConfigManager.getInstance().requestAppConfig(null);
        api.idle();
        tggHomeActivity home = Robolectric.buildActivity(tggHomeActivity.class, new Intent("/android/HomePage")).setup().get();
        settle(api);
        return home;
    }

    /** Replies delivered and delayed steps run. */
    static void settle(ApiRule api) {
        for (int i = 0; i < 3; i++) {
            api.idle();
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
    }

    /** Taps bottom tab i. */
    static void tapTab(Activity home, int i) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_main)).getChildAt(0);
        tabs.getChildAt(i).performClick();
    }

    static int currentTab(Activity home) {
        return ((ViewPager) home.findViewById(R.id.home_viewpager)).getCurrentItem();
    }

    static Fragment tab(Activity home, int i) {
        return ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.home_viewpager)).getAdapter()).getItem(i);
    }

    /** The texts of the shown TextViews under root. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown TextView with text under root. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * PageManager opened the page of action: started with it when the build holds it, else its can't-open message.
     * Returns the started intent (null when the page is not in the build).
     */
    static Intent opened(Activity from, String action) {
        Intent started = shadowOf(from).getNextStartedActivity();
        boolean held = from.getPackageManager().resolveActivity(new Intent(action).setPackage(from.getPackageName()), 0) != null;
        if (held) {
            assertNotNull("nothing started for " + action, started);
            assertEquals(action, started.getAction());
            return started;
        }
        assertEquals(null, started);
        assertEquals("页面不存在", ShadowToast.getTextOfLatestToast());
        return null;
    }
}
