package com.jaldelio.app.ui.slide;

import com.commonlib.DefaultTabFragment;

/** The Duomai shops tab (its page is not part of this build): a blank tab. */
public class tggDuoMaiShopFragment extends DefaultTabFragment {

    public static tggDuoMaiShopFragment newInstance(int source) {
        return new tggDuoMaiShopFragment();
    }
}
