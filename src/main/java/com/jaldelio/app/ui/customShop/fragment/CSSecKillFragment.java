package com.jaldelio.app.ui.customShop.fragment;

import com.commonlib.DefaultTabFragment;

/** A seckill session's goods list (its list is not part of this build): a blank tab. */
public class CSSecKillFragment extends DefaultTabFragment {

    public static CSSecKillFragment newInstance(String sessionKey) {
        return new CSSecKillFragment();
    }
}
