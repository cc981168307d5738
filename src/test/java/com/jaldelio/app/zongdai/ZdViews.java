package com.jaldelio.app.zongdai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelio.app.Views;

import java.util.ArrayList;
import java.util.List;

/** What the agent-page tests read off the screens and tap (the rest is in Views). */
final class ZdViews {

    private ZdViews() {
    }

    /** The list's item views that hold view id (headers and the empty view left out), laid out on a tall screen. */
    static List<View> items(RecyclerView list, int id) {
        // RecyclerView only has child views for laid-out rows. An 8000 px height gets every row of
        // these short lists bound.
        Views.layOut(list, 8000);
        List<View> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // findViewById also matches the row view itself, not only its descendants.
            if (list.getChildAt(i).findViewById(id) != null) {
                items.add(list.getChildAt(i));
            }
        }
        return items;
    }

    /** The shown message of an empty list: the list helper's empty view, the last of the list's header views. */
    static String emptyText(RecyclerView list) {
        // Called only to lay the list out. View.findViewById returns null for NO_ID, so the result
        // is always empty.
        items(list, View.NO_ID);
        // Position 0 is expected to be the header holder. If no holder is bound there, this throws
        // NullPointerException.
        ViewGroup headers = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        View empty = headers.getChildAt(headers.getChildCount() - 1);
        // Null when the empty view is hidden, meaning the list has rows.
        return empty.getVisibility() == View.VISIBLE ? ((TextView) empty).getText().toString() : null;
    }

    /** Taps the tab (or any view) whose text is text: the text view or the nearest clickable parent. */
    static void tap(View root, String text) {
        View found = Views.withText(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Walks up to the first ancestor with a click listener. If none has one, it clicks the
        // root.
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        Views.click(found);
    }

    /** Views of type in the latest dialog's content. */
    static <V extends View> List<V> inDialog(Class<V> type) {
        return Views.all(Views.dialog().getWindow().getDecorView(), type);
    }
}
