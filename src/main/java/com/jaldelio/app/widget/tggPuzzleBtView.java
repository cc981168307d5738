/*
 * Lays out a list of pictures as rows of ImageViews according to a numeric style and the available
 * width, which is the screen width minus the margin set through setViewMarginWidth. setData clears
 * old views, then picks a layout: style 5 or 6 with at least three pictures builds a feature
 * layout and hands the rest to addRows two a row, and every other case goes straight to addRows.
 * Each picture comes from picture, which loads the image and on tap calls the listener if one is
 * given, or else builds a route from the info's fields for PageManager.
 */
package com.jaldelio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.manager.PageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture block of the decoration ("pic" modules): its pictures laid out by the module's style over the screen's
 * width (less the margins the card takes, setViewMarginWidth): 1-4 pictures a row (styles 1-4), one big picture on
 * the left and two on the right (5), one on top and two below (6); any other style puts up to four in a row. A tap
 * goes to the picture's route (or to the listener, when one is given).
 */
public class tggPuzzleBtView extends LinearLayout {

    public interface OnPuzzleItemClickListener {
        void onItemClick(int position, PussleBtInfo info);
    }

    /** One picture and its route. */
    public static class PussleBtInfo {
        private String imageUrl;
        private String type;
        private String page;
        private String pageName;
        private String extData;
        private String extArray;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPageName() {
            return pageName;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public String getExtData() {
            return extData;
        }

        public void setExtData(String extData) {
            this.extData = extData;
        }

        public String getExtArray() {
            return extArray;
        }

        public void setExtArray(String extArray) {
            this.extArray = extArray;
        }
    }

    /**
     * Zero unless set, in which case pictures span the full screen width; it is read inside
     * setData, so set it before that call.
     */
    private int marginWidth;

    public tggPuzzleBtView(Context context) {
        this(context, null);
    }

    public tggPuzzleBtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The width that margins take from the screen's width. */
    public void setViewMarginWidth(int marginWidth) {
        this.marginWidth = marginWidth;
    }

    public void setData(String style, List<PussleBtInfo> infos, OnPuzzleItemClickListener listener) {
        // The style text is converted by StringUtils.toInt with 0 as the fallback; style 0 ends in
        // the generic branch of setData.
        setData(StringUtils.toInt(style, 0), infos, listener);
    }

    public void setData(int style, List<PussleBtInfo> infos, OnPuzzleItemClickListener listener) {
        // Cleared even for an empty list, so empty data leaves the block blank.
        removeAllViews();
        if (infos == null || infos.isEmpty()) {
            return;
        }
        int width = ScreenUtils.getScreenWidth(getContext()) - marginWidth;
        List<PussleBtInfo> list = new ArrayList<>(infos);
        if (style == 5 && list.size() >= 3) {
            // A square feature area: a width of 1002 gives a row 501 px tall, with the left
            // picture 501 px wide.
            int height = width / 2;
            LinearLayout row = row();
            row.addView(picture(list, 0, listener), new LayoutParams(width / 2, height));
            LinearLayout right = new LinearLayout(getContext());
            right.setOrientation(VERTICAL);
            // The right column takes width - width / 2 so an odd width loses no pixel; its two
            // pictures split the height the same way, 501 becoming 250 and 251.
            right.addView(picture(list, 1, listener), new LayoutParams(width - width / 2, height / 2));
            right.addView(picture(list, 2, listener), new LayoutParams(width - width / 2, height - height / 2));
            row.addView(right);
            addView(row);
            // Pictures after the first three continue below, two a row.
            addRows(list, 3, 2, width, listener);
        } else if (style == 6 && list.size() >= 3) {
            // The top picture spans the full width at 0.35 of it in height: 1000 px wide gives 350
            // px tall.
            addView(picture(list, 0, listener), new LayoutParams(width, (int) (width * 0.35f)));
            addRows(list, 1, 2, width, listener);
        } else {
            // Styles 1-4 give that many columns; any other style, including 5 or 6 with fewer than
            // three pictures, uses one column per picture up to four. The list is non-empty here,
            // so columns is at least 1.
            int columns = style >= 1 && style <= 4 ? style : Math.min(4, list.size());
            addRows(list, 0, columns, width, listener);
        }
    }

    /** Pictures from index on, columns a row. */
    private void addRows(List<PussleBtInfo> list, int from, int columns, int width, OnPuzzleItemClickListener listener) {
        int itemWidth = width / columns;
        // Pictures get flatter as columns drop: one column is 0.4 of its width tall, four columns
        // are square. For example, width 1020 in three columns gives cells 340 wide and 272 tall.
        float ratio = columns == 1 ? 0.4f : columns == 2 ? 0.6f : columns == 3 ? 0.8f : 1f;
        int itemHeight = (int) (itemWidth * ratio);
        LinearLayout row = null;
        for (int i = from; i < list.size(); i++) {
            // Rows are counted from from, not from 0, so after style 5's three feature pictures
            // index 3 opens a new row; at i == from this test is true, so row is set before it is
            // used.
            if ((i - from) % columns == 0) {
                row = row();
                addView(row);
            }
            row.addView(picture(list, i, listener), new LayoutParams(itemWidth, itemHeight));
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private ImageView picture(final List<PussleBtInfo> list, final int position, final OnPuzzleItemClickListener listener) {
        final PussleBtInfo info = list.get(position);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(getContext(), imageView, info.getImageUrl());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A given listener replaces navigation entirely; without one, the tap opens the
                // route built from the info's type, page, extData, pageName and extArray.
                if (listener != null) {
                    listener.onItemClick(position, info);
                } else {
                    PageManager.goRoute(getContext(), new tggRouteInfoBean(info.getType(), info.getPage(),
                            info.getExtData(), info.getPageName(), info.getExtArray()));
                }
            }
        });
        return imageView;
    }
}
