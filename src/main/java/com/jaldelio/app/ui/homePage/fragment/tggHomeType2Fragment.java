package com.jaldelio.app.ui.homePage.fragment;

import com.commonlib.DefaultTabFragment;
import com.jaldelio.app.entity.classify.tggCommodityClassifyEntity;

/** A home page's category tab (its page is not part of this build): a blank tab. */
public class tggHomeType2Fragment extends DefaultTabFragment {

    public tggHomeType2Fragment() {
    }

    public tggHomeType2Fragment(String categoryId, tggCommodityClassifyEntity.BigCommodityInfo info, boolean isNewHome) {
    }
}
