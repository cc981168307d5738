/*
 * Feeds the classic home grid from one list, choosing each cell by view type. createItemHolder
 * builds a bare vertical LinearLayout for the modules cell, an inflated ad container for ad cells,
 * or the base's cell for goods, and bindItem then fills each one. All ad cells share one cached ad
 * in listAd: the first ad bind requests it, and the callback either rebinds that cell to show the
 * ad or removes the cell. applySpanSizeLookup must be set on the grid for the full-width cells,
 * and destroyAds releases the cached ad.
 */
package com.jaldelio.app.ui.homePage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.widget.ViewHolder;
import com.hjy.moduletencentad.TencentAdManager;
import com.hjy.moduletencentad.UniAdWraper;
import com.hjy.moduletencentad.listener.TencentNativeLoadListener;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.homePage.fragment.tggHomeTypeFragment;

import java.util.List;

/**
 * The classic home tab's list: its first cell holds the home modules (built by tggHomeTypeFragment.addHomeModules),
 * then the goods; an ad cell shows the ad module's list ad and goes when there is none.
 */
public class tggMainCommodityAdapter extends tggBaseCommodityAdapter {

    /** The cell of the home modules. */
    public static final int VIEW_TYPE_HEADER = 1000;

    private final tggHomeTypeFragment homeTypeFragment;
    /**
     * Shared by every ad cell; it is null until a load succeeds, and null again after destroyAds.
     */
    private UniAdWraper listAd;

    public tggMainCommodityAdapter(Context context, List<tggCommodityInfoBean> list, tggHomeTypeFragment fragment) {
        super(context, R.layout.tggitem_commodity_search_result_2, list);
        this.homeTypeFragment = fragment;
    }

    @Override
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // No layout file is used: the cell is an empty full-width column whose height follows
        // whatever modules are added at bind time.
        if (viewType == VIEW_TYPE_HEADER) {
            LinearLayout modules = new LinearLayout(context);
            modules.setOrientation(LinearLayout.VERTICAL);
            modules.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(context, modules);
        }
        // The ad type constant comes from tggSearchResultCommodityAdapter, so both adapters use
        // the same value.
        if (viewType == tggSearchResultCommodityAdapter.VIEW_TYPE_AD) {
            return new ViewHolder(context, LayoutInflater.from(context).inflate(R.layout.tggitem_tencent_ad_container, parent, false));
        }
        return super.createItemHolder(parent, viewType);
    }

    @Override
    public void bindItem(final ViewHolder holder, tggCommodityInfoBean item) {
        int viewType = holder.getItemViewType();
        if (viewType == VIEW_TYPE_HEADER) {
            // The fragment puts its module views into this cell each time the cell is bound.
            homeTypeFragment.addHomeModules((LinearLayout) holder.itemView);
        } else if (viewType == tggSearchResultCommodityAdapter.VIEW_TYPE_AD) {
            CardView adContainer = holder.getView(R.id.ad_container);
            // A cached ad is shown without a new request, so an ad cell that scrolls back into
            // view reuses the same ad.
            if (listAd != null) {
                TencentAdManager.showListAd(context, adContainer, listAd);
                return;
            }
            TencentAdManager.loadListAd(context, adContainer, new TencentNativeLoadListener() {
                @Override
                public void onLoaded(UniAdWraper ad) {
                    listAd = ad;
                    // The position is read when the callback arrives, because items may have moved
                    // since binding; NO_POSITION, or a non-ad item at that position, means the
                    // holder no longer shows this cell. Example: the ad is still at position 5, so
                    // notifyItemChanged(5) rebinds it and the cached-ad branch shows it.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && getItemViewType(position) == tggSearchResultCommodityAdapter.VIEW_TYPE_AD) {
                        notifyItemChanged(position);
                    }
                }

                @Override
                public void onAdFailed(String errMsg) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && getItemViewType(position) == tggSearchResultCommodityAdapter.VIEW_TYPE_AD) {
                        // With no ad, the cell is removed rather than left empty; listAd stays
                        // null, so a later ad cell asks again.
                        removeItem(position);
                    }
                }
            });
        } else {
            super.bindItem(holder, item);
        }
    }

    /** The modules' cell and ads take the whole row; goods cells as the list type says. */
    public void applySpanSizeLookup(GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = getItemViewType(position);
                if (viewType == VIEW_TYPE_HEADER || viewType == tggSearchResultCommodityAdapter.VIEW_TYPE_AD) {
                    // Two spans cover the whole row only on a two-column grid.
                    return 2;
                }
                return getNormalSpanSize();
            }
        });
    }

    public void destroyAds() {
        // A second call does nothing, and after this call the next ad bind loads a new ad.
        if (listAd != null) {
            listAd.destroy();
            listAd = null;
        }
    }
}
