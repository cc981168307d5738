package com.jaldelio.app.ui.newHomePage;

import com.jaldelio.app.ui.webview.tggApiLinkH5Frgment;

/** A home theme tab's web page: the tab web page (tggApiLinkH5Frgment). */
public class tggApiLinkH5HomeTabFrgment extends tggApiLinkH5Frgment {

    public tggApiLinkH5HomeTabFrgment() {
    }

    public tggApiLinkH5HomeTabFrgment(String url, String param) {
        super(url, param);
    }

    public tggApiLinkH5HomeTabFrgment(String url, String param, boolean isHomeTab) {
        super(url, param, isHomeTab);
    }
}
