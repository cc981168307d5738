/*
 * Builds a horizontal strip of tabs for the ViewPager passed to setViewPager and keeps the strip
 * in step with it; each tab is a vertical pair of title and subtitle. buildTabs recreates every
 * tab view from the titles and subTitles arrays and then styles them. updateTabStyles only
 * restyles the existing tabs from currentTab, forceColor and subTitleVisible. A page selection on
 * the pager updates currentTab, restyles the tabs and scrolls the chosen tab toward the centre,
 * and tapping a tab switches the pager. setTabWidth rebuilds the tabs, while the colour and
 * subtitle setters only restyle them.
 */
package com.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable tab strip bound to a ViewPager; each tab shows a title and, below it, a subtitle.
 * The selected tab's title is drawn in the force colour and its subtitle on a pill of that colour.
 */
public class SlidingTabLayout3 extends HorizontalScrollView {

    private static final int NORMAL_TITLE = Color.parseColor("#333333");
    private static final int NORMAL_SUBTITLE = Color.parseColor("#999999");

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private String[] titles = new String[0];
    private String[] subTitles = new String[0];
    /**
     * 0 or less gives tabs that wrap their content; see the tabParams choice in buildTabs.
     */
    private float tabWidthDp;
    private int forceColor = Color.parseColor("#F22323");
    private boolean subTitleVisible = true;
    /**
     * Index of the selected tab, matched against each child's index in updateTabStyles.
     */
    private int currentTab;

    public SlidingTabLayout3(Context context) {
        this(context, null);
    }

    public SlidingTabLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab container to the full width when the tabs together are narrower than
        // the strip.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Width of each tab, in dp (0: tabs wrap their text). */
    public void setTabWidth(float tabWidthDp) {
        this.tabWidthDp = tabWidthDp;
        buildTabs();
    }

    /** Colour of the selected tab ("#RRGGBB"). */
    public void setForceColor(String color) {
        this.forceColor = WidgetUtils.parseColor(color, forceColor);
        updateTabStyles();
    }

    public void setSubTitleVisible(boolean visible) {
        this.subTitleVisible = visible;
        updateTabStyles();
    }

    /**
     * @param pager     the pager the tabs follow and switch
     * @param subTitles the small line under each title
     * @param titles    the tab titles
     */
    public void setViewPager(ViewPager pager, String[] subTitles, String[] titles) {
        this.viewPager = pager;
        this.titles = titles != null ? titles : new String[0];
        this.subTitles = subTitles != null ? subTitles : new String[0];
        // The pager must not be null. Reading its current page now highlights the right tab even
        // before any page change.
        currentTab = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabStyles();
                scrollToCurrentTab();
            }
        });
        buildTabs();
    }

    private void buildTabs() {
        tabsContainer.removeAllViews();
        // The longer array sets the tab count and missing entries show empty text. For example, 3
        // titles and 2 subtitles give 3 tabs, and updateTabStyles hides the third tab's empty
        // subtitle.
        int count = Math.max(titles.length, subTitles.length);
        int padding = WidgetUtils.dp(getContext(), 10);
        for (int i = 0; i < count; i++) {
            // A final copy for the click listener to capture, since the loop variable changes.
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);

            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setText(i < titles.length ? titles[i] : "");
            tab.addView(title);

            TextView subTitle = new TextView(getContext());
            subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            subTitle.setGravity(Gravity.CENTER);
            subTitle.setSingleLine(true);
            int pillPadding = WidgetUtils.dp(getContext(), 6);
            subTitle.setPadding(pillPadding, 0, pillPadding, 0);
            subTitle.setText(i < subTitles.length ? subTitles[i] : "");
            LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            subParams.topMargin = WidgetUtils.dp(getContext(), 2);
            tab.addView(subTitle, subParams);

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            // A positive width gives equal fixed-width tabs; otherwise each tab is as wide as its
            // text plus the 10dp side padding.
            LinearLayout.LayoutParams tabParams = tabWidthDp > 0
                    ? new LinearLayout.LayoutParams(WidgetUtils.dp(getContext(), tabWidthDp), LinearLayout.LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, tabParams);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabsContainer.getChildAt(i);
            // Relies on buildTabs adding the title as child 0 and the subtitle as child 1.
            TextView title = (TextView) tab.getChildAt(0);
            TextView subTitle = (TextView) tab.getChildAt(1);
            boolean selected = i == currentTab;
            title.setTextColor(selected ? forceColor : NORMAL_TITLE);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The subtitle is hidden when subtitles are turned off or when its own text is empty.
            subTitle.setVisibility(subTitleVisible && subTitle.length() > 0 ? VISIBLE : GONE);
            if (selected) {
                // The selected subtitle gets a fresh rounded pill in the force colour with white
                // text. Unselected subtitles lose the pill and go grey.
                GradientDrawable pill = new GradientDrawable();
                pill.setColor(forceColor);
                pill.setCornerRadius(WidgetUtils.dp(getContext(), 8));
                subTitle.setBackground(pill);
                subTitle.setTextColor(Color.WHITE);
            } else {
                subTitle.setBackground(null);
                subTitle.setTextColor(NORMAL_SUBTITLE);
            }
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Centres the tab in the visible width. For example, with a 400px strip and a tab at
            // left 500 and width 100, it scrolls to 500 − 150 = 350, putting the tab at 150–250.
            // HorizontalScrollView clamps results beyond either end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
