package com.jaldelio.app.ui.customShop.fragment;

import com.commonlib.DefaultTabFragment;

/** A pre-sale / limited-time sale goods list (its list is not part of this build): a blank tab. */
public class CustomShopPreSaleFragment extends DefaultTabFragment {

    public static CustomShopPreSaleFragment newInstance(int saleType, int started) {
        return new CustomShopPreSaleFragment();
    }

    /** Searches the list for keyword: the blank tab has no list. */
    public void search(String keyword) {
    }
}
