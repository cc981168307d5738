package com.jaldelio.app.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldelio.app.Views;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** How the order tests open pages, tap and read them (the rest is in Views). */
final class Orders {

    /** A reply that only says success. */
    static final String OK = "{\"rsp_code\":1}";

    private Orders() {
    }

    /** The page PageManager started (by its action, a route, or its class), built with that intent; replies in. */
    static <T extends Activity> T opened(Class<T> page, String actionOrClass) {
        return Views.launch(page, Views.started(actionOrClass));
    }

    static <T extends Activity> T opened(Class<T> page) {
        return opened(page, page.getName());
    }

    /** Picks item i of the list dialog shown last. */
    static void pick(int i) {
        shadowOf(Views.dialog()).clickOnItem(i);
        ShadowLooper.idleMainLooper();
    }

    /** The shown, non-empty texts under root, in layout order (a list is laid out first). */
    static List<String> shown(View root) {
        if (root instanceof RecyclerView) {
            Views.layOut(root, 8000);
        }
        return Views.shown(root);
    }

    /** The page i of the pager pagerId under root. */
    static Fragment page(View root, int pagerId, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) root.findViewById(pagerId)).getAdapter()).getItem(i);
    }

    /** The row of a (laid-out) list that shows text. */
    static View item(RecyclerView list, String text) {
        shown(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Views.withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
