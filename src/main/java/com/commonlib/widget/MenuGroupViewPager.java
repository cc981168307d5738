/*
 * Lays out a ViewPager above a row of page dots and fills the pager with grids of menu cells built
 * from a copied list. setMenuItems must run before anything shows: it sizes the pager height from
 * the item count, installs a fresh adapter and rebuilds the dots. The adapter and the click
 * handlers read the shared items list and listener fields, and the page-change listener recolours
 * the dots whenever the page changes.
 */
package com.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.entity.common.tggImageEntity;
import com.commonlib.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Home menu: pages of icon + name entries (5 columns, 2 rows a page) with page dots. */
public class MenuGroupViewPager extends LinearLayout {

    /**
     * position is the item's index in the whole list given to setMenuItems, not its place within a
     * page.
     */
    public interface MenuGroupViewListener {
        void onItemClick(int position);
    }

    private static final int COLUMNS = 5;
    private static final int ROWS = 2;
    /**
     * Ten cells a page; pageCount and the adapter both slice items by this.
     */
    private static final int PAGE_SIZE = COLUMNS * ROWS;

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private final List<tggImageEntity> items = new ArrayList<>();
    private MenuGroupViewListener listener;

    public MenuGroupViewPager(Context context) {
        this(context, null);
    }

    public MenuGroupViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // Height starts at 0, so the pager takes no space until setMenuItems sets a height.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        pointLayout = new LinearLayout(context);
        pointLayout.setGravity(Gravity.CENTER);
        LayoutParams pointParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pointParams.topMargin = WidgetUtils.dp(context, 4);
        pointParams.bottomMargin = WidgetUtils.dp(context, 4);
        addView(pointLayout, pointParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    /**
     * Copies menuItems, so later changes to the caller's list are not seen until this is called
     * again; null gives an empty menu.
     */
    public void setMenuItems(List<tggImageEntity> menuItems, MenuGroupViewListener listener) {
        this.listener = listener;
        items.clear();
        if (menuItems != null) {
            items.addAll(menuItems);
        }
        // Ceiling of items per five columns, capped at two rows: 3 items give 1 row (76dp), 7 give
        // 2, 23 give min(2, 5) = 2, and none give height 0.
        int rows = Math.min(ROWS, (items.size() + COLUMNS - 1) / COLUMNS);
        LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        params.height = rows * WidgetUtils.dp(getContext(), 76);
        viewPager.setLayoutParams(params);
        // A new adapter on every call makes the pager rebuild all its pages from the current
        // items.
        viewPager.setAdapter(new MenuPagerAdapter());

        pointLayout.removeAllViews();
        int pages = pageCount();
        // A single page gets no dots; pointLayout stays empty.
        if (pages > 1) {
            int size = WidgetUtils.dp(getContext(), 5);
            for (int i = 0; i < pages; i++) {
                View point = new View(getContext());
                LayoutParams pointParams = new LayoutParams(size, size);
                pointParams.leftMargin = size / 2;
                pointParams.rightMargin = size / 2;
                pointLayout.addView(point, pointParams);
            }
        }
        // Colours dot 0 as the selected one to match the first page of the new adapter; with no
        // dots the loop does nothing.
        updatePoints(0);
    }

    private int pageCount() {
        // Ceiling division: 0 items give 0 pages, 10 give 1, 11 give 2.
        return (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private void updatePoints(int selected) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A new oval drawable is made for every dot on each call rather than reused.
            dot.setColor(i == selected ? Color.parseColor("#F23535") : Color.parseColor("#DDDDDD"));
            pointLayout.getChildAt(i).setBackground(dot);
        }
    }

    private View createItem(final int position) {
        tggImageEntity item = items.get(position);
        LinearLayout itemView = new LinearLayout(getContext());
        itemView.setOrientation(VERTICAL);
        itemView.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(getContext());
        int size = WidgetUtils.dp(getContext(), 40);
        // A null entry passes a null URL and gets an empty name, so the cell still takes its place
        // in the grid.
        ImageLoader.load(getContext(), icon, item == null ? null : item.getUrl());
        itemView.addView(icon, new LayoutParams(size, size));

        TextView name = new TextView(getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(Color.parseColor("#333333"));
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setText(item == null ? "" : item.getPage_name());
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = WidgetUtils.dp(getContext(), 4);
        itemView.addView(name, nameParams);

        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so cells use whichever listener the
                // latest setMenuItems call set.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return itemView;
    }

    private class MenuPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            LinearLayout pageView = new LinearLayout(getContext());
            pageView.setOrientation(VERTICAL);
            int start = page * PAGE_SIZE;
            // Rows start only while their first index is inside the list; with 13 items, page 1
            // starts at 10, row 0 holds items 10 to 12 plus two blanks, and row 1 (start 15) is
            // skipped.
            for (int row = 0; row < ROWS && start + row * COLUMNS < items.size(); row++) {
                LinearLayout rowView = new LinearLayout(getContext());
                rowView.setOrientation(HORIZONTAL);
                for (int column = 0; column < COLUMNS; column++) {
                    int position = start + row * COLUMNS + column;
                    // Blank views fill the empty columns so every cell keeps a fifth of the width.
                    View cell = position < items.size() ? createItem(position) : new View(getContext());
                    rowView.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                }
                // Rows have zero height and weight 1, so they share the page height equally; a
                // page with one row stretches it over the whole height set in setMenuItems.
                pageView.addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
            container.addView(pageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view returned by instantiateItem, as isViewFromObject
            // expects.
            container.removeView((View) object);
        }
    }
}
