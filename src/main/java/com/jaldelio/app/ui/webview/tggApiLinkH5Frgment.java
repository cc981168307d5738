package com.jaldelio.app.ui.webview;

import android.annotation.SuppressLint;

import com.commonlib.DefaultTabFragment;

/**
 * The platform's H5 link page as a tab (url, extra data, shown as a tab): the first commit doesn't hold this page,
 * so it is a blank tab (GUIDE.md, "Pages and tabs this part doesn't hold").
 */
@SuppressLint("ValidFragment")
public class tggApiLinkH5Frgment extends DefaultTabFragment {

    public tggApiLinkH5Frgment() {
    }

    public tggApiLinkH5Frgment(String url, String extraData, boolean isTab) {
    }
}
