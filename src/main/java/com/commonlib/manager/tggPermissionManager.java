/*
 * Runtime permission checks: each instance wraps one context and asks ContextCompat whether every
 * needed permission is granted, calling the listener at once when they all are. Otherwise, from an
 * Activity, it takes a request code from a shared static counter and parks the listener under that
 * code until the activity passes the system's answer to onRequestPermissionsResult. That method
 * removes the listener and calls it only when every result counts as granted. From a context that
 * is not an Activity, the user gets a toast pointing to settings and the listener is never called.
 */
package com.commonlib.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import java.util.Arrays;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions: a granted permission answers at once; otherwise the system asks the user and the
 * activity hands the answer to onRequestPermissionsResult. A refused permission is told to the user.
 */
public class tggPermissionManager {

    public interface PermissionResultListener {
        void onSuccess();
    }

    /**
     * Listeners waiting for the system's answer, keyed by request code; static so any instance's
     * request can be answered, and guarded by locking on itself.
     */
    private static final SparseArray<PermissionResultListener> pending = new SparseArray<>();
    /**
     * Advanced once per request, so requests waiting at the same time get distinct codes.
     */
    private static int nextRequestCode = 0x5100;

    private final Context context;

    private tggPermissionManager(Context context) {
        this.context = context;
    }

    public static tggPermissionManager getInstance(Context context) {
        return new tggPermissionManager(context);
    }

    public boolean hasLocationPermission() {
        return granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Either location permission is enough; when neither is held, both are asked for together.
     */
    public void checkLocationPermission(PermissionResultListener listener) {
        if (hasLocationPermission()) {
            listener.onSuccess();
            return;
        }
        checkPermissions(listener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Storage (saving pictures, installing a downloaded update). */
    public void checkStoragePermission(PermissionResultListener listener) {
        // On API 29 and above the listener succeeds without any request.
        if (Build.VERSION.SDK_INT >= 29) {
            // scoped storage: the app's own folders need no permission
            listener.onSuccess();
            return;
        }
        checkPermissions(listener, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public boolean hasStoragePermission() {
        return Build.VERSION.SDK_INT >= 29 || (granted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && granted(Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    /**
     * One missing permission is enough to send a request for the whole list passed in.
     */
    public void checkPermissions(PermissionResultListener listener, String... permissions) {
        boolean all = true;
        for (String permission : permissions) {
            all &= granted(permission);
        }
        if (all) {
            listener.onSuccess();
            return;
        }
        // requestPermissions needs an Activity; here the listener is dropped and not kept in
        // pending.
        if (!(context instanceof Activity)) {
            com.commonlib.util.ToastUtils.show(context, "请在设置中开启所需权限");
            return;
        }
        int requestCode;
        synchronized (pending) {
            requestCode = nextRequestCode++;
            pending.put(requestCode, listener);
        }
        // The activity must forward its result with this same code to onRequestPermissionsResult;
        // until then the listener stays in pending.
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    /** The activity's onRequestPermissionsResult: answers the request it belongs to. */
    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        PermissionResultListener listener;
        synchronized (pending) {
            // Get then remove, so each listener answers at most once; an unknown or repeated code
            // finds null and is ignored.
            listener = pending.get(requestCode);
            pending.remove(requestCode);
        }
        if (listener == null) {
            return;
        }
        // An empty grantResults, as from an interrupted request, counts as refused.
        boolean all = grantResults.length > 0;
        // When coarse location was asked for and is now held, a refused fine location is forgiven:
        // [FINE, COARSE] with [DENIED, GRANTED] makes coarse true, so every index passes and
        // onSuccess runs.
        boolean coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && Arrays.asList(permissions).contains(Manifest.permission.ACCESS_COARSE_LOCATION);
        for (int i = 0; i < grantResults.length; i++) {
            all &= grantResults[i] == PackageManager.PERMISSION_GRANTED
                    || (coarse && Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i]));
        }
        if (all) {
            listener.onSuccess();
        } else {
            com.commonlib.util.ToastUtils.show(context, "权限被拒绝，无法使用该功能");
        }
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
