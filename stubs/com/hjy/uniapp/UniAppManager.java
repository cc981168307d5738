package com.hjy.uniapp;

/**
 * Stand-in for the maker's uni-app (DCloud) module (no uni-app runtime here): nothing observable happens; no
 * mini-program runs, so the receive listener is never called (and not kept).
 */
public class UniAppManager {
    public static void setReceiveListener(UniReceiveListener listener) {
    }

    public static void setUserData(Object userData) {
    }

    public static void logout() {
    }
}
