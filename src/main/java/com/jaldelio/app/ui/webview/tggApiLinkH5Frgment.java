package com.jaldelio.app.ui.webview;

import com.commonlib.DefaultTabFragment;

/** A tab's web page (the H5 pages are not part of this build): a blank tab. */
public class tggApiLinkH5Frgment extends DefaultTabFragment {

    public tggApiLinkH5Frgment(String url, String param) {
    }

    public tggApiLinkH5Frgment(String url, String param, boolean isHomeTab) {
    }

    public tggApiLinkH5Frgment(String url, String param, String pageType) {
    }
}
