/*
 * Click handler that opens the group-sale list page using the context of the fragment held in its
 * field.
 */
package com.jaldelio.app.ui.customShop.fragment;

import android.view.View;

import com.jaldelio.app.manager.PageManager;

class TggCustomShopFeaturedFragmentGroupSaleMoreClick implements View.OnClickListener {
    tggCustomShopFeaturedFragment fragment;

    @Override
    public void onClick(View v) {
        PageManager.startGroupSaleList(fragment.mContext);
    }
}
