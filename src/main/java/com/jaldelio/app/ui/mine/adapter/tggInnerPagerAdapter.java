package com.jaldelio.app.ui.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.commonlib.base.tggBaseFragmentPagerAdapter;

import java.util.List;

/** The pages of a tab bar inside a fragment (its child fragment manager), with their titles. */
public class tggInnerPagerAdapter extends tggBaseFragmentPagerAdapter {

    public tggInnerPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
