package com.jaldelio.app.live;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldelio.app.Views;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The live area's test helpers: open the pages as the program does, tap, and read what a screen shows (the rest is in Views). */
final class LivePages {

    private LivePages() {
    }

    /** The page of route "/android/X", as PageManager asks for it. */
    static Intent route(String path) {
        // The path is the intent's action; setting the package keeps resolution to this app's own
        // activities.
        return new Intent(path).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Taps on the shown text: its first clickable view (the text or a parent). */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no text " + text + " in " + texts(root));
        }
        // Climbs to the nearest clickable view; if none is clickable, the topmost view with no
        // View parent gets the tap.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Views.click(view);
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so nothing below it is matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals matches styled text without converting it; the first match in depth-first
        // order wins.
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
        return Views.texts(Views.layOut(root, 1920));
    }
}
