package com.jaldelio.app.ui.homePage.fragment;

import com.commonlib.DefaultTabFragment;

/** The brand goods tab (its page is not part of this build): a blank tab. */
public class tggBandGoodsFragment extends DefaultTabFragment {

    public static tggBandGoodsFragment newInstance(int source) {
        return new tggBandGoodsFragment();
    }
}
