/*
 * Builds a sideways-scrolling menu grid entirely in code. It holds a RecyclerView with a
 * horizontal GridLayoutManager whose span count is the number of rows, with each cell a fixed
 * fifth of the screen width. Below it sits a small track whose thumb follows the scroll fraction,
 * updated by a scroll listener. Each setData call replaces the layout manager and adapter, resets
 * the scroll and the thumb, and shows the track only when there are more than five columns.
 * MenuAdapter builds the cells and sends a tap to the listener, or else to PageManager.goRoute.
 */
package com.jaldelio.app.widget.menuGroupView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.ScreenUtils;
import com.jaldelio.app.manager.PageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu grid that scrolls sideways (decoration "eye_slide" modules): rows of entries, five to the screen's width,
 * with a small bar below that shows how far it is scrolled. The entries come in column order (the callers arrange
 * them page by page). A tap goes to the listener, or else to the entry's route.
 */
public class tggMenuGroupHorizontalView extends LinearLayout {

    /**
     * This count sets both the cell width and the column count above which the scroll indicator is
     * shown.
     */
    private static final int COLUMNS_PER_SCREEN = 5;

    public interface OnMenuItemClickListener {
        void onItemClick(int position, tggMenuGroupBean menuBean);
    }

    private final RecyclerView recyclerView;
    private final FrameLayout indicatorTrack;
    private final View indicatorThumb;

    public tggMenuGroupHorizontalView(Context context) {
        this(context, null);
    }

    public tggMenuGroupHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // With nested scrolling off, this list's scrolling is not passed on to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        indicatorTrack = new FrameLayout(context);
        indicatorTrack.setBackground(rounded("#EEEEEE"));
        indicatorThumb = new View(context);
        indicatorThumb.setBackground(rounded("#F0393C"));
        // The thumb is 15dp wide inside a 30dp track, so it travels at most 15dp.
        indicatorTrack.addView(indicatorThumb, new FrameLayout.LayoutParams(dp(15), dp(3)));
        LayoutParams trackParams = new LayoutParams(dp(30), dp(3));
        trackParams.topMargin = dp(6);
        addView(indicatorTrack, trackParams);

        // Every scroll, whether by touch or by code, moves the indicator thumb.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                updateIndicator();
            }
        });
    }

    /**
     * Shows the entries: rows a column, hasSubName adds each entry's second line, marginSwitch pads the top (1), the
     * bottom (2) or both (3), iconSizeSwitch 1 makes the icons big.
     */
    public void setData(List<tggMenuGroupBean> menuBeans, boolean hasSubName, int rows, int marginSwitch,
                        int iconSizeSwitch, OnMenuItemClickListener listener) {
        // A null list becomes empty, which shows no cells and hides the indicator.
        final List<tggMenuGroupBean> list = menuBeans == null ? new ArrayList<tggMenuGroupBean>() : menuBeans;
        // A row count below 1 is treated as a single row.
        int spanRows = Math.max(1, rows);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanRows, GridLayoutManager.HORIZONTAL, false));
        // The width comes from the screen, not from this view. For example, a 1080px screen with
        // no padding gives 216px cells.
        int itemWidth = (ScreenUtils.getScreenWidth(getContext()) - getPaddingLeft() - getPaddingRight()) / COLUMNS_PER_SCREEN;
        int iconSize = dp(iconSizeSwitch == 1 ? 50 : 40);
        recyclerView.setAdapter(new MenuAdapter(list, listener, itemWidth, iconSize, hasSubName));

        int margin = dp(10);
        // marginSwitch 1 pads the top, 2 the bottom, 3 both, and any other value pads neither,
        // each by 10dp.
        recyclerView.setPadding(0, marginSwitch == 1 || marginSwitch == 3 ? margin : 0, 0,
                marginSwitch == 2 || marginSwitch == 3 ? margin : 0);
        // This rounds up: 11 entries in 2 rows make 6 columns and show the track, while 10 entries
        // make 5 and hide it.
        int columns = (list.size() + spanRows - 1) / spanRows;
        indicatorTrack.setVisibility(columns > COLUMNS_PER_SCREEN ? VISIBLE : GONE);
        // New data always starts at the left edge, with the thumb put back at the track's start.
        recyclerView.scrollToPosition(0);
        indicatorThumb.setTranslationX(0);
    }

    private void updateIndicator() {
        // The range is the distance the list can scroll; it is zero or less when all columns fit,
        // and the thumb then stays at the start.
        int range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
        if (range <= 0) {
            indicatorThumb.setTranslationX(0);
            return;
        }
        // Example: a range of 432px scrolled by 216px gives 0.5. At density 3 the free space is 90
        // - 45 = 45px, so the thumb moves 22.5px. Clamping to 0..1 keeps the thumb inside the
        // track.
        float fraction = recyclerView.computeHorizontalScrollOffset() / (float) range;
        int free = indicatorTrack.getWidth() - indicatorThumb.getWidth();
        indicatorThumb.setTranslationX(Math.max(0, Math.min(1, fraction)) * free);
    }

    private GradientDrawable rounded(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(dp(2));
        return drawable;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Holds the views made in onCreateViewHolder, so binding needs no view lookups.
     */
    private static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView subName;

        ItemHolder(View itemView, ImageView icon, TextView name, TextView subName) {
            super(itemView);
            this.icon = icon;
            this.name = name;
            this.subName = subName;
        }
    }

    /**
     * This is an inner class so it can use the outer view's dp helper.
     */
    private class MenuAdapter extends RecyclerView.Adapter<ItemHolder> {
        private final List<tggMenuGroupBean> list;
        private final OnMenuItemClickListener listener;
        private final int itemWidth;
        private final int iconSize;
        private final boolean hasSubName;

        MenuAdapter(List<tggMenuGroupBean> list, OnMenuItemClickListener listener, int itemWidth,
                    int iconSize, boolean hasSubName) {
            this.list = list;
            this.listener = listener;
            this.itemWidth = itemWidth;
            this.iconSize = iconSize;
            this.hasSubName = hasSubName;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(0, dp(5), 0, dp(5));
            // Every cell has the same fixed width, with its height wrapping the icon and labels;
            // the icon is a square iconSize on each side.
            item.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            item.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView name = label(context, 12, "#333333");
            LayoutParams nameParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameParams.topMargin = dp(5);
            item.addView(name, nameParams);
            TextView subName = label(context, 10, "#999999");
            item.addView(subName, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemHolder(item, icon, name, subName);
        }

        @Override
        public void onBindViewHolder(@NonNull final ItemHolder holder, int position) {
            final tggMenuGroupBean bean = list.get(position);
            // A non-zero local resource takes priority over the image url.
            if (bean.getIconResId() != 0) {
                holder.icon.setImageResource(bean.getIconResId());
            } else {
                ImageLoader.load(holder.itemView.getContext(), holder.icon, bean.getImageUrl());
            }
            holder.name.setText(bean.getName());
            holder.subName.setText(bean.getSubName());
            // Without subnames the line is GONE. With them, an empty subname is INVISIBLE, so it
            // still takes space and cells with and without a second line keep the same height.
            holder.subName.setVisibility(hasSubName ? (TextUtils.isEmpty(bean.getSubName()) ? INVISIBLE : VISIBLE) : GONE);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects any changes since the cell
                    // was bound.
                    int index = holder.getAdapterPosition();
                    // When a listener is set, it alone handles the tap. Otherwise the entry's
                    // type, page, ext_data, page_name and ext_array are opened as a route.
                    if (listener != null) {
                        listener.onItemClick(index, bean);
                    } else {
                        PageManager.goRoute(v.getContext(), new tggRouteInfoBean(bean.getType(), bean.getPage(),
                                bean.getExtData(), bean.getPageName(), bean.getExtArray()));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Builds a centered single-line label whose size is given in sp.
         */
        private TextView label(Context context, int sp, String color) {
            TextView view = new TextView(context);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(Color.parseColor(color));
            view.setSingleLine(true);
            view.setGravity(Gravity.CENTER);
            return view;
        }
    }
}
