/*
 * Gives a ViewPager a fixed number of blank pages. instantiateItem adds a bare View to the
 * container and returns it as the page key, isViewFromObject matches by identity, and destroyItem
 * removes that same view.
 */
package com.jaldelio.app.ui.newHomePage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/** count empty pages: lets a tab strip stand over a pager whose pages are shown elsewhere. */
public class tggEmptyViewPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Fixed at construction; showing a different page count takes a new adapter.
     */
    private final int count;

    public tggEmptyViewPagerAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = new View(context);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the View that instantiateItem returned, so the cast always holds.
        container.removeView((View) object);
    }
}
