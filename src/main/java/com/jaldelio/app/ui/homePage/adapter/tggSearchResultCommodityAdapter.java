/*
 * RecyclerView adapter that renders commodity search results in linear, grid or horizontal layouts
 * and can host one native ad slot in the list. getItemViewType takes each bean's own view type, or
 * layoutType when that is 0; onCreateViewHolder inflates the matching layout and bindData fills
 * it, handing ad rows to bindFullWidthAd or bindGridAd. Ad loads finish asynchronously and report
 * through a Handler: one message refreshes position 4, the other removes the ad bean at position
 * 4, so the ad is expected at the fifth place in the data list. Loaded ads are cached per layout
 * and ad type and reused on later binds until releaseAds destroys them.
 */
package com.jaldelio.app.ui.homePage.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.PicSizeUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.LoadingDialog;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggVipshopUrlEntity;
import com.jaldelio.app.manager.PageManager;
import com.hjy.moduletencentad.AD_TYPE;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.hjy.moduletencentad.PangolinAdSdkManager;
import com.hjy.moduletencentad.TencentAdManager;
import com.hjy.moduletencentad.UniAdWraper;
import com.hjy.moduletencentad.listener.PangolinNativeLoadListener;
import com.hjy.moduletencentad.listener.TencentNativeLoadListener;

import java.util.List;

public class tggSearchResultCommodityAdapter extends RecyclerViewBaseAdapter<tggCommodityInfoBean> {

    /**
     * View type codes returned by getItemViewType; a bean's own nonzero view type, such as
     * VIEW_TYPE_AD, overrides the layout-wide one.
     */
    public static int VIEW_TYPE_HORIZONTAL = 10;
    public static int VIEW_TYPE_LINEAR = 1;
    public static int VIEW_TYPE_GRID = 2;
    public static int PAGE_SIZE = 20;
    public static int VIEW_TYPE_AD = 101;
    /**
     * Layout-wide view type used for beans whose own view type is 0; it also selects the branch
     * taken in bindData, configureSpanSize and the ad binding, and setGridMode changes it together
     * with a full rebind.
     */
    public int layoutType = VIEW_TYPE_LINEAR;
    /**
     * Read in bindData; setShowStoreName does not notify the adapter, so only rows bound
     * afterwards pick up a change.
     */
    public boolean showStoreName = true;
    /**
     * Created lazily by ensureLoadingDialog and reused for every show and hide.
     */
    private LoadingDialog loadingDialog;
    /**
     * Read only when a grid holder is created, so a later change does not resize photos in holders
     * that already exist.
     */
    private int spacing = 12;//网格间距（单位dp）

    /**
     * Bound to the thread that creates it, which is bindData on the UI thread, so messages posted
     * from ad-load callbacks are handled where adapter notifications are allowed.
     */
    private class MyHandler extends Handler {
        public MyHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // An ad finished loading: rebind position 4, where the ad row sits, so the newly
                // attached ad view is drawn.
                case 1000:
                    notifyItemChanged(4);
                    break;
                case 1101://无广告，移除广告位置
                    List<tggCommodityInfoBean> list = getDataList();
                    String debugLog = "";
                    for (int i = 0; i < list.size(); i++) {
                        tggCommodityInfoBean bean = list.get(i);
                        debugLog += bean.getSubTitle() + ",";
                    }
                    // Both checks make repeats harmless: with 4 or fewer items nothing happens,
                    // and after one removal a second message finds a commodity at index 4 and
                    // leaves it in place.
                    if (list.size() > 4 && list.get(4).getViewType() == VIEW_TYPE_AD) {//第5个位置，是广告
                        list.remove(4);
                        notifyItemRemoved(4);
                    }
                    break;
            }
        }
    }

    /**
     * Cached ad wrappers, one per ad source and layout, so rebinding the ad row reuses a loaded ad
     * instead of loading again; destroyed by releaseAds.
     */
    private UniAdWraper pangolinListAd, tencentListAd, pangolinGridAd, tencentGridAd;
    /**
     * Resolved once on the first ad bind, from the list type or the grid type depending on which
     * layout bound first, then used by both bind methods.
     */
    private AD_TYPE adType;
    /**
     * Created on the first ad-row bind; every ad callback checks it for null before posting.
     */
    private MyHandler handler;

    /**
     * Package-level bridges that let TggSearchResultCommodityAdapterVipshopUrlOnLogin, in the same
     * package, drive the private loading dialog.
     */
    static void showLoadingOf(tggSearchResultCommodityAdapter adapter) {
        adapter.showLoading();
    }

    static void hideLoadingOf(tggSearchResultCommodityAdapter adapter) {
        adapter.hideLoading();
    }

    /**
     * Uses the linear item layout as the base adapter's default layout, with layoutType left at
     * VIEW_TYPE_LINEAR.
     */
    public tggSearchResultCommodityAdapter(Context context, List<tggCommodityInfoBean> list) {
        super(context, R.layout.tggitem_commodity_search_result_1_new, list);
    }

    /**
     * The layoutType given here applies to beans with view type 0, e.g. VIEW_TYPE_HORIZONTAL for a
     * horizontal strip.
     */
    public tggSearchResultCommodityAdapter(Context context, List<tggCommodityInfoBean> list, int layoutType) {
        super(context, R.layout.tggitem_commodity_search_result_1_new, list);
        this.layoutType = layoutType;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * true selects VIEW_TYPE_GRID and false VIEW_TYPE_LINEAR; notifyDataSetChanged makes the list
     * query view types again and rebind every row.
     */
    public void setGridMode(boolean type) {
        if (type) {
            layoutType = VIEW_TYPE_GRID;
        } else {
            layoutType = VIEW_TYPE_LINEAR;
        }
        notifyDataSetChanged();
    }

    public void setShowStoreName(boolean show) {
        this.showStoreName = show;
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position).getViewType() == 0) {
            return layoutType;
        } else {
            return dataList.get(position).getViewType();
        }
    }

    /**
     * Hook for subclasses: returning false skips all binding for that row, leaving the holder's
     * previous content in place.
     */
    protected boolean canBindItem(ViewHolder holder, tggCommodityInfoBean item) {
        return true;
    }

    @Override
    public void bindData(ViewHolder holder, final tggCommodityInfoBean bean) {
        if (!canBindItem(holder, bean)) {
            return;
        }

        // Ad rows carry no commodity data, so only the container is bound and the method returns
        // before any commodity views are looked up.
        if (holder.getItemViewType() == VIEW_TYPE_AD) {
            // The handler must exist before the ad load starts, because the load callbacks post
            // messages only when it is non-null.
            if (handler == null) {
                handler = new MyHandler();
            }
            CardView adContainer = holder.getView(R.id.ad_container);
            // Only linear and grid layouts fill the ad container; any other layoutType leaves it
            // empty.
            if (layoutType == VIEW_TYPE_LINEAR) {
                bindFullWidthAd(adContainer);
            } else if (layoutType == VIEW_TYPE_GRID) {
                bindGridAd(adContainer);
            }
            return;
        }

        ImageView iv_logo_video = holder.getView(R.id.iv_logo_video);
        // The video badge appears for any non-empty is_video other than "0".
        if (!TextUtils.isEmpty(bean.getIs_video()) && !TextUtils.equals(bean.getIs_video(), "0")) {
            iv_logo_video.setVisibility(View.VISIBLE);
        } else {
            iv_logo_video.setVisibility(View.GONE);
        }

        ImageView photoImageView = holder.getView(R.id.iv_commodity_photo);
        String photoUrl = StringUtils.nullToEmpty(bean.getPicUrl());
        TextView commodityNameTextView = holder.getView(R.id.tv_commodity_name);
        String name = StringUtils.nullToEmpty(bean.getName());
        // The title gets an icon chosen from the web type; a null name is turned into an empty
        // string first.
        CharSequence spannableStringBuilder = String2SpannableStringUtil.getTitleWithIcon(context, name, bean.getWebType());
        commodityNameTextView.setText(spannableStringBuilder);

        // Parsed with 0.0 as the fallback value; only a value above 0, e.g. "5" giving 5.0, shows
        // the coupon view.
        float coupon = StringUtils.parseFloat(bean.getCoupon(), 0.0f);
        if (coupon > 0) {
            holder.setVisible(R.id.ll_commodity_coupon_view, View.VISIBLE);
            holder.setText(R.id.view_commodity_coupon, StringUtils.nullToEmpty(bean.getCoupon()));
        } else {
            holder.setVisible(R.id.ll_commodity_coupon_view, View.GONE);
            holder.setText(R.id.view_commodity_coupon, StringUtils.nullToEmpty(bean.getCoupon()));
        }

        holder.setText(R.id.tv_commodity_real_price, StringUtils.nullToEmpty(bean.getRealPrice()));
        // The original price gets a leading currency sign here, while the real price above is
        // shown as given.
        String originalPrice = "￥" + StringUtils.nullToEmpty(bean.getOriginalPrice());

        TextView storeNameView = holder.getView(R.id.tv_commodity_store_name);
        // The null check lets layouts without a store name view bind without failing.
        if (null != storeNameView) {
            storeNameView.setText(bean.getStoreName());
            if (!showStoreName) {
                storeNameView.setVisibility(View.GONE);
            } else {
                storeNameView.setVisibility(View.VISIBLE);
            }
        }

        // May be null in layouts without a sales view; the web-type block at the end checks it
        // before changing sales visibility.
        TextView salesNumView = holder.getView(R.id.tv_commodity_sales);

        // The linear and grid branches differ only in image loading: linear draws the photo
        // rounded with radius 5, grid draws it plain.
        if (layoutType == VIEW_TYPE_LINEAR) {
            ImageLoader.loadRoundImage(context, photoImageView, PicSizeUtils.getResizedUrl(photoUrl), 5, R.drawable.ic_pic_default);
            TextView originPriceTextView = holder.getView(R.id.tv_commodity_original_price);
            originPriceTextView.setText(originalPrice);
            originPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setText(R.id.tv_commodity_sales, "已售" + StringUtils.formatNumber((bean.getSalesNum())));
            // Brokerage shows only when nonzero, as the configured label, a currency sign and the
            // value, e.g. label X and brokerage 1.20 give X￥1.20.
            if (AppConstants.isNonZeroValue(bean.getBrokerage())) {//赚
                String fan_price_text = AppConfigManager.getInstance().getAppcfg().getFan_price_text();
                holder.setVisible(R.id.tv_commodity_brokerage, View.VISIBLE);
                holder.setText(R.id.tv_commodity_brokerage, fan_price_text + "￥" + bean.getBrokerage());
            } else {
                holder.setVisible(R.id.tv_commodity_brokerage, View.GONE);
            }

            // Web type 11 replaces the sales count with a member price, which is hidden when empty
            // or "0"; other types show sales and hide the member price.
            if (bean.getWebType() == 11) {//显示会员价
                holder.getView(R.id.tv_commodity_sales).setVisibility(View.GONE);
                String member_price = bean.getMember_price();
                if (TextUtils.isEmpty(member_price) || TextUtils.equals(member_price, "0")) {
                    holder.getView(R.id.view_black_price).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.view_black_price).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_black_price, StringUtils.nullToEmpty("￥" + member_price));
                }
            } else {
                holder.getView(R.id.tv_commodity_sales).setVisibility(View.VISIBLE);
                holder.getView(R.id.view_black_price).setVisibility(View.GONE);
            }

        } else if (layoutType == VIEW_TYPE_GRID) {
            // Same steps as the linear branch, but the photo is loaded without rounding, at the
            // height set in onCreateViewHolder.
            ImageLoader.load(context, photoImageView, PicSizeUtils.getResizedUrl(photoUrl), R.drawable.ic_pic_default);
            TextView originPriceTextView = holder.getView(R.id.tv_commodity_original_price);
            originPriceTextView.setText(originalPrice);
            originPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setText(R.id.tv_commodity_sales, "已售" + StringUtils.formatNumber((bean.getSalesNum())));
            if (AppConstants.isNonZeroValue(bean.getBrokerage())) {//赚
                String fan_price_text = AppConfigManager.getInstance().getAppcfg().getFan_price_text();
                holder.setVisible(R.id.tv_commodity_brokerage, View.VISIBLE);
                holder.setText(R.id.tv_commodity_brokerage, fan_price_text + "￥" + bean.getBrokerage());
            } else {
                holder.setVisible(R.id.tv_commodity_brokerage, View.GONE);
            }

            if (bean.getWebType() == 11) {//显示会员价
                holder.getView(R.id.tv_commodity_sales).setVisibility(View.GONE);
                String member_price = bean.getMember_price();
                if (TextUtils.isEmpty(member_price) || TextUtils.equals(member_price, "0")) {
                    holder.getView(R.id.view_black_price).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.view_black_price).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_black_price, StringUtils.nullToEmpty("￥" + member_price));
                }
            } else {
                holder.getView(R.id.tv_commodity_sales).setVisibility(View.VISIBLE);
                holder.getView(R.id.view_black_price).setVisibility(View.GONE);
            }
        } else if (layoutType == VIEW_TYPE_HORIZONTAL) {
            // Horizontal rows hide the coupon block and show the coupon in tv_commodity_coupon
            // instead, and replace the title set above with the plain name without an icon.
            ImageLoader.loadRoundImage(context, photoImageView, PicSizeUtils.getResizedUrl(photoUrl), 2, R.drawable.ic_pic_default);
            holder.setVisible(R.id.ll_commodity_coupon_view, View.GONE);
            TextView originPriceTextView = holder.getView(R.id.tv_commodity_original_price);
            originPriceTextView.setText(originalPrice);
            originPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            commodityNameTextView.setText(StringUtils.nullToEmpty(bean.getName()));
            // With a coupon, the sales text aligns right to share the row with it; without one it
            // aligns left.
            if (coupon > 0) {
                holder.setVisible(R.id.tv_commodity_coupon, View.VISIBLE);
                holder.setText(R.id.tv_commodity_coupon, StringUtils.nullToEmpty("券 ￥" + bean.getCoupon()));
                salesNumView.setGravity(Gravity.RIGHT);
            } else {
                holder.setVisible(R.id.tv_commodity_coupon, View.GONE);
                holder.setText(R.id.tv_commodity_coupon, StringUtils.nullToEmpty("￥" + bean.getCoupon()));
                salesNumView.setGravity(Gravity.LEFT);
            }

            View fl_space_content = holder.getView(R.id.fl_space_content);
            // Only the first item gets a 10dp left inset; the rest start flush, each keeping 10dp
            // top, 1dp right and 15dp bottom padding.
            if (holder.getAdapterPosition() == 0) {
                fl_space_content.setPadding(CommonUtils.dip2px(context, 10), CommonUtils.dip2px(context, 10),
                        CommonUtils.dip2px(context, 1), CommonUtils.dip2px(context, 15));
            } else {
                fl_space_content.setPadding(0,
                        CommonUtils.dip2px(context, 10),
                        CommonUtils.dip2px(context, 1),
                        CommonUtils.dip2px(context, 15));
            }
            holder.setText(R.id.tv_commodity_sales, "已售" + StringUtils.formatNumber((bean.getSalesNum())));
        }

        // Runs after the layout branches and overrides their visibility choices: web type 9 hides
        // sales and shows the discount in the coupon view, e.g. "8.5" becomes "8.5折", or hides the
        // coupon view when there is no discount.
        if (bean.getWebType() == 9) {
            if (null != salesNumView) {
                holder.setVisible(R.id.tv_commodity_sales, View.GONE);
            }
            holder.setVisible(R.id.view_commodity_coupon_str, View.GONE);
            if (TextUtils.isEmpty(bean.getDiscount())) {
                holder.setVisible(R.id.ll_commodity_coupon_view, View.GONE);
            } else {
                holder.setVisible(R.id.ll_commodity_coupon_view, View.VISIBLE);
                holder.setText(R.id.view_commodity_coupon, bean.getDiscount() + "折");
            }

        } else if (bean.getWebType() == 11) {
            holder.getView(R.id.tv_commodity_sales).setVisibility(View.GONE);
        } else {
            holder.setVisible(R.id.view_commodity_coupon_str, View.VISIBLE);
            if (null != salesNumView) {
                holder.setVisible(R.id.tv_commodity_sales, View.VISIBLE);
            }

        }

        // Tapping the whole row opens the detail page with the commodity id and the bean itself.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.openCommodityDetail(context, bean.getCommodityId(), bean);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            View view = LayoutInflater.from(context).inflate(R.layout.tggitem_tencent_ad_container, parent, false);
            return new ViewHolder(context, view);
        } else if (viewType == VIEW_TYPE_GRID) {
            View view = LayoutInflater.from(context).inflate(R.layout.tggitem_commodity_search_result_2_new, parent, false);
            ImageView photoImageView = view.findViewById(R.id.iv_commodity_photo);
            ViewGroup.LayoutParams layoutParams = photoImageView.getLayoutParams();
            int ww = ScreenUtils.getScreenWidth(context);
            int gap = ScreenUtils.dp2px(context, spacing);
            // The photo height is half the screen width minus the spacing: a 1080px screen with
            // 12dp spacing at density 3 (36px) gives (1080 - 36) / 2 = 522px.
            layoutParams.height = (ww - gap) / 2;
            photoImageView.setLayoutParams(layoutParams);
            return new ViewHolder(context, view);
        } else if (viewType == VIEW_TYPE_HORIZONTAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.tggitem_commodity_horizontal, parent, false);
            return new ViewHolder(context, view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Linear rows take 2 spans and grid rows 1, so with a 2-span manager the list shows one or two
     * items per row; layoutType is read on each lookup, so setGridMode takes effect without
     * installing a new lookup.
     */
    public void configureSpanSize(GridLayoutManager manager) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (layoutType == VIEW_TYPE_LINEAR) {
                    return 2;
                }
                return 1;
            }
        });
    }

    /**
     * The isShowing checks skip a show or dismiss that would have no effect, and
     * ensureLoadingDialog lets either method be the first one called.
     */
    private void showLoading() {
        ensureLoadingDialog();
        if (!loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
    }

    private void hideLoading() {
        ensureLoadingDialog();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismissDialog();
        }
    }

    private void ensureLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, R.style.CommonDialog_none_bg2, null, null);
        }
    }

    /**
     * Sizes the list ad card and fills it from the cached ad or a new load; load results post 1000
     * to refresh position 4 or 1101 to drop the ad row.
     */
    private void bindFullWidthAd(CardView cardView) {
        if (adType == null) {
            adType = AppUnionAdManager.getListAdType();
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();
        // 134dp, or 402px at density 3, is the height the TENCENT card keeps; the PANGOLIN branch
        // replaces it with WRAP_CONTENT.
        layoutParams.height = ScreenUtils.dp2px(context, 134);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        switch (adType) {
            case PANGOLIN:
                int margin = CommonUtils.dip2px(context, 3);
                cardView.setRadius(CommonUtils.dip2px(context, 5));
                layoutParams.topMargin = margin;
                layoutParams.bottomMargin = margin;
                // Side margins are twice the vertical ones: 3dp at density 3 gives 9px top and
                // bottom, 18px left and right.
                layoutParams.leftMargin = layoutParams.rightMargin = margin * 2;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (pangolinListAd != null) {
                    attachAdView(cardView, pangolinListAd);
                } else {
                    // Only a wrapper that has a view is cached and attached; an empty result posts
                    // 1101 so the blank slot is removed.
                    PangolinAdSdkManager.loadListNativeAd(context, 15, new PangolinNativeLoadListener() {
                        @Override
                        public void onLoaded(UniAdWraper ad) {
                            if (ad != null && ad.getAdView() != null) {
                                pangolinListAd = ad;
                                attachAdView(cardView, pangolinListAd);
                                if (handler != null) {
                                    handler.sendEmptyMessage(1000);
                                }
                            } else {
                                if (handler != null) {
                                    handler.sendEmptyMessage(1101);
                                }
                            }
                        }
                    });
                }
                break;
            case TENCENT:
                cardView.setRadius(0);
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                if (tencentListAd != null) {
                    // TENCENT loading is given the card itself, so its callback only caches the
                    // wrapper and requests a refresh of position 4.
                    TencentAdManager.showListAd(context, cardView, tencentListAd);
                } else {
                    TencentAdManager.loadListAd(context, cardView, new TencentNativeLoadListener() {
                        @Override
                        public void onLoaded(UniAdWraper adWrapper) {
                            tencentListAd = adWrapper;
                            if (handler != null) {
                                handler.sendEmptyMessage(1000);
                            }
                        }
                    });
                }
                break;
            // Any other ad type leaves the slot without an ad, so the ad row is removed.
            default:
                if (handler != null) {
                    handler.sendEmptyMessage(1101);
                }
                break;
        }
    }

    private void bindGridAd(CardView cardView) {
        if (adType == null) {
            adType = AppUnionAdManager.getGridAdType();
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();
        // The grid ad card is one column wide plus 90dp for text: on a 1080px screen at density 3,
        // (1080 - 18) / 2 = 531px wide and 531 + 270 = 801px high; PANGOLIN then widens it to
        // MATCH_PARENT.
        int itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 6)) / 2;
        layoutParams.height = itemWidth + ScreenUtils.dp2px(context, 90);
        layoutParams.width = itemWidth;
        switch (adType) {
            case PANGOLIN:
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                int margin = CommonUtils.dip2px(context, 3);
                cardView.setRadius(CommonUtils.dip2px(context, 5));
                layoutParams.topMargin = margin;
                layoutParams.bottomMargin = margin;
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                // Reuses the cached grid ad so binding the row again does not start a new load.
                if (pangolinGridAd != null) {
                    attachAdView(cardView, pangolinGridAd);
                } else {
                    PangolinAdSdkManager.loadGridNativeAd(context, new PangolinNativeLoadListener() {
                        @Override
                        public void onLoaded(UniAdWraper ad) {
                            if (ad != null && ad.getAdView() != null) {
                                pangolinGridAd = ad;
                                attachAdView(cardView, pangolinGridAd);
                                if (handler != null) {
                                    handler.sendEmptyMessage(1000);
                                }
                            } else {
                                if (handler != null) {
                                    handler.sendEmptyMessage(1101);
                                }
                            }
                        }
                    });
                }
                break;
            case TENCENT:
                cardView.setRadius(0);
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                if (tencentGridAd != null) {
                    TencentAdManager.showGridAd(context, cardView, tencentGridAd);
                } else {
                    TencentAdManager.loadGridAd(context, cardView, new TencentNativeLoadListener() {
                        @Override
                        public void onLoaded(UniAdWraper adWrapper) {
                            tencentGridAd = adWrapper;
                            if (handler != null) {
                                handler.sendEmptyMessage(1000);
                            }
                        }
                    });
                }
                break;
            default:
                if (handler != null) {
                    handler.sendEmptyMessage(1101);
                }
                break;
        }
    }

    /**
     * Requires the adapter's context to be an Activity, because of the cast for the dislike
     * listener; choosing a dislike option posts 1101 to remove the ad row.
     */
    private void attachAdView(ViewGroup parent, @NonNull UniAdWraper uniAdWraper) {
        PangolinAdSdkManager.bindDislikeListener(uniAdWraper, (Activity) context, new PangolinAdSdkManager.OnClickDislikeListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(String value, boolean enforce) {
                if (handler != null) {
                    handler.sendEmptyMessage(1101);
                }
            }
        });
        View view = uniAdWraper.getAdView();
        if (view != null) {
            // The card is cleared first so rebinding never leaves two ad views inside it.
            parent.removeAllViews();
            // A View can have only one parent, so a view still attached to an earlier card is
            // detached by clearing that parent before being added here; a parent that is not a
            // ViewGroup leaves the card empty.
            ViewParent viewParent = view.getParent();
            if (viewParent == null) {
                parent.addView(view);
            } else {
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeAllViews();
                    parent.addView(view);
                }

            }

        }

    }

    /**
     * Destroys each cached ad wrapper that has been loaded; call it when the host screen no longer
     * shows the list.
     */
    public void releaseAds() {
        if (pangolinGridAd != null) {
            pangolinGridAd.destroy();
        }
        if (pangolinListAd != null) {
            pangolinListAd.destroy();
        }
        if (tencentListAd != null) {
            tencentListAd.destroy();
        }
        if (tencentGridAd != null) {
            tencentGridAd.destroy();
        }
    }

    /**
     * Callback for the URL info request made in the login listener class, invoked only when the
     * response carries URL info.
     */
    public interface OnVipshopUrlInfoListener {
        public void onUrlInfoLoaded(tggVipshopUrlEntity entity);
    }
}
