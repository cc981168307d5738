package com.jaldelio.app.homePage;

import static com.jaldelio.app.Views.texts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** What the home tests read off a screen (the rest is in Views). */
final class HomeTestViews {

    private HomeTestViews() {
    }

    /** All shown texts under root, as one string. */
    static String shownText(View root) {
        return texts(root).toString();
    }

    /** The item view that shows text in the list. */
    static View itemWith(RecyclerView list, String text) {
        // Only laid-out children are searched, so items scrolled out of view are not found.
        // Returns null when none matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
