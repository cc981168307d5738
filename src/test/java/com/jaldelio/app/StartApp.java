package com.jaldelio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaldelio.app.ui.tggLauncherActivity;
import com.jaldelio.standin.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The program's start (README), not part of the test suite: starts the API stand-in with stubs/api-data and points
 * the app at it, then runs the app under Robolectric from the manifest's launcher through its own start chain and
 * prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiStandIn api = new ApiStandIn(new File("stubs/api-data"));
        System.setProperty("tgg.api.url", api.getUrl());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity activity = Robolectric.buildActivity(tggLauncherActivity.class).setup().get();
        for (int step = 0; step < 10 && activity != null; step++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity.findViewById(android.R.id.content) != null) {
                print(activity);
                next = tapOn(activity);
            }
            if (next == null) {
                break;
            }
            ResolveInfo info = activity.getPackageManager().resolveActivity(next, 0);
            Class<? extends Activity> page = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(page, next).setup().get();
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        api.stop();
    }

    /** Taps on as a user would: the last guidance page leaves the guidance. */
    private Intent tapOn(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.vp_guidance);
        if (pager == null) {
            return null;
        }
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ShadowLooper.idleMainLooper();
        System.out.println("tap the last guidance page");
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView(), "  ");
    }

    private void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewPager) {
            System.out.println(indent + "[" + ((ViewPager) view).getAdapter().getCount() + " pages]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
