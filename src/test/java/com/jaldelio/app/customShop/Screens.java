package com.jaldelio.app.customShop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelio.app.Views;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the custom-shop tests read off the screens and how they wait for them (the rest is in Views). */
final class Screens {

    private Screens() {
    }

    /** The TextView under root showing text. */
    static TextView withText(View root, String text) {
        TextView view = Views.withText(root, text);
        // This fails naming the text rather than with a null pointer further on.
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        return view;
    }

    /** The item (a child of the laid-out list) showing text. */
    static View item(RecyclerView list, String text) {
        View shown = withText(list, text);
        // The loop climbs until the direct child of the list; the text must be under the list.
        while (shown.getParent() != list) {
            shown = (View) shown.getParent();
        }
        return shown;
    }

    /** Lays a list out tall enough for its items to be its children. */
    static RecyclerView laidOut(RecyclerView list) {
        // At 6000 px every item in these tests gets a child view.
        return Views.layOut(list, 6000);
    }

    /** Idles the main looper until condition holds (background downloads post back to it). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 10 ms sleep plus 10 ms idle. The sleep lets the background thread
        // work, and the idle runs what it posts.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        // The loop can also end by count, so the condition is checked once more.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** A file url of a 1x1 PNG picture (a banner the page can load). */
    static String pictureUrl() throws Exception {
        // A fixed name, so each call writes over the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "banner.png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        return file.toURI().toString();
    }
}
