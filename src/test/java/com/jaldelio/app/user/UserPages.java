package com.jaldelio.app.user;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.first;
import static com.jaldelio.app.Views.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.commonlib.entity.eventbus.tggEventBusBean;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.user.tggLoginActivity;
import com.jaldelio.app.ui.user.tggLoginbyPhoneActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The login area's test helpers: open the pages as the program does, tap, type, hand results back. */
public final class UserPages {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private UserPages() {
    }

    /** The events posted on the default bus (register it after ApiRule gave the test a new bus). */
    public static final class Events {
        public final List<String> types = new ArrayList<>();

        public Events() {
            // Registering in the constructor means events posted before this object exists are not
            // recorded.
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(tggEventBusBean event) {
            // Types are kept in arrival order, duplicates included, so a test can check sequence
            // and count.
            types.add(event.getType());
        }
    }

    /** The next page the program started (any page of it may ask), with the request code of a result (-1: none). */
    static ShadowActivity.IntentForResult next(Activity any) {
        // Each call takes the entry off the queue, so a second call sees the start after it.
        return shadowOf(any).getNextStartedActivityForResult();
    }

    /** Launches the next page the program started, checking its class and the result code it waits for. */
    static <T extends Activity> T launchNext(Activity any, Class<T> page, int requestCode) {
        ShadowActivity.IntentForResult started = next(any);
        // The intent names its target by class name, so the check compares names rather than
        // classes.
        assertEquals(page.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return launch(page, started.intent);
    }

    /** The login page as the home shell's gate opens it: PageManager.goLoginPage from a plain context. */
    static tggLoginActivity openLogin() {
        return open(tggLoginActivity.class, () -> PageManager.goLoginPage(RuntimeEnvironment.getApplication()));
    }

    /** The page that a PageManager call from a plain context starts. */
    static <T extends Activity> T open(Class<T> page, Runnable call) {
        call.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T activity = launch(page, intent);
        // The launched page must report the same start, and taking it off here leaves the queue to
        // the page's own taps.
        assertEquals(intent, next(activity).intent);
        return activity;
    }

    /** The phone login page, opened from the login page (agreement ticked, no one-key login configured). */
    static tggLoginbyPhoneActivity openPhoneLogin(tggLoginActivity login) {
        // The agreement is ticked first; the phone-login tap comes after it.
        tap(login, R.id.ll_check);
        tap(login, R.id.goto_phone_login);
        // 111 is the request code the login page uses; a different code fails here rather than at
        // hand-back.
        return launchNext(login, tggLoginbyPhoneActivity.class, 111);
    }

    /** Hands the result that page finished with back to its caller, as the system does. */
    static void handBack(Activity caller, Activity page) {
        ShadowActivity shadow = shadowOf(page);
        // The page's own start intent goes back so the caller can match the request code it asked
        // with.
        shadowOf(caller).receiveResult(page.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // Runs the work the caller's result handling posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view; ButterKnife takes one tap a frame, so each tap starts from a clear flag. */
    static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The flag is static, hence the null target; it is set again before every tap because
            // clearing it waits for a posted frame.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A renamed flag shows up as a failed test, not a silent extra debounce.
            throw new AssertionError(e);
        }
        click(view);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        // The id may name a container, so the first EditText inside it is used.
        EditText field = first(activity.findViewById(id), EditText.class);
        field.setText(text);
        // Lets work posted by text watchers run before the test reads the result.
        ShadowLooper.idleMainLooper();
    }
}
