/*
 * Draws a strip of title tabs in a LinearLayout. Binding a ViewPager copies the titles and
 * rebuilds one TextView tab per title. Tab clicks move the pager, and the pager's callbacks
 * restyle the tabs, scroll the strip and move the indicator drawn in onDraw.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * FlycoTabLayout replacement of the maker's customised fork (small working replacement written from the app's
 * calls): a horizontally scrolling row of title tabs bound to a ViewPager, with an indicator under the selected
 * tab (one colour or, in the fork, a start-to-end gradient).
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    protected final LinearLayout tabsContainer;
    protected ViewPager viewPager;
    protected final ArrayList<CharSequence> titles = new ArrayList<>();
    protected int currentTab;
    private float currentPositionOffset;
    private OnTabSelectListener listener;

    protected float tabPadding;
    protected boolean tabSpaceEqual;
    protected float tabWidth = -1;
    protected int textSelectColor = 0xFF333333;
    protected int textUnselectColor = 0xFF999999;
    protected float textSize;
    protected boolean textSelectBold;

    private int indicatorColor = 0xFFFF5000;
    private int indicatorStartColor;
    private int indicatorEndColor;
    private boolean indicatorGradient;
    private float indicatorHeight;
    private float indicatorWidth = -1;
    private float indicatorCornerRadius;
    private boolean indicatorWidthEqualTitle;
    private int indicatorPadding;
    private final GradientDrawable indicatorDrawable = new GradientDrawable();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);
        tabPadding = dp(20);
        textSize = sp(14);
        indicatorHeight = dp(2);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    protected float sp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ ViewPager

    /** Binds the tabs to the pager; titles come from the pager adapter. */
    public void setViewPager(ViewPager vp) {
        setViewPager(vp, (String[]) null);
    }

    /** Binds the tabs to the pager with these titles (the adapter's page titles when null; none at all is refused). */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        // In this stub, null titles fall back to the adapter's page titles, and titles whose
        // length differs from the page count are accepted. The library throws
        // IllegalStateException in both cases.
        if (titles != null && titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        this.viewPager = vp;
        this.titles.clear();
        if (titles != null) {
            Collections.addAll(this.titles, titles);
        } else {
            PagerAdapter adapter = vp.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                this.titles.add(title == null ? "" : title);
            }
        }
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        currentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    /** Gives the pager an adapter over these fragments, then binds the tabs to it. */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        if (vp == null) {
            throw new IllegalStateException("ViewPager can not be NULL !");
        }
        // An empty fragment list is accepted here, while the library throws IllegalStateException
        // for it.
        vp.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        setViewPager(vp, titles);
    }

    /** Rebuilds the tabs from the titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            View tab = createTabView(i, titles.get(i));
            addTab(i, tab);
        }
        updateTabStyles();
    }

    protected int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /** The view of one tab (a title TextView here; subclasses may build richer tabs). */
    protected View createTabView(int position, CharSequence title) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setText(title);
        return textView;
    }

    /** The title TextView inside a tab view. */
    protected TextView titleView(View tab) {
        if (tab instanceof TextView) {
            return (TextView) tab;
        }
        if (tab instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tab;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = titleView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void addTab(final int position, View tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = tabsContainer.indexOfChild(v);
                if (index < 0) {
                    return;
                }
                if (currentTab != index) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    } else {
                        currentTab = index;
                        updateTabSelection(index);
                    }
                    if (listener != null) {
                        listener.onTabSelect(index);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(index);
                }
            }
        });
        LinearLayout.LayoutParams lp = tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (tabWidth > 0) {
            lp = new LinearLayout.LayoutParams((int) tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        tabsContainer.addView(tab, position, lp);
    }

    protected void updateTabStyles() {
        for (int i = 0; i < getTabCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            styleTab(tab, i == currentTab);
        }
        invalidate();
    }

    protected void updateTabSelection(int position) {
        for (int i = 0; i < getTabCount(); i++) {
            styleTab(tabsContainer.getChildAt(i), i == position);
        }
        invalidate();
    }

    /** Colours and sizes one tab for its selected state. */
    protected void styleTab(View tab, boolean selected) {
        TextView title = titleView(tab);
        if (title == null) {
            return;
        }
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        title.setTextColor(selected ? textSelectColor : textUnselectColor);
        title.setTypeface(selected && textSelectBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void scrollToCurrentTab() {
        if (getTabCount() <= 0 || currentTab >= getTabCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        int offset = (int) (currentPositionOffset * tab.getWidth());
        int target = tab.getLeft() + offset + tab.getWidth() / 2 - getWidth() / 2;
        scrollTo(Math.max(0, target), 0);
    }

    // ------------------------------------------------------------------ indicator

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || getTabCount() <= 0 || currentTab >= getTabCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        float titleWidth = titleWidth(tab);
        if (currentPositionOffset > 0 && currentTab < getTabCount() - 1) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
            titleWidth += currentPositionOffset * (titleWidth(next) - titleWidth);
        }
        float width;
        if (indicatorWidthEqualTitle) {
            width = titleWidth + 2 * indicatorPadding;
        } else if (indicatorWidth >= 0) {
            width = indicatorWidth;
        } else {
            width = right - left - 2 * indicatorPadding;
        }
        float center = tabsContainer.getLeft() + (left + right) / 2;
        int bottom = getHeight() - getPaddingBottom();
        indicatorDrawable.setBounds((int) (center - width / 2), (int) (bottom - indicatorHeight),
                (int) (center + width / 2), bottom);
        if (indicatorGradient) {
            indicatorDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            indicatorDrawable.setColors(new int[]{indicatorStartColor, indicatorEndColor});
        } else {
            indicatorDrawable.setColor(indicatorColor);
        }
        indicatorDrawable.setCornerRadius(indicatorCornerRadius);
        indicatorDrawable.draw(canvas);
    }

    private float titleWidth(View tab) {
        TextView title = titleView(tab);
        if (title == null || title.getText() == null) {
            return 0;
        }
        textPaint.setTextSize(title.getTextSize());
        return textPaint.measureText(title.getText().toString());
    }

    // ------------------------------------------------------------------ setters

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    /** Fork: bold title on the selected tab. */
    public void setmTextSelectBold(boolean textSelectBold) {
        this.textSelectBold = textSelectBold;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        this.indicatorGradient = false;
        invalidate();
    }

    /** Fork: the indicator is a gradient from startColor (left) to endColor (right). */
    public void setIndicatorColor(int startColor, int endColor) {
        this.indicatorStartColor = startColor;
        this.indicatorEndColor = endColor;
        this.indicatorGradient = true;
        invalidate();
    }

    /** In dp. */
    public void setIndicatorCornerRadius(float indicatorCornerRadius) {
        this.indicatorCornerRadius = dp(indicatorCornerRadius);
        invalidate();
    }

    /** In dp. */
    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = dp(indicatorWidth);
        invalidate();
    }

    public void setIndicatorWidthEqualTitle(boolean indicatorWidthEqualTitle) {
        this.indicatorWidthEqualTitle = indicatorWidthEqualTitle;
        invalidate();
    }

    /** Fork: in px, added on each side of the title (or taken off each side of the tab). */
    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        invalidate();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        notifyDataSetChanged();
    }

    /** In dp; not positive: each tab as wide as its title. */
    public void setTabWidth(float tabWidth) {
        this.tabWidth = tabWidth > 0 ? dp(tabWidth) : -1;
        notifyDataSetChanged();
    }

    /** In dp. */
    public void setTabPadding(float tabPadding) {
        this.tabPadding = dp(tabPadding);
        updateTabStyles();
    }

    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles != null && position < titles.length ? titles[position] : null;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
