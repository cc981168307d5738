/*
 * Layers a full-size ViewPager of images under a bottom-centred row of dots, and advances it with
 * a main-looper Handler that re-posts one Runnable every three seconds. setImageResources replaces
 * the list, adapter and dots and restarts the timer. The page-change listener keeps the dots and
 * the optional scroll listener in step with each page selected by the user or the timer. The
 * cycling flag records whether auto-advance is wanted, while detach and attach only remove or
 * re-post the pending task, so turning pauses off screen and resumes on return.
 */
package com.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.entity.common.tggImageEntity;
import com.commonlib.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Image banner: pages of images with indicator dots, turning by itself every few seconds. */
public class ShipImageViewPager extends FrameLayout {

    /**
     * position is the image's index in the list given to setImageResources.
     */
    public interface ImageCycleViewListener {
        void onImageClick(int position, View imageView);
    }

    public interface ImageCycleViewScrollListener {
        void onPageSelected(int position);

        /**
         * nextPosition wraps to 0 after the last image.
         */
        void onPageScrolled(int currentPosition, int nextPosition, float positionOffset);
    }

    private static final long CYCLE_DELAY_MS = 3000;

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    /**
     * Bound to the main looper, so cycleTask runs on the UI thread where the pager may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<tggImageEntity> images = new ArrayList<>();
    private ImageCycleViewListener imageListener;
    private ImageCycleViewScrollListener scrollListener;
    private int cornerRadiusPx;
    /**
     * True from startCycle until stopCycle or reset; onAttachedToWindow reads it to decide whether
     * to resume.
     */
    private boolean cycling;

    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two images, or once cycling is off, the task returns without
            // re-posting, which ends the chain.
            if (!cycling || images.size() < 2) {
                return;
            }
            // The modulo wraps from the last page to the first: with 3 images, page 2 moves to
            // (2+1)%3 = 0, animated.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
            // Each run schedules the next one, so a single post keeps the banner turning.
            handler.postDelayed(this, CYCLE_DELAY_MS);
        }
    };

    public ShipImageViewPager(Context context) {
        this(context, null);
    }

    public ShipImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // Added before the dots, so the dots are drawn on top of the images.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        pointLayout = new LinearLayout(context);
        pointLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        pointParams.bottomMargin = WidgetUtils.dp(context, 6);
        addView(pointLayout, pointParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (scrollListener != null && !images.isEmpty()) {
                    // Reports the page being left and the one after it, wrapped with the same
                    // modulo as the timer.
                    scrollListener.onPageScrolled(position, (position + 1) % images.size(), positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
                if (scrollListener != null) {
                    scrollListener.onPageSelected(position);
                }
            }
        });
    }

    public void setImageResources(List<tggImageEntity> imageList, ImageCycleViewListener listener) {
        setImageResources(0, imageList, listener);
    }

    /** @param cornerRadius rounded corners of the images, in dp (0: square) */
    public void setImageResources(int cornerRadius, List<tggImageEntity> imageList, ImageCycleViewListener listener) {
        // Stops the old timer first, so no pending task advances the pager while its data is
        // replaced.
        stopCycle();
        // A radius of 0 gives 0 px, and the adapter then skips outline clipping.
        cornerRadiusPx = WidgetUtils.dp(getContext(), cornerRadius);
        imageListener = listener;
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
        viewPager.setAdapter(new ImagePagerAdapter());
        buildPoints();
        updatePoints(0);
        // Starts even with one image; the first run then sees fewer than two images and stops.
        startCycle();
    }

    public void setImageCycleViewScrollListener(ImageCycleViewScrollListener listener) {
        this.scrollListener = listener;
    }

    /** Distance of the indicator dots from the bottom edge, in px. */
    public void setPointMarginBottom(int marginBottom) {
        // The dots sit in this FrameLayout, so their params are FrameLayout.LayoutParams and the
        // gravity set in the constructor is kept.
        LayoutParams params = (LayoutParams) pointLayout.getLayoutParams();
        params.bottomMargin = marginBottom;
        pointLayout.setLayoutParams(params);
    }

    public void startCycle() {
        // Removing any pending task first keeps repeated calls from running two chains at once.
        stopCycle();
        cycling = true;
        handler.postDelayed(cycleTask, CYCLE_DELAY_MS);
    }

    private void stopCycle() {
        cycling = false;
        handler.removeCallbacks(cycleTask);
    }

    /** Stops turning and removes the images. */
    public void reset() {
        stopCycle();
        images.clear();
        // A null adapter removes all pages from the pager.
        viewPager.setAdapter(null);
        pointLayout.removeAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes only the pending task and leaves cycling set, so onAttachedToWindow can restart
        // it.
        handler.removeCallbacks(cycleTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            // Removing before posting keeps a single task in the queue.
            handler.removeCallbacks(cycleTask);
            handler.postDelayed(cycleTask, CYCLE_DELAY_MS);
        }
    }

    private void buildPoints() {
        pointLayout.removeAllViews();
        // Zero or one image gets no dots.
        if (images.size() < 2) {
            return;
        }
        int size = WidgetUtils.dp(getContext(), 6);
        int margin = WidgetUtils.dp(getContext(), 3);
        for (int i = 0; i < images.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            pointLayout.addView(point, params);
        }
    }

    private void updatePoints(int selected) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            pointLayout.getChildAt(i).setBackground(dot);
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Clips the image to a rounded rectangle whose size is read from the view each time
            // the outline is computed.
            if (cornerRadiusPx > 0) {
                imageView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadiusPx);
                    }
                });
                imageView.setClipToOutline(true);
            }
            tggImageEntity image = images.get(position);
            ImageLoader.load(getContext(), imageView, image == null ? null : image.getUrl());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageListener != null) {
                        // Passes the clicked ImageView along with its index.
                        imageListener.onImageClick(position, imageView);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
