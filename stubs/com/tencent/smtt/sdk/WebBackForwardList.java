package com.tencent.smtt.sdk;

/** Stand-in for the Tencent X5 engine's WebBackForwardList (no X5 kernel here): wraps the platform list. */
public class WebBackForwardList {
    private final android.webkit.WebBackForwardList list;

    WebBackForwardList(android.webkit.WebBackForwardList list) {
        this.list = list;
    }

    public int getCurrentIndex() {
        return list != null ? list.getCurrentIndex() : -1;
    }

    public int getSize() {
        return list != null ? list.getSize() : 0;
    }

    public WebHistoryItem getItemAtIndex(int index) {
        if (list == null) {
            return null;
        }
        android.webkit.WebHistoryItem item = list.getItemAtIndex(index);
        return item != null ? new WebHistoryItem(item) : null;
    }
}
