package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (no location service here). start() hands one location to
 * the registered listeners on the main thread: the one a test fed with {@link #setLocation(BDLocation)}, otherwise
 * a "no location" result as the SDK reports it (locType 62, no coordinates, no address).
 */
public class LocationClient {
    private static BDLocation fedLocation;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    /** Test hook: the location every later start() reports; null brings back "no location". */
    public static void setLocation(BDLocation location) {
        fedLocation = location;
    }

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Only stored: the SDK's client locates as the option asks, while this stub never reads it.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation location = fedLocation != null ? fedLocation : new BDLocation();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** Stops locating: a location not handed on yet is dropped. */
    public void stop() {
        started = false;
    }
}
