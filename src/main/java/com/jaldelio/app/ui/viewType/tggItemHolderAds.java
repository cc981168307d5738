/*
 * Fills a carousel with three fixed images and turns its page changes into one color for a
 * registered ViewPageChangeListener. Each bindData rebuilds both the color list and the image
 * list. While a swipe is in progress, the reported color is a blend of the current page's entry
 * and the next page's entry. When a page is selected, that page's entry is reported as it is. The
 * listener is read each time an event fires, so it can be set before or after binding.
 */
package com.jaldelio.app.ui.viewType;

import android.content.Context;
import android.view.View;

import com.commonlib.entity.common.tggImageEntity;
import com.commonlib.util.ColorUtils;
import com.commonlib.widget.ShipImageViewPager;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.viewType.base.tggItemHolder;

import java.util.ArrayList;
import java.util.List;

public class tggItemHolderAds extends tggItemHolder{
    ViewPageChangeListener pageChangeListener;

    /**
     * Colors are looked up by page position, so page i uses entry i.
     */
    List<Integer> colors = new ArrayList<>();

    private ShipImageViewPager viewPager;

    public tggItemHolderAds(Context context, View itemView) {
        super(context,itemView);
        viewPager = itemView.findViewById(R.id.vp_bbs_ads);

    }

    @Override
    public void bindData(Object viewType) {
        // A new list replaces the old one. The scroll callbacks read this field each time an event
        // fires, so they always use the colors from the latest bind.
        colors = new ArrayList<>();
        colors.add(-32640);
        colors.add(-8355585);
        colors.add(-8323073);
        colors.add(-8323200);


        ArrayList<tggImageEntity> imageList = new ArrayList<>();
        imageList.add(new tggImageEntity("https://gtms04.alicdn.com/tps/i4/T1Sa1dFuJaXXaESgf7-520-500.png"));
        imageList.add(new tggImageEntity("https://gtms04.alicdn.com/tps/i4/T1Sa1dFuJaXXaESgf7-520-500.png"));
        imageList.add(new tggImageEntity("https://gtms04.alicdn.com/tps/i4/T1Sa1dFuJaXXaESgf7-520-500.png"));

        viewPager.setImageResources(imageList, new ShipImageViewPager.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {

            }
        });

        viewPager.setImageCycleViewScrollListener(new ShipImageViewPager.ImageCycleViewScrollListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChanged(colors.get(position));
                }

            }

            @Override
            public void onPageScrolled(int currentPostion, int nextPostion, float positionOffsets) {
                if (pageChangeListener != null) {
                    // positionOffsets is how far the swipe has gone between the two pages, and it
                    // is passed as the weight for blending their two colors.
                    pageChangeListener.onPageChanged(ColorUtils.blendColor(colors.get(currentPostion),
                            colors.get(nextPostion), positionOffsets));
                }
            }
        });
    }

    public interface ViewPageChangeListener {
        void onPageChanged(int color);
    }

    public void setPageChangeListener(ViewPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }
}
