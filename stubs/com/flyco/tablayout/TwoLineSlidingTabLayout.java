package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * FlycoTabLayout replacement of the maker's customised fork (small working replacement written from the app's
 * calls): a {@link SlidingTabLayout} whose tabs show two lines, a title over a sub title.
 */
public class TwoLineSlidingTabLayout extends SlidingTabLayout {

    private TwoLineEntity[] entities = new TwoLineEntity[0];
    private float titleSelectSize;
    private float titleUnselectSize;

    public TwoLineSlidingTabLayout(Context context) {
        this(context, null);
    }

    public TwoLineSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLineSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleSelectSize = sp(16);
        titleUnselectSize = sp(16);
    }

    /** Binds the tabs to the pager, one two-line entity a page. */
    public void setViewPager(ViewPager vp, TwoLineEntity[] entities) {
        this.entities = entities == null ? new TwoLineEntity[0] : entities;
        String[] titles = new String[this.entities.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = this.entities[i] == null ? "" : this.entities[i].getTitle();
        }
        setViewPager(vp, titles);
    }

    /** Title text sizes in sp, selected and not selected. */
    public void setTitleTextSize(float selectSize, float unselectSize) {
        this.titleSelectSize = sp(selectSize);
        this.titleUnselectSize = sp(unselectSize);
        updateTabStyles();
    }

    @Override
    protected View createTabView(int position, CharSequence title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        TextView titleText = new TextView(getContext());
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setText(title);
        tab.addView(titleText);
        TextView subTitleText = new TextView(getContext());
        subTitleText.setGravity(Gravity.CENTER);
        subTitleText.setSingleLine(true);
        subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        if (position < entities.length && entities[position] != null) {
            subTitleText.setText(entities[position].getSubTitle());
        }
        tab.addView(subTitleText);
        return tab;
    }

    @Override
    protected void styleTab(View tab, boolean selected) {
        if (!(tab instanceof LinearLayout) || ((LinearLayout) tab).getChildCount() < 2) {
            super.styleTab(tab, selected);
            return;
        }
        LinearLayout group = (LinearLayout) tab;
        TextView titleText = (TextView) group.getChildAt(0);
        TextView subTitleText = (TextView) group.getChildAt(1);
        int color = selected ? textSelectColor : textUnselectColor;
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? titleSelectSize : titleUnselectSize);
        titleText.setTextColor(color);
        titleText.setTypeface(selected && textSelectBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        subTitleText.setTextColor(color);
    }
}
