/*
 * Helpers for the mine tests that read and tap list items and fill or tap dialogs, built on Views
 * for layout, clicks and dialog access.
 */
package com.jaldelio.app.mine;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.clickText;
import static com.jaldelio.app.Views.confirmDialog;
import static com.jaldelio.app.Views.dialog;
import static com.jaldelio.app.Views.first;
import static com.jaldelio.app.Views.layOut;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The mine-page tests' helpers: lists, taps and inputs in a dialog (the rest is in Views). */
final class MineViews {

    private MineViews() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Lays the list out at a height of 8000 so that its items are bound as children, then collects
     * the view with the given id from each child; children without that view are skipped.
     */
    static List<View> items(RecyclerView list, int id) {
        layOut(list, 8000);
        List<View> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                found.add(view);
            }
        }
        return found;
    }

    static List<String> itemTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : items(list, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /**
     * The matching text view may have no click listener of its own, so the walk climbs parents
     * until one has one, such as the item root; if no item shows the text, the test fails with an
     * AssertionError.
     */
    static void tapItem(RecyclerView list, int id, String text) {
        for (View view : items(list, id)) {
            if (text.equals(((TextView) view).getText().toString())) {
                while (!view.hasOnClickListeners()) {
                    view = (View) view.getParent();
                }
                click(view);
                return;
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    /**
     * Types into the first EditText found in the current dialog's window, then confirms that
     * dialog.
     */
    static void enterInDialog(String text) {
        first(dialog().getWindow().getDecorView(), EditText.class).setText(text);
        confirmDialog();
    }

    /**
     * Clicks each text view in the latest dialog whose text equals the given one.
     */
    static void tapInDialog(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
