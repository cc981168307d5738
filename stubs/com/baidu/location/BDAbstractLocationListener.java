package com.baidu.location;

/** Stand-in for the Baidu location SDK's listener (no location service here); see LocationClient. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
