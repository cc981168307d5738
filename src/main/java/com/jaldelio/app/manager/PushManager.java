package com.jaldelio.app.manager;

import android.content.Context;

import com.commonlib.BaseApplication;
import com.commonlib.util.NotificationUtils;

/**
 * The app's push registration. Pushes need the user's permission for notifications; the push service itself (the
 * maker's push module and its vendor channels) is not part of this build, so registering the device and binding the
 * user to it have no effect here.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Pushes can reach the user: the app's notifications are allowed. */
    public boolean isPushEnabled() {
        return NotificationUtils.isNotificationEnabled(BaseApplication.getInstance());
    }

    /** Registers this device with the push service (absent here). */
    public void register(Context context) {
    }

    /** Binds the logged-in user to this device's push registration (absent here). */
    public void bindUser(Context context) {
    }

    /** Unbinds the user who logs out (absent here). */
    public void unbindUser() {
    }
}
