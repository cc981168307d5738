package com.jaldelio.app.manager;

import android.content.Context;

/**
 * The customer-service chat (Meiqia). The Meiqia SDK is not part of this build: initialising and releasing it do
 * nothing, and opening the chat hands on to the customer-service page by its name (PageManager).
 */
public class tggMeiqiaManager {

    private final Context context;

    private tggMeiqiaManager(Context context) {
        this.context = context;
    }

    /** A manager for this context (nothing is kept between calls). */
    public static tggMeiqiaManager getInstance(Context context) {
        return new tggMeiqiaManager(context);
    }

    public void init() {
    }

    public void release() {
    }

    /** Opens the customer-service chat. */
    public void openCustomerService() {
        PageManager.openCustomerServiceChat(context, "");
    }
}
