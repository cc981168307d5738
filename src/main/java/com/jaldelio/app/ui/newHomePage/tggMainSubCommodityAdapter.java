/*
 * Extends the commodity adapter with two extra row kinds: view type 999, an empty-state row that
 * shows loading or an error, and an ad row. getItemViewType maps a bean's stored type to a holder
 * type, createItemHolder inflates the matching layout and bindItem fills it, while
 * applySpanSizeLookup makes 999 rows span both grid columns. Ad rows are sized from the normal
 * item span and filled from a cached ad wrapper, or a load starts when that wrapper is absent. The
 * host calls resumeAds and destroyAds from its lifecycle, and a lazily created handler refreshes
 * or removes the ad at index 4.
 */
package com.jaldelio.app.ui.newHomePage;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.homePage.adapter.tggBaseCommodityAdapter;
import com.jaldelio.app.ui.homePage.adapter.tggSearchResultCommodityAdapter;
import com.hjy.moduletencentad.AD_TYPE;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.hjy.moduletencentad.PangolinAdSdkManager;
import com.hjy.moduletencentad.TencentAdManager;
import com.hjy.moduletencentad.UniAdWraper;
import com.hjy.moduletencentad.listener.PangolinNativeLoadListener;
import com.hjy.moduletencentad.listener.TencentNativeLoadListener;

import java.util.List;

public class tggMainSubCommodityAdapter extends tggBaseCommodityAdapter {
    /**
     * Chosen once, when the first ad row is bound, from the normal span size, and reused for every
     * later ad row.
     */
    private AD_TYPE adType;
    private MyHandler handler;
    /**
     * Cached ad wrappers, one per layout (list or grid) and network; when one is set, bindItem
     * shows it instead of starting a load.
     */
    private UniAdWraper listPangolinAd;
    private UniAdWraper gridPangolinAd;
    private UniAdWraper gridTencentAd;
    private UniAdWraper listTencentAd;

    /**
     * Every holder comes from createItemHolder, so 999 rows and ad rows get their own layouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public tggMainSubCommodityAdapter(Context context, List<tggCommodityInfoBean> list) {
        super(context, R.layout.tggitem_commodity_search_result_2, list);
        setItemSpacing(12);
    }

    @Override
    public int getItemViewType(int position) {
        // A stored type of 0 means an ordinary product and maps to the base adapter's
        // normalViewType. Any other stored value, such as 999 or the ad type, is used as is.
        if (dataList.get(position).getViewType() == 0) {
            return normalViewType;
        }
        return dataList.get(position).getViewType();
    }

    @Override
    public void bindItem(ViewHolder holder, tggCommodityInfoBean item) {
        int viewType = holder.getItemViewType();
        if (viewType == 999) {
            EmptyView itemEmptyView = (EmptyView) holder.getView(R.id.empty_view);
            // view_state 1 shows the error view with code 5007 and 2 leaves the view untouched.
            // Any other value, including the 0 set before the first request, shows loading.
            if (item.getView_state() == 1) {
                itemEmptyView.setErrorCode(5007, "");
            } else if (item.getView_state() != 2) {
                itemEmptyView.showLoading();
            }
        } else if (holder.getItemViewType() == tggSearchResultCommodityAdapter.VIEW_TYPE_AD) {
            // Created on the first ad bind, on the binding thread, so it uses that thread's
            // looper.
            if (handler == null) {
                handler = new MyHandler();
            }
            CardView adContainer = (CardView) holder.getView(R.id.ad_container);
            if (adType == null) {
                adType = getNormalSpanSize() == 2 ? AppUnionAdManager.getGridAdType() : AppUnionAdManager.getListAdType();
            }
            // When products take two spans, the ad fills the row at 134 dp tall. Pangolin ads then
            // switch to wrap-content height with rounded corners, 3 dp vertical margins and 6 dp
            // side margins. Tencent ads get square corners and no margins.
            if (getNormalSpanSize() == 2) {
                ViewGroup.LayoutParams layoutParams1 = adContainer.getLayoutParams();
                // The cast assumes ad_container is the item's root view, inflated with the
                // RecyclerView as parent in createItemHolder so that it carries RecyclerView
                // layout params.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutParams1;
                layoutParams.height = ScreenUtils.dp2px(context, 134.0f);
                // -1 equals MATCH_PARENT.
                layoutParams.width = -1;
                switch (adType) {
                    case PANGOLIN:
                        int commonMargin = CommonUtils.dip2px(context, 3f);
                        adContainer.setRadius(CommonUtils.dip2px(context, 5f));
                        layoutParams.topMargin = commonMargin;
                        layoutParams.bottomMargin = commonMargin;
                        layoutParams.rightMargin = layoutParams.leftMargin = commonMargin * 2;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        if (gridPangolinAd != null) {
                            showAd(adContainer, gridPangolinAd);
                        } else {
                            PangolinAdSdkManager.loadGridNativeAd(context, 12, new PangolinNativeLoadListener() {

                            });
                        }
                        break;
                    case TENCENT:
                        adContainer.setRadius(0f);
                        layoutParams.topMargin = 0;
                        layoutParams.bottomMargin = 0;
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;
                        if (gridTencentAd != null) {
                            TencentAdManager.showGridNativeAd(context, adContainer, gridTencentAd);
                        } else {

                            TencentAdManager.loadGridNativeAd(context, adContainer, new TencentNativeLoadListener() {

                            });
                        }
                        break;
                }
            } else if (getNormalSpanSize() == 1) {
                // Single-span ads take half the screen width and that width plus 90 dp as height;
                // on a 1080 px wide screen at density 3 that is 540 by 810 px. Pangolin ads then
                // widen to match the cell, with 3 dp margins on every side.
                ViewGroup.LayoutParams layoutParams1 = adContainer.getLayoutParams();
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutParams1;
                int width = ScreenUtils.getScreenWidth(context) / 2;
                layoutParams.height = width + ScreenUtils.dp2px(context, 90.0f);
                layoutParams.width = width;
                switch (adType) {
                    case PANGOLIN:
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        int commonMargin = CommonUtils.dip2px(context, 3f);
                        adContainer.setRadius(CommonUtils.dip2px(context, 5f));
                        layoutParams.topMargin = commonMargin;
                        layoutParams.bottomMargin = commonMargin;
                        layoutParams.leftMargin = commonMargin;
                        layoutParams.rightMargin = commonMargin;
                        if (listPangolinAd != null) {
                            showAd(adContainer, listPangolinAd);
                        } else {
                            PangolinAdSdkManager.loadListNativeAd(context, new PangolinNativeLoadListener() {

                            });
                        }
                        break;
                    case TENCENT:
                        adContainer.setRadius(0f);
                        layoutParams.topMargin = 0;
                        layoutParams.bottomMargin = 0;
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;
                        if (listTencentAd != null) {
                            TencentAdManager.showListNativeAd(context, adContainer, listTencentAd);
                        } else {
                            TencentAdManager.loadListNativeAd(context, adContainer, new TencentNativeLoadListener() {

                            });
                        }
                        break;
                }
            }

        } else {
            tggCommodityInfoBean model = item;
            bindCommodity(holder, model, holder.getItemViewType());
        }
    }

    /**
     * Message 1000 redraws the row at index 4. Message 1101 removes that row only when it is still
     * an ad, since index 4 is where the fragment inserts the ad on the first page.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    notifyItemChanged(4);
                    break;
                case 1101:
                    List<tggCommodityInfoBean> newList = getDataList();
                    if (newList.size() > 4 && newList.get(4).getViewType() == tggSearchResultCommodityAdapter.VIEW_TYPE_AD) {
                        newList.remove(4);
                        notifyItemRemoved(4);
                    }
                    break;
            }
        }
    }

    /**
     * Requires context to be an Activity because of the cast for the dislike listener. Returns
     * without changes when the wrapper has no view.
     */
    private void showAd(ViewGroup adContainer, @NonNull UniAdWraper wraper) {
        PangolinAdSdkManager.bindDislikeListener(wraper, (Activity) context, new PangolinAdSdkManager.OnClickDislikeListener() {

        });
        View adView = wraper.getAdView();
        if (adView == null) {
            return;
        }
        // A View can have only one parent, so an ad view still held by an earlier container is
        // detached by emptying that container before it is added here. If its parent is not a
        // ViewGroup, nothing is added.
        adContainer.removeAllViews();
        ViewParent parent1 = adView.getParent();
        if (parent1 == null) {
            adContainer.addView(adView);
        } else if (parent1 instanceof ViewGroup) {
            ((ViewGroup) parent1).removeAllViews();
            adContainer.addView(adView);
        }
    }

    @Override
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view;
        // Ad and empty-state layouts are inflated against the parent without attaching, so their
        // roots get RecyclerView layout params. Product items use View.inflate with no parent.
        if (viewType == tggSearchResultCommodityAdapter.VIEW_TYPE_AD) {
            view = LayoutInflater.from(context).inflate(R.layout.tggitem_tencent_ad_container, parent, false);
            return new ViewHolder(context, view);
        } else if (viewType == 999) {
            view = LayoutInflater.from(context).inflate(R.layout.tggitem_home_sub_empty, parent, false);
            return new ViewHolder(context, view);
        } else {
            view = View.inflate(context, getLayoutId(), null);
            return new ViewHolder(context, view);
        }
    }

    public void applySpanSizeLookup(GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Empty-state rows span both columns of the fragment's two-column grid; every
                // other row, ads included, uses the normal span size.
                if (getItemViewType(position) == 999) {
                    return 2;
                } else {
                    return getNormalSpanSize();
                }
            }
        });
    }

    public void resumeAds() {

        if (gridTencentAd != null) {
            gridTencentAd.resume();
        }

        if (listTencentAd != null) {
            listTencentAd.resume();
        }
    }

    /**
     * Destroys each of the four cached wrappers that is set.
     */
    public void destroyAds() {
        if (listPangolinAd != null) {
            listPangolinAd.destroy();
        }
        if (gridPangolinAd != null) {
            gridPangolinAd.destroy();
        }
        if (gridTencentAd != null) {
            gridTencentAd.destroy();
        }
        if (listTencentAd != null) {
            listTencentAd.destroy();
        }
    }
}
