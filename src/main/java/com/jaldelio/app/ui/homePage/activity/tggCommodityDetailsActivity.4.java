package com.jaldelio.app.ui.homePage.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseCommodityDetailsActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggVideoInfoBean;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.tggAlibcManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.AppCheckUtils;
import com.commonlib.util.CheckBeiAnUtils;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.NumberUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientTextView;
import com.commonlib.widget.barrageview.BarrageBean;
import com.commonlib.widget.barrageview.BarrageView;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggCollectStateEntity;
import com.jaldelio.app.entity.commodity.tggCommodityBulletScreenEntity;
import com.jaldelio.app.entity.commodity.tggCommodityShareEntity;
import com.jaldelio.app.entity.commodity.tggCommodityTaobaoUrlEntity;
import com.jaldelio.app.entity.commodity.tggPddShopInfoEntity;
import com.jaldelio.app.entity.commodity.tggZeroBuyEntity;
import com.jaldelio.app.entity.tggSuningUrlEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.util.tggCommodityDetailShareUtil;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/android/CommodityDetailsPage")
public class tggCommodityDetailsActivity extends tggBaseCommodityDetailsActivity {

    @BindView(R.id.loading_toolbar_close_back)
    View loading_toolbar_close_back;
    @BindView(R.id.toolbar_close_more)
    View toolbar_close_more;
    @BindView(R.id.toolbar_open_more)
    View toolbar_open_more;
    @BindView(R.id.ll_root_top)
    View ll_root_top;
    @BindView(R.id.go_back_top)
    ImageView go_back_top;
    @BindView(R.id.goods_like_recyclerView)
    RecyclerView goods_like_recyclerView;
    /********************分享按钮******************/
    private RoundGradientTextView shareButton, shareButton2, buyButton;
    private TextView collectButton;
    private TextView priceTextView;
    /********************分享按钮******************/

    String commodityId;
    private String picUrl;
    private String activityUrl;
    private String discountText;
    private String searchId;
    private String quanId;
    String brokerageText = "";
    String discountPrice = "";
    String promoText = "";
    String finalPrice = "";
    String couponAmount = "";
    String brandLogo = "";
    String memberPriceText = "";
    String extraInfo;
    tggSuningUrlEntity suningUrlEntity;
    tggPddShopInfoEntity.ListBean pddShopInfo;
    tggVideoInfoBean videoInfo;

    ArrayList<String> imageUrls = new ArrayList<>();
    long lastRequestTime = 0;
    private boolean beiAnPassed;
    private int commodityType2 = 1;
    private int goodsSource;
    private String relationId;
    private boolean isCollected = false;

    /********************备案******************/
    private boolean beiAnChecked;
    /********************备案******************/

    Drawable collectedIcon;
    Drawable bottomIcon;
    tggDialogManager dialogManager;
    private String cachedText = "";

    private int loadAttempts = 0;

    @BindView(R.id.barrageView)
    BarrageView barrageView;

    private boolean priceLoaded = false;
    boolean couponDialogShowing;

    String commodityName = "";

    private String couponAmountText = "";
    private String couponPeriodText = "";

    interface OnPddUrlListener {
        void onUrlReady();
    }

    private void bindButtons(String commodityPrice, String finalPrice) {
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        if (appcfg == null) {
            appcfg = new tggAppConfigEntity.Appcfg();
        }
        String shareBtnText = appcfg.getGoodsinfo_share_btn_text();
        String shareBtnBgColor = appcfg.getGoodsinfo_share_bg_color();
        String shareBtnBgEndColor = appcfg.getGoodsinfo_share_bg_end_color();
        String buyBtnText = appcfg.getGoodsinfo_buy_btn_text();
        String buyBtnBgColor = appcfg.getGoodsinfo_buy_bg_color();
        String buyBtnBgEndColor = appcfg.getGoodsinfo_buy_bg_end_color();
        String buyBtnMoney = appcfg.getGoodsinfo_buy_btn_money();
        if (TextUtils.isEmpty(shareBtnText)) {
            shareBtnText = "分享";
        }

        if (TextUtils.isEmpty(buyBtnText)) {
            buyBtnText = "购买";
        }

        if (AppConfigManager.getInstance().isShielded()) {
            shareBtnText = "分享";
            buyBtnText = "购买";
        }

        boolean isCloseShare = AppConfigManager.getInstance().isShielded();

        if (isCloseShare) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
        }
        buyButton.setVisibility(View.VISIBLE);

        this.finalPrice = finalPrice;

        String formattedPrice = StringUtils.nullToEmpty(commodityPrice);
        if (StringUtils.parseDouble(commodityPrice) > 0) {
            setSizedText(shareButton, StringUtils.nullToEmpty(shareBtnText), "\n","￥" + formattedPrice, 12, 14, 14
            );
        } else {
            shareButton.setText(StringUtils.nullToEmpty(shareBtnText));
        }
        String couponPrice = StringUtils.nullToEmpty(finalPrice);

        if (StringUtils.parseDouble(finalPrice) > 0) {
            if (!TextUtils.isEmpty(couponAmountText)) {
                buyButton.setText(couponAmountText + "\n" + couponPeriodText);
            } else {
                String buyDisplayPrice = couponPrice;
                if (!TextUtils.isEmpty(couponAmount) && !couponAmount.equals("0")) {
                    if (TextUtils.equals(buyBtnMoney, "2")) {
                        buyDisplayPrice = NumberUtils.add(couponAmount, couponPrice);
                    }
                }
                setSizedText(buyButton, StringUtils.nullToEmpty(buyBtnText), "\n", "￥" + buyDisplayPrice, 12, 14, 14);
            }
        } else {
            buyButton.setText(StringUtils.nullToEmpty(buyBtnText));
        }
        float radius = 19.0f;
        shareButton.setRadius(radius, 0, 0, radius);
        buyButton.setRadius(isCloseShare ? radius : 0, radius, radius, isCloseShare ? radius : 0);
        shareButton.setGradientColor(ColorUtils.parseColor(shareBtnBgColor, ColorUtils.parseColor("#222222")),
                ColorUtils.parseColor(shareBtnBgEndColor, ColorUtils.parseColor("#333333")));

        buyButton.setGradientColor(ColorUtils.parseColor(buyBtnBgColor, ColorUtils.parseColor("#e62828")),
                ColorUtils.parseColor(buyBtnBgEndColor, ColorUtils.parseColor("#ff5a3c")));

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        CheckBeiAnUtils.getInstance().checkBeiAn(mContext, commodityType2, new CheckBeiAnUtils.BeiAnListener() {
                            @Override
                            public boolean isChecked() {
                                return beiAnChecked;
                            }

                            @Override
                            public void showLoading() {

                            }

                            @Override
                            public void dismissLoading() {

                            }

                            @Override
                            public void onPass() {
                                beiAnChecked = true;
                                shareGoods();
                            }
                        });

                    }
                });
            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        onBuyClick();
                    }
                });

            }
        });

        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        toggleCollect();
                    }
                });
            }
        });

        priceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.goMainPage(mContext);
            }
        });

        bindShareButtonClick();
    }

    private void setSizedText(TextView tv, String text1, String separator, String text2, int
            size1, int size2, int size3) {
        SpannableString spannableString = new SpannableString(text1 + separator + text2);
        spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.dip2px(mContext, size1)), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.dip2px(mContext, size2)), text1.length(), (text1 + separator).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.dip2px(mContext, size3)), (text1 + separator).length(), (text1 + separator + text2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    @OnClick({R.id.loading_toolbar_close_back, R.id.toolbar_close_back, R.id.toolbar_open_back, R.id.toolbar_close_more, R.id.toolbar_open_more, R.id.go_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_top:
                goods_like_recyclerView.scrollToPosition(0);
                break;
            case R.id.loading_toolbar_close_back:
            case R.id.toolbar_close_back:
            case R.id.toolbar_open_back:
                finish();
                break;
            case R.id.toolbar_close_more:
            case R.id.toolbar_open_more:
                List<tggRouteInfoBean> routeItemList = new ArrayList<>();
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_home, 24, "native", "HomePage", "首页"));
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_search, 24, "native", "SearchPage", "搜索"));
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_footprint, 24, "native_center", "FootprintPage", "足迹"));
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_collect, 24, "native_center", "CollectPage", "收藏"));
                tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
                int is_show_new_fans = appcfg != null ? appcfg.getGoodsinfo_function_fans_switch() : 0;
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_fans, 24, "native_center",
                        is_show_new_fans == 0 ? "FansListPage" :
                                "NewFansPage", "粉丝"));
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_order, 24, "native_center", "OrderMenuPage", "订单"));
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_msg, 24, "native_center", "MsgPage", "消息"));
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_setting, 24, "native_center", "SettingPage", "设置"));

                tggDialogManager dialogManager = tggDialogManager.getInstance(mContext);
                dialogManager.showGoodsMoreDialog(ll_root_top, routeItemList, new tggDialogManager.OnGoodsMoreBtClickListener() {
                    @Override
                    public void onItemClick(tggRouteInfoBean routeItem, int pos) {
                        PageManager.goRoute(mContext, routeItem);
                    }
                });
                break;
        }
    }

    private int getDetailStyle() {
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        if (appcfg != null) {
            if (appcfg.getDetail_style() == 99) {
                String exchangeType = appcfg.getExchange_switch();
                if (TextUtils.equals(exchangeType, "0")) {//默认样式1
                    return 1;
                }
            }
            return appcfg.getDetail_style();
        }
        return 0;
    }

    private void updateCollectButton(boolean isCollected) {
        if (getDetailStyle() == 99) return;
        if (isCollected) {
            collectButton.setCompoundDrawables(null, collectedIcon, null, null);
            collectButton.setText("收藏");
            collectButton.setTextColor(ColorUtils.parseColor("#F15252"));
        } else {
            collectButton.setCompoundDrawables(null, bottomIcon, null, null);
            collectButton.setText("收藏");
            collectButton.setTextColor(ColorUtils.parseColor("#666666"));
        }
    }

    private void loadBarrage() {
        int barrageSwitch = AppConfigManager.getInstance().getAppcfg().getDetail_barrage();
        if (barrageSwitch == 0) {
            return;
        }
        RequestManager.commodityBulletScreen(new SimpleHttpCallback<tggCommodityBulletScreenEntity>(mContext) {
            @Override
            public void success(tggCommodityBulletScreenEntity entity) {
                super.success(entity);
                barrageView.setDataList(convertBarrages(entity));
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    private List<BarrageBean> convertBarrages(tggCommodityBulletScreenEntity entity) {
        if (entity == null || entity.getData() == null) {
            return null;
        }

        List<BarrageBean> barrages = new ArrayList<>();
        for (tggCommodityBulletScreenEntity.BulletScreenInfo bulletScreenInfo : entity.getData()) {
            barrages.add(new BarrageBean(bulletScreenInfo.getAvatar(), bulletScreenInfo.getMsg()));
        }

        return barrages;
    }

    private void showCouponDialog() {
        couponDialogShowing = true;
        dialogManager = tggDialogManager.getInstance(mContext);
        dialogManager.showCouponLinkDialog(commodityType2, finalPrice, couponAmount, new tggDialogManager.CouponLinkDialogListener() {
            @Override
            public void onDismiss() {
                couponDialogShowing = false;
            }
        });
    }

    private void dismissCouponDialog() {
        if (dialogManager != null) {
            dialogManager.dismissDialog();
        }
    }

    /**
     * 拼多多授权提示弹窗
     */
    private void showPddAuthDialog(tggDialogManager.OnBeiAnTipDialogListener onBeiAnTipDialogListener) {
        tggDialogManager.getInstance(mContext).showBeiAnTipDialog(4, onBeiAnTipDialogListener);
    }

    private void onBuyClick() {
        handleBuyFlow(false);
    }

    private void handleBuyFlow(final boolean isAutoOpen) {
        lastRequestTime = System.currentTimeMillis();
        switch (commodityType2) {
            case 1:
            case 2:
                CheckBeiAnUtils.getInstance().checkBeiAn(mContext, commodityType2, new CheckBeiAnUtils.BeiAnListener() {
                    @Override
                    public boolean isChecked() {
                        return beiAnChecked;
                    }

                    @Override
                    public void showLoading() {
                        showProgressDialog();
                    }

                    @Override
                    public void dismissLoading() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onPass() {
                        showCouponDialog();
                        beiAnChecked = true;
                        requestCouponUrl(isAutoOpen);
                    }
                });
                return;
            case 3:
                showCouponDialog();
                openWithDelay(isAutoOpen);
                return;
            case 4:
                if (isZeroPriceType()) {
                    showCouponDialog();
                    openPddGoods(isAutoOpen);
                } else if (!TextUtils.isEmpty(memberPriceText) && beiAnPassed) {
                    showCouponDialog();
                    openPddGoods(isAutoOpen);
                } else {
                    showProgressDialog();
                    requestPddUrl(true, new OnPddUrlListener() {
                        @Override
                        public void onUrlReady() {
                            if (beiAnPassed) {
                                showCouponDialog();
                                openPddGoods(isAutoOpen);
                            } else {
                                showPddAuthDialog(new tggDialogManager.OnBeiAnTipDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        showCouponDialog();
                                        openPddGoods(isAutoOpen);
                                    }
                                });
                            }
                        }
                    });
                }
                return;
            case 9:
                showCouponDialog();
                openZhe800Goods(isAutoOpen);
                return;
            case 11:
                showCouponDialog();
                openHuaweiGoods(isAutoOpen);
                return;
            case 12:
                showCouponDialog();
                openWelfareGoods(isAutoOpen);
                return;
        }
    }

    private void requestCouponUrl(boolean isAutoOpen) {
        if (!TextUtils.isEmpty(cachedText)) {
            openCouponAfterDelay(isAutoOpen);
            return;
        }
        if (!isZeroPriceType()) {

            RequestManager.getTaobaoUrl(commodityId, "Android", goodsSource + "",
                    "", quanId, 0, 0, "", "", "", new SimpleHttpCallback<tggCommodityTaobaoUrlEntity>(mContext) {
                        @Override
                        public void success(tggCommodityTaobaoUrlEntity entity) {
                            super.success(entity);
                            dismissProgressDialog();
                            cachedText = entity.getCoupon_click_url();
                            brandLogo = entity.getTbk_pwd();
                            openCouponAfterDelay(isAutoOpen);
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                            ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                            dismissCouponDialog();
                        }
                    });
        } else {
            RequestManager.getZeroBuyUrl(promoText, new SimpleHttpCallback<tggZeroBuyEntity>
                    (mContext) {
                @Override
                public void success(tggZeroBuyEntity entity) {
                    super.success(entity);
                    dismissProgressDialog();
                    cachedText = entity.getCoupon_url();
                    openCouponAfterDelay(isAutoOpen);
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                    dismissCouponDialog();
                }
            });
        }
    }

    // 券链接弹窗至少显示两秒后再打开商品，弹窗已关闭则不打开
    private void openCouponAfterDelay(final boolean isAutoOpen) {
        long delay = System.currentTimeMillis() - lastRequestTime;
        if (delay < 2000L) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (!couponDialogShowing) return;
                    openItemDetail(cachedText, isAutoOpen);
                }
            }, 2000L - delay);
        } else {
            if (!couponDialogShowing) return;
            openItemDetail(cachedText, isAutoOpen);
        }
    }

    private void openItemDetail(String url, boolean isAutoLoading) {
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        if (AppConfigManager.getInstance().isShielded()) {
            if (!AppCheckUtils.isAppInstalled(mContext,
                    AppCheckUtils.PackNameValue.TaoBao)) {
                PageManager.openWebPage(mContext,
                        "https://item.taobao.com/item.htm?id=" + commodityId, "详情");
                return;
            }
        }
        if (TextUtils.equals(appcfg.getItem_opentype(), "taobaoapp")) {
            if (isAutoLoading) {
                tggAlibcManager.getInstance(mContext).openTaobaoAppById(commodityId);
            } else {
                tggAlibcManager.getInstance(mContext).openTaobaoAppByUrl(url);
            }
        } else {
            if (isAutoLoading) {
                tggAlibcManager.getInstance(mContext).openDetailById(commodityId);
            } else {
                tggAlibcManager.getInstance(mContext).openDetailByUrl(url);
            }
        }
    }

    private void shareGoods() {
        showProgressDialog();
        setButtonsEnabled(false);
        new tggCommodityDetailShareUtil(mContext, commodityType2, commodityId, quanId, brokerageText, activityUrl, picUrl, searchId, relationId, goodsSource).getShareInfo(false, false, new tggCommodityDetailShareUtil.OnShareListener() {
            @Override
            public void onSuccess(tggCommodityShareEntity entity) {
                setButtonsEnabled(true);
                dismissProgressDialog();
                showShareDialog(entity);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(mContext, msg);
                setButtonsEnabled(true);
                dismissProgressDialog();
            }
        });
    }

    private void setButtonsEnabled(boolean enabled) {
        if (getDetailStyle() != 1) {
            shareButton.setEnabled(enabled);
        } else {
            shareButton2.setEnabled(enabled);
        }
    }

    private void refreshCollectState() {
        RequestManager.isCollect(commodityId, commodityType2, new SimpleHttpCallback<tggCollectStateEntity>(mContext) {
            @Override
            public void success(tggCollectStateEntity entity) {
                super.success(entity);
                int state = entity.getIs_collect();
                isCollected = state == 1;
                updateCollectButton(isCollected);
            }
        });
    }

    private void toggleCollect() {
        final int targetAction = isCollected ? 0 : 1;
        showLoadingDialog(true);
        RequestManager.collect(targetAction, commodityId, commodityType2, relationId, searchId, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                isCollected = targetAction == 1;
                if (isCollected) {
                    ToastUtils.show(mContext, "收藏成功");
                } else {
                    ToastUtils.show(mContext, "取消收藏");
                }

                updateCollectButton(isCollected);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, "收藏失败");
            }
        });
    }
}
