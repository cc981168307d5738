package com.jaldelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** The tests' shared helpers: find and read views, tap, open pages as PageManager does, read dialogs and toasts. */
public final class Views {

    private Views() {
    }

    // ---- finding views (visible or not, unless the name says "visible")

    /** The first view of a type under root (root included, in layout order) that matches, or null. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> matches) {
        if (type.isInstance(root) && matches.test(type.cast(root))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of a type under root (root included), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        return find(root, type, view -> true);
    }

    /** The first TextView under root showing exactly text, or null. */
    public static TextView withText(View root, String text) {
        return find(root, TextView.class, view -> text.equals(view.getText().toString()));
    }

    /** The views of a type under root, in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        find(root, type, view -> !found.add(view));
        return found;
    }

    /** The first view of a type under root, looking only into visible views (a null root: null). */
    public static <T extends View> T firstVisible(View root, Class<T> type) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = firstVisible(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- reading texts

    /** The non-empty texts of the TextViews under root, looking only into visible views (a null root: none). */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        visibleTexts(root, false, texts);
        return texts;
    }

    /** The texts, empty ones too, of the TextViews under root, looking only into visible views. */
    public static List<String> textsAndBlanks(View root) {
        List<String> texts = new ArrayList<>();
        visibleTexts(root, true, texts);
        return texts;
    }

    private static void visibleTexts(View view, boolean blanks, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && (blanks || ((TextView) view).length() > 0)) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            visibleTexts(((ViewGroup) view).getChildAt(i), blanks, out);
        }
    }

    /** The non-empty texts of the TextViews under root that are shown (View.isShown), in layout order. */
    public static List<String> shown(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown() && view.length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The text of the TextView id under parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The texts of the page's TextViews of these ids, joined by spaces. */
    public static String texts(Activity page, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(page, id));
        }
        return String.join(" ", texts);
    }

    /** Lays view out 1080 wide and height tall (a list tall enough has its items as its children). */
    public static <V extends View> V layOut(V view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    // ---- acting

    /**
     * Taps view, then lets the main looper run: posted work and arrived replies run, and ButterKnife's click
     * debouncing re-enables clicks from there (a test that ended before it would leave every later click ignored).
     */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity page, int id) {
        click(page.findViewById(id));
    }

    /** Taps the TextView under root that shows text (itself, not a parent). */
    public static void clickText(View root, String text) {
        click(withText(root, text));
    }

    /** Types text into the field id (or the first field inside it). */
    public static void type(Activity page, int id, String text) {
        first(page.findViewById(id), EditText.class).setText(text);
    }

    // ---- pages

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Lets a page that this build doesn't hold be found, so that what PageManager sends arrives: a placeholder
     * activity answers its route "/android/X" (that action, default category), or has its class name.
     */
    public static void routable(String routeOrClass) {
        boolean route = routeOrClass.startsWith("/");
        ComponentName page = new ComponentName(app(), route ? "placeholder" + routeOrClass.replace('/', '.') : routeOrClass);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(page);
        if (route) {
            IntentFilter filter = new IntentFilter(routeOrClass);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(page, filter);
        }
    }

    /** The next page that the program started, or null. */
    public static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The next page that from started, or null. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The next page that the program started, checked to be the one named by its action (a route) or class name. */
    public static Intent started(String actionOrClass) {
        return named(started(), actionOrClass);
    }

    /** The next page that from started, checked to be the one named by its action (a route) or class name. */
    public static Intent started(Activity from, String actionOrClass) {
        return named(started(from), actionOrClass);
    }

    private static Intent named(Intent intent, String actionOrClass) {
        assertNotNull("nothing started, wanted " + actionOrClass, intent);
        assertEquals(actionOrClass, intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        return intent;
    }

    /**
     * PageManager opened the page of action: started with it when the build holds it, else its can't-open message.
     * Returns the started intent (null when the page is not in the build).
     */
    public static Intent opened(Activity from, String action) {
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

    /** Creates and shows page with intent; the replies it asked for are delivered. */
    public static <T extends Activity> T launch(Class<T> page, Intent intent) {
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Creates and shows the activity that intent resolves to; the replies it asked for are delivered. */
    public static <T extends Activity> T launch(Intent intent) {
        return launch(pageOf(intent), intent);
    }

    /** As launch(intent), then recreates the activity as after a rotation. */
    public static <T extends Activity> T recreated(Intent intent) {
        T activity = Robolectric.buildActivity(Views.<T>pageOf(intent), intent).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> Class<T> pageOf(Intent intent) {
        try {
            return (Class<T>) Class.forName(app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // ---- dialogs, toasts, requests

    /** The alert dialog shown last. */
    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String dialogMessage() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /** Presses the right (positive) button of the dialog shown last. */
    public static void confirmDialog() {
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** JSON written with single quotes. */
    public static String q(String json) {
        return json.replace('\'', '"');
    }

    /** The values of these keys of a request, joined by spaces. */
    public static String params(Map<String, String> sent, String... keys) {
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            values.add(sent.get(key));
        }
        return String.join(" ", values);
    }
}
