package com.jaldelio.app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** How the order tests open pages, tap and read them. */
final class Orders {

    /** A reply that only says success. */
    static final String OK = "{\"rsp_code\":1}";

    private Orders() {
    }

    /** The page PageManager started (by its action, a route, or its class), built with that intent; replies in. */
    static <T extends Activity> T opened(Class<T> page, String actionOrClass) {
        T opened = Robolectric.buildActivity(page, started(actionOrClass)).setup().get();
        ShadowLooper.idleMainLooper();
        return opened;
    }

    static <T extends Activity> T opened(Class<T> page) {
        return opened(page, page.getName());
    }

    /** The intent of the next page started, checked to be the one named. */
    static Intent started(String actionOrClass) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, wanted " + actionOrClass, intent);
        assertEquals(actionOrClass, intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        return intent;
    }

    /** JSON written with single quotes. */
    static String q(String json) {
        return json.replace('\'', '"');
    }

    /** The values of these keys of a request, joined by spaces. */
    static String params(Map<String, String> sent, String... keys) {
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            values.add(sent.get(key));
        }
        return String.join(" ", values);
    }

    /** Taps view and lets posted work and arrived replies run. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity page, int id) {
        click(page.findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses the right button of the dialog shown last. */
    static void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Picks item i of the list dialog shown last. */
    static void pick(int i) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the TextViews of these ids, joined by spaces. */
    static String texts(Activity page, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) page.findViewById(id)).getText().toString());
        }
        return String.join(" ", texts);
    }

    /** The shown, non-empty texts under root, in layout order (a list is laid out first). */
    static List<String> shown(View root) {
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 8000);
        }
        List<String> texts = new ArrayList<>();
        find(root, TextView.class, view -> {
            if (view.isShown() && view.length() > 0) {
                texts.add(view.getText().toString());
            }
            return false;
        });
        return texts;
    }

    /** The page i of the pager pagerId under root. */
    static Fragment page(View root, int pagerId, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) root.findViewById(pagerId)).getAdapter()).getItem(i);
    }

    /** The row of a (laid-out) list that shows text. */
    static View item(RecyclerView list, String text) {
        shown(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the view showing text under root. */
    static void tap(View root, String text) {
        click(withText(root, text));
    }

    /** The view under root showing text, or null. */
    static TextView withText(View root, String text) {
        return find(root, TextView.class, view -> text.equals(view.getText().toString()));
    }

    /** The first view of a type under root that matches, or null. */
    static <T extends View> T find(View root, Class<T> type, Predicate<T> matches) {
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
}
