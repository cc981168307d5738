package com.hjy.uniapp;

/**
 * Stand-in for the maker's uni-app module's message listener (no uni-app runtime here, so no mini-program ever sends
 * a message). The app's UniReceiveListenerImpl implements it.
 */
public interface UniReceiveListener {
}
