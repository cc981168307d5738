package com.jaldelio.app.material;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.jaldelio.app.Views;
import com.jaldelio.app.manager.PageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What the material tests read off the screens: lists laid out, titles, a text tapped (the rest is in Views). */
final class MaterialViews {

    private MaterialViews() {
    }

    /** Goes to a native route as the route dispatcher does; the intent it started. */
    static Intent goRoute(String page, String name) {
        Application app = RuntimeEnvironment.getApplication();
        tggRouteInfoBean route = new tggRouteInfoBean();
        route.setType("native");
        route.setPage(page);
        route.setPage_name(name);
        PageManager.goRoute(app, route);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails at once if the dispatcher started anything other than the /android/<page> action.
        assertEquals("/android/" + page, intent.getAction());
        return intent;
    }

    /** Lays a list out on a tall screen, so that its items are its children. */
    static RecyclerView laidOut(RecyclerView list) {
        // At 5000 px tall, every row of a short test list gets a view; on a shorter screen, later
        // rows would not be children.
        return Views.layOut(list, 5000);
    }

    /** The title that a TitleBar shows. */
    static String title(View titleBar) {
        // Child 1 of a TitleBar holds its title text.
        return ((TextView) ((ViewGroup) titleBar).getChildAt(1)).getText().toString();
    }

    /** Waits for a toast that a background job (a download) sends to the main thread. */
    static void awaitToast(String expected) throws InterruptedException {
        // Up to 100 rounds of 20 ms, about 2 s, idling the main looper each round so that posted
        // toasts are shown.
        for (int i = 0; i < 100 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    static void clickText(View view, String text) {
        // Taps every match, not only the first, and does not skip views that are not visible.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
