/*
 * Keeps a list of the app's activities, held by weak references, by registering lifecycle
 * callbacks on the application that getInstance finds. onActivityCreated appends each new activity
 * and onActivityDestroyed drops it, along with any entries whose activity was already collected.
 * getCurrentActivity walks the list from its end for the newest activity that is not finishing.
 * exitApp finishes every activity still referenced, then finishes and removes the app's tasks. The
 * list is guarded by locking on itself, and activities created before the first getInstance call
 * are never in it.
 */
package com.commonlib.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.commonlib.BaseApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The app's open activities (followed through the application's lifecycle callbacks): the current one, exit. */
public class tggActivityManager {

    /**
     * Created eagerly with the class; getInstance returns this one object to every caller.
     */
    private static final tggActivityManager instance = new tggActivityManager();

    /**
     * Weak references so the list never keeps a destroyed activity alive; entries are in creation
     * order, newest last.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * The application whose callbacks are registered; it starts as an empty reference, so the
     * first follow with a real application always registers.
     */
    private WeakReference<Application> followed = new WeakReference<>(null);

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activities) {
                activities.add(new WeakReference<>(activity));
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    /** Also starts following the current application's activities (from then on). */
    public static tggActivityManager getInstance() {
        // Runs on every call; follow returns at once when this application is already followed, so
        // the callbacks are registered once per application.
        instance.follow(BaseApplication.getInstance());
        return instance;
    }

    private synchronized void follow(Application application) {
        // A null application leaves everything as it was, and the next getInstance call tries
        // again.
        if (application == null || followed.get() == application) {
            return;
        }
        synchronized (activities) {
            // Entries gathered under a previously followed application are dropped before
            // following the new one.
            activities.clear();
        }
        application.registerActivityLifecycleCallbacks(callbacks);
        followed = new WeakReference<>(application);
    }

    /** The activity opened last and still open, or null. */
    public Activity getCurrentActivity() {
        synchronized (activities) {
            // Walks backwards so the newest live activity wins; finishing or collected entries are
            // passed over, and an empty list gives null.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i).get();
                if (activity != null && !activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /** Closes every open activity of the app. */
    public void exitApp() {
        // The live activities are copied out first, so finish() runs outside the lock and the list
        // is not walked while destroy callbacks change it.
        List<Activity> open = new ArrayList<>();
        synchronized (activities) {
            for (WeakReference<Activity> ref : activities) {
                if (ref.get() != null) {
                    open.add(ref.get());
                }
            }
        }
        for (Activity activity : open) {
            activity.finish();
        }
        Application application = followed.get();
        ActivityManager manager = application == null ? null
                : (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Finishing and removing each of the app's tasks also takes it off the recents screen.
            for (ActivityManager.AppTask task : manager.getAppTasks()) {
                task.finishAndRemoveTask();
            }
        }
    }

    private void remove(Activity activity) {
        synchronized (activities) {
            Iterator<WeakReference<Activity>> it = activities.iterator();
            while (it.hasNext()) {
                Activity a = it.next().get();
                // Also prunes references whose activity was already collected, so the list doesn't
                // grow with dead entries.
                if (a == null || a == activity) {
                    it.remove();
                }
            }
        }
    }
}
