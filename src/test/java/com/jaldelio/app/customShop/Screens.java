package com.jaldelio.app.customShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the custom-shop tests read off the screens and how they wait for them. */
final class Screens {

    private Screens() {
    }

    /** The views of a type under root, in layout order. */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** The TextView under root showing text. */
    static TextView withText(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The item (a child of the laid-out list) showing text. */
    static View item(RecyclerView list, String text) {
        View shown = withText(list, text);
        while (shown.getParent() != list) {
            shown = (View) shown.getParent();
        }
        return shown;
    }

    /** The texts of the page's TextViews of these ids, joined by spaces. */
    static String texts(Activity page, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(texts.length() == 0 ? "" : " ").append(((TextView) page.findViewById(id)).getText());
        }
        return texts.toString();
    }

    /** The texts of root's visible TextViews. */
    static List<String> shown(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown() && view.length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** Lays a list out tall enough for its items to be its children. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** Clicks view, then lets the click guard (ButterKnife's) and posted work run. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The page the activity started last, by its action (a route) or class name. */
    static Intent started(Activity from, String actionOrClass) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, wanted " + actionOrClass, intent);
        String got = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
        assertEquals(actionOrClass, got);
        return intent;
    }

    /** Lets a page that this build doesn't hold yet be found: by its route ("/android/" + page) or class name. */
    static void pageOutsideBuild(String page) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean route = !page.contains(".");
        ComponentName component = new ComponentName(app, route ? "outside.build." + page : page);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        if (route) {
            IntentFilter filter = new IntentFilter("/android/" + page);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
    }

    /** Idles the main looper until condition holds (background downloads post back to it). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** A file url of a 1x1 PNG picture (a banner the page can load). */
    static String pictureUrl() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "banner.png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        return file.toURI().toString();
    }
}
