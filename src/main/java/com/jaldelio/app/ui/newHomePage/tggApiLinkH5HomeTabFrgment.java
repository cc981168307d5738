package com.jaldelio.app.ui.newHomePage;

import com.commonlib.DefaultTabFragment;

/** A home theme tab's web page (the H5 pages are not part of this build): a blank tab. */
public class tggApiLinkH5HomeTabFrgment extends DefaultTabFragment {

    public tggApiLinkH5HomeTabFrgment(String url, String param) {
    }

    public tggApiLinkH5HomeTabFrgment(String url, String param, boolean isHomeTab) {
    }
}
