package com.tencent.smtt.sdk;

/** Stand-in for the Tencent X5 engine's WebHistoryItem (no X5 kernel here): wraps the platform history item. */
public class WebHistoryItem {
    private final android.webkit.WebHistoryItem item;

    WebHistoryItem(android.webkit.WebHistoryItem item) {
        this.item = item;
    }

    public String getUrl() {
        return item.getUrl();
    }

    public String getTitle() {
        return item.getTitle();
    }
}
