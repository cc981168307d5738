package com.jaldelio.app.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the home tests read off a screen. */
final class HomeTestViews {

    private HomeTestViews() {
    }

    /** The texts of the shown TextViews under root. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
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

    /** All shown texts under root, as one string. */
    static String shownText(View root) {
        return texts(root).toString();
    }

    /** The first shown view of type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) {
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

    /** The item view that shows text in the list. */
    static View itemWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * PageManager opened the page of action: started with it when the build holds it, else its can't-open message.
     * Returns the started intent (null when the page is not in the build).
     */
    static Intent assertOpened(Activity from, String action) {
        Intent started = shadowOf(from).getNextStartedActivity();
        boolean held = from.getPackageManager().resolveActivity(new Intent(action).setPackage(from.getPackageName()), 0) != null;
        if (held) {
            assertNotNull(started);
            assertEquals(action, started.getAction());
            return started;
        }
        assertEquals(null, started);
        assertEquals("页面不存在", ShadowToast.getTextOfLatestToast());
        return null;
    }
}
