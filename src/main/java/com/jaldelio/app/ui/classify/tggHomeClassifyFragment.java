package com.jaldelio.app.ui.classify;

import com.commonlib.DefaultTabFragment;

/** The home's goods-category tab (its page is not part of this build): a blank tab. */
public class tggHomeClassifyFragment extends DefaultTabFragment {
}
