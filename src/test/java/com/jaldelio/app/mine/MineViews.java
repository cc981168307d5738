package com.jaldelio.app.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The mine-page tests' helpers: open pages as PageManager does, tap, read what a screen or dialog shows. */
final class MineViews {

    private MineViews() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The page the last start on the application asked for. */
    static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The page the last start from activity asked for. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Creates and shows the activity intent resolves to, and delivers the replies it asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) {
        try {
            String name = app().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            T activity = Robolectric.buildActivity((Class<T>) Class.forName(name), intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets a page of another area be found: by its route "/android/X", or by its class name. */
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

    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The list's item views holding view id (headers left out), laid out on a tall screen. */
    static List<View> items(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                found.add(view);
            }
        }
        return found;
    }

    /** The texts of view id in the list's items. */
    static List<String> itemTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : items(list, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** Taps the list's item whose view id shows text (its row, as the list's click listener sees it). */
    static void tapItem(RecyclerView list, int id, String text) {
        for (View view : items(list, id)) {
            if (text.equals(((TextView) view).getText().toString())) {
                View row = view;
                while (!row.hasOnClickListeners() && row.getParent() != list) {
                    row = (View) row.getParent();
                }
                tap(row);
                return;
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void confirmDialog() {
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Types text into the latest dialog's input and confirms it. */
    static void enterInDialog(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        confirmDialog();
    }

    /** Taps the view that shows text in the latest dialog (any kind of dialog). */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = findText(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("the dialog shows no " + text);
        }
        tap(view);
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
