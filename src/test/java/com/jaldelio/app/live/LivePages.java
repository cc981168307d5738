package com.jaldelio.app.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The live area's test helpers: open the pages as the program does, tap, and read what a screen shows. */
final class LivePages {

    private LivePages() {
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The page of route "/android/X", as PageManager asks for it. */
    static Intent route(String path) {
        return new Intent(path).setPackage(app().getPackageName());
    }

    /** The page the last PageManager call on the application started. */
    static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Creates and shows the activity that intent resolves to, and delivers the replies it asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> page = (Class<T>) Class.forName(app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            T activity = Robolectric.buildActivity(page, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets a page of another area (not in this build yet) be found: by its route, or by its class name. */
    static void routable(String routeOrClass) {
        boolean route = routeOrClass.startsWith("/");
        ComponentName page = new ComponentName(app(), route ? "placeholder" + routeOrClass.replace('/', '.') : routeOrClass);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(page);
        if (route) {
            IntentFilter filter = new IntentFilter(routeOrClass);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(page, filter);
        }
    }

    /** Taps on view and lets what it started run (the frame after a tap lets ButterKnife take the next one). */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps on the shown text: its first clickable view (the text or a parent). */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no text " + text + " in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts the view shows (visible TextViews, laid out first). */
    static List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
