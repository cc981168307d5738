/*
 * Shows a swipeable banner whose first page, when a non-empty video URL is set, is a black video
 * page with a play icon, followed by one centre-cropped page per picture URL, with a bottom-right
 * "position/count" counter on top. setData refills the picture list, stores the video URL and
 * installs a fresh BannerAdapter. The adapter and the counter both read that list and URL through
 * hasVideo and pageCount, so they count pages the same way. Each page selection updates the
 * counter and tells the listener whether the video page (page 0 with a video) or a picture page is
 * current. Tapping the video page asks the system to play the URL, and a long press passes the URL
 * to the listener for saving.
 */
package com.commonlib.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.entity.tggVideoInfoBean;
import com.commonlib.image.ImageLoader;
import com.jaldelio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods-detail banner: an optional video page (cover + play button) followed by the pictures,
 * with a "n/total" counter. Tells its listener whether the video or a picture is shown.
 */
public class ShipVideoImageViewPager extends FrameLayout {

    public interface VideoImageViewPagerListener {
        void onVideoSelected();

        void onImageSelected();

        void onSaveVideo(String videoUrl);
    }

    private final ViewPager viewPager;
    private final TextView indicator;
    /**
     * Owned list that setData clears and refills, so later changes to the caller's list do not
     * reach the pager.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Null or empty means there is no video page; hasVideo reads it.
     */
    private String videoUrl;
    /**
     * Read only in createVideoPage, so it only affects video pages built after it is set.
     */
    private boolean showFirstPic;
    private VideoImageViewPagerListener listener;

    public ShipVideoImageViewPager(Context context) {
        this(context, null);
    }

    public ShipVideoImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A ViewPager made in code has no id, and Android saves and restores view state by id, so
        // it gets a generated one.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int horizontal = WidgetUtils.dp(context, 8);
        int vertical = WidgetUtils.dp(context, 2);
        indicator.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable indicatorBg = new GradientDrawable();
        // A translucent dark backing keeps the white counter readable over light pictures.
        indicatorBg.setColor(Color.parseColor("#66000000"));
        indicatorBg.setCornerRadius(WidgetUtils.dp(context, 10));
        indicator.setBackground(indicatorBg);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        indicatorParams.setMargins(0, 0, WidgetUtils.dp(context, 12), WidgetUtils.dp(context, 12));
        addView(indicator, indicatorParams);

        // Page 0 counts as the video only when there is a video. For example, with a video and 3
        // pictures, position 1 is the first picture and reports onImageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                if (listener == null) {
                    return;
                }
                if (hasVideo() && position == 0) {
                    listener.onVideoSelected();
                } else {
                    listener.onImageSelected();
                }
            }
        });
    }

    /** Use the first picture as the video's cover. */
    public void setShowFirstPic(boolean showFirstPic) {
        this.showFirstPic = showFirstPic;
    }

    /**
     * @param imageUrls the pictures
     * @param videoUrl  the video shown as first page, or null for pictures only
     * @param videoType kind of the video source (1: a plain url)
     * @param videoInfo the video's details, kept with the pager
     */
    public void setData(List<String> imageUrls, String videoUrl, int videoType, tggVideoInfoBean videoInfo) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        this.videoUrl = videoUrl;
        // Installing an adapter fires no onPageSelected, so the counter is set by hand for the
        // first page just after.
        viewPager.setAdapter(new BannerAdapter());
        updateIndicator(0);
    }

    public void setVideoImageViewPagerListener(VideoImageViewPagerListener listener) {
        this.listener = listener;
        // Covers a listener set after setData: the pager already shows the video page with no
        // page-change event, so without this call the listener would never hear of it.
        if (listener != null && hasVideo() && viewPager.getCurrentItem() == 0) {
            listener.onVideoSelected();
        }
    }

    private boolean hasVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    private int pageCount() {
        // For example, a video plus 4 pictures gives 5 pages, and no video with an empty list
        // gives 0.
        return images.size() + (hasVideo() ? 1 : 0);
    }

    private void updateIndicator(int position) {
        int count = pageCount();
        // A single page, or none, hides the counter; otherwise position 2 of 5 reads "3/5".
        indicator.setVisibility(count > 1 ? VISIBLE : GONE);
        indicator.setText((position + 1) + "/" + count);
    }

    private View createVideoPage() {
        FrameLayout page = new FrameLayout(getContext());
        page.setBackgroundColor(Color.BLACK);
        // The cover reuses picture 0, which also appears as the next page.
        if (showFirstPic && !images.isEmpty()) {
            ImageView cover = new ImageView(getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(getContext(), cover, images.get(0));
            page.addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        ImageView play = new ImageView(getContext());
        play.setImageResource(R.drawable.commonwidget_ic_play);
        play.setColorFilter(Color.WHITE);
        int size = WidgetUtils.dp(getContext(), 56);
        page.addView(play, new LayoutParams(size, size, Gravity.CENTER));
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(videoUrl), "video/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // no player installed
                }
            }
        });
        page.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onSaveVideo(videoUrl);
                }
                // Returning true consumes the long press, so the tap that opens the player does
                // not also fire.
                return true;
            }
        });
        return page;
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is also its own key, as instantiateItem returns the view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page;
            if (hasVideo() && position == 0) {
                page = createVideoPage();
            } else {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Shifts past the video page. For example, position 3 with a video loads
                // images.get(2), and without a video it loads images.get(3).
                ImageLoader.load(getContext(), imageView, images.get(position - (hasVideo() ? 1 : 0)));
                page = imageView;
            }
            container.addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view, so removing it undoes instantiateItem's addView.
            container.removeView((View) object);
        }
    }
}
