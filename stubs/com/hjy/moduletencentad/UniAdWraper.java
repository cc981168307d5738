package com.hjy.moduletencentad;

import android.view.View;

/** Stand-in for the maker's ad module's loaded-ad wrapper (no ad SDK here: no ad is ever loaded, so none is made). */
public class UniAdWraper {
    private View adView;

    public View getAdView() {
        return adView;
    }

    public void resume() {
    }

    public void destroy() {
        adView = null;
    }
}
