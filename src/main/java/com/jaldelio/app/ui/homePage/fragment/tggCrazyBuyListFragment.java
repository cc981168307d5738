package com.jaldelio.app.ui.homePage.fragment;

import com.commonlib.DefaultTabFragment;

/** The crazy-buy list (its page is not part of this build): a blank tab. */
public class tggCrazyBuyListFragment extends DefaultTabFragment {

    public static tggCrazyBuyListFragment newInstance(int source) {
        return new tggCrazyBuyListFragment();
    }
}
