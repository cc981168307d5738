package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * FlycoTabLayout replacement of the maker's customised fork (small working replacement written from the app's
 * calls): a {@link SlidingTabLayout} whose selected title is drawn larger.
 */
public class ScaleSlidingTabLayout extends SlidingTabLayout {

    private static final float SELECTED_SCALE = 1.2f;

    public ScaleSlidingTabLayout(Context context) {
        this(context, null);
    }

    public ScaleSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void styleTab(View tab, boolean selected) {
        super.styleTab(tab, selected);
        TextView title = titleView(tab);
        if (title != null) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? textSize * SELECTED_SCALE : textSize);
        }
    }

    /** Fork: new titles for the tabs already shown (in order; extra titles are ignored). */
    public void updateTabTitles(ArrayList<String> newTitles) {
        if (newTitles == null) {
            return;
        }
        for (int i = 0; i < newTitles.size() && i < titles.size(); i++) {
            titles.set(i, newTitles.get(i));
            TextView title = titleView(tabsContainer.getChildAt(i));
            if (title != null) {
                title.setText(newTitles.get(i));
            }
        }
        invalidate();
    }
}
