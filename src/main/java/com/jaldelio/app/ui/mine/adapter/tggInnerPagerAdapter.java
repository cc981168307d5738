package com.jaldelio.app.ui.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.commonlib.base.tggBaseFragmentPagerAdapter;

import java.util.ArrayList;

/** The status tabs' pages inside an order page (a fragment's own pager, on its child fragment manager). */
public class tggInnerPagerAdapter extends tggBaseFragmentPagerAdapter {

    public tggInnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
