package com.jaldelio.app.ui.groupBuy;

import com.commonlib.DefaultTabFragment;

/** The Meituan group-buy tab (its page is not part of this build): a blank tab. */
public class GroupBuyHomeFragment extends DefaultTabFragment {

    public static GroupBuyHomeFragment newInstance(int source) {
        return new GroupBuyHomeFragment();
    }
}
