package com.jaldelio.app.ui.homePage.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseCommodityDetailsActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.entity.tggGoodsHistoryEntity;
import com.commonlib.entity.tggVideoInfoBean;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggPermissionManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.statusBar.StatusBarUtil;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.RoundGradientTextView;
import com.commonlib.widget.barrageview.BarrageView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggPddShopInfoEntity;
import com.jaldelio.app.entity.commodity.tggPresellInfoEntity;
import com.jaldelio.app.entity.commodity.tggVipshopUrlEntity;
import com.jaldelio.app.entity.goodsList.tggRankGoodsDetailEntity;
import com.jaldelio.app.entity.tggDaTaoKeGoodsImgDetailEntity;
import com.jaldelio.app.entity.tggDetaiCommentModuleEntity;
import com.jaldelio.app.entity.tggDetaiPresellModuleEntity;
import com.jaldelio.app.entity.tggDetailChartModuleEntity;
import com.jaldelio.app.entity.tggDetailHeadImgModuleEntity;
import com.jaldelio.app.entity.tggDetailHeadInfoModuleEntity;
import com.jaldelio.app.entity.tggDetailImgHeadModuleEntity;
import com.jaldelio.app.entity.tggDetailLikeHeadModuleEntity;
import com.jaldelio.app.entity.tggDetailRankModuleEntity;
import com.jaldelio.app.entity.tggDetailShopInfoModuleEntity;
import com.jaldelio.app.entity.tggExchangeConfigEntity;
import com.jaldelio.app.entity.tggSuningUrlEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.homePage.adapter.tggGoodsDetailAdapter;
import com.jaldelio.app.ui.homePage.adapter.tggSearchResultCommodityAdapter;
import com.jaldelio.app.util.tggShareVideoUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/android/CommodityDetailsPage")
public class tggCommodityDetailsActivity extends tggBaseCommodityDetailsActivity {

    //region 视图binding
    @BindView(R.id.go_back_top)
    ImageView go_back_top;
    @BindView(R.id.barrageView)
    BarrageView barrageView;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.mFlDetailBottom)
    ViewStub mFlDetailBottom;
    @BindView(R.id.layout_loading)
    LinearLayout layout_loading;
    @BindView(R.id.iv_ad_show)
    ImageView iv_ad_show;
    @BindView(R.id.goods_like_recyclerView)
    RecyclerView goods_like_recyclerView;
    @BindView(R.id.toolbar_close)
    View toolbar_close;
    @BindView(R.id.ll_root_top)
    View ll_root_top;
    @BindView(R.id.loading_toolbar_close_back)
    View loading_toolbar_close_back;
    @BindView(R.id.toolbar_open)
    View toolbar_open;
    @BindView(R.id.toolbar_open_more)
    View toolbar_open_more;
    @BindView(R.id.toolbar_close_more)
    View toolbar_close_more;
    @BindView(R.id.view_title_top)
    View view_title_top;
    @BindView(R.id.share_goods_award_hint)
    TextView share_goods_award_hint;
    private TextView collectButton;
    private TextView priceTextView;
    private TextView brokerageTextView;
    private RoundGradientTextView shareButton;
    private RoundGradientTextView buyButton;

    private RoundGradientTextView shareButton2;
    private RoundGradientTextView buyButton2;
    //endregion

    private ViewSkeletonScreen skeletonScreen;
    private tggCommodityInfoBean commodityInfo;
    private tggGoodsDetailAdapter detailAdapter;
    private List<tggCommodityInfoBean> commodityList = new ArrayList<>();
    ArrayList<String> imageUrls = new ArrayList<>();

    String commodityId;
    String discountText;
    String finalPrice;
    String adRewardContent = "";
    String adRewardShow = "";
    boolean isPresale;
    private String couponText = "";
    private String pageLinkUrl = "";
    private String pageLinkParam = "";
    private String memberPrice;
    String adRewardPrice = "";
    private String fanPrice;
    private String subsidyPrice;
    private String jdText;
    private String activityUrl;
    private String mallId = "";
    private String shopTitle;
    private String quanId;
    private String sellerName;
    private String storePhoto;
    private String realPrice;
    private String commodityName;
    String commodityIntroduce = "";
    String brokerageText = "";
    String discountPrice = "";
    String promoText = "";
    private String goodsSign;
    private int goodsSource;

    private boolean isCollected;
    private boolean hasCoupon;
    private boolean couponDialogShowing;
    private boolean isBackTopDisabled;
    private boolean dataLoaded;
    private boolean needsRefresh;
    private boolean needShowFirstPic;
    private boolean beiAnChecked;
    private boolean beiAnPassed;
    private boolean includeShopLink;
    private boolean integralTaskAllowed = true;

    private int commodityType;
    private int commodityType2 = 1;
    private int detailModuleCount;

    private String cachedText;
    private String couponAmountText = "";
    private String presellCouponHint = "";
    private String presellPriceLabel = "";
    private String couponPeriodText = "";
    private String couponUrl = "";
    private String shareTemplate = "";
    long lastRequestTime;

    String couponAmount = "";
    String memberPriceText = "";
    String presellEndText = "";

    private String relationId;
    private String searchId;
    private tggExchangeConfigEntity exchangeConfig;
    tggDialogManager dialogManager;

    tggSuningUrlEntity suningUrl;
    tggVipshopUrlEntity.VipUrlInfo vipUrlInfo;
    tggPddShopInfoEntity.ListBean pddShopInfo;
    tggVideoInfoBean videoInfo;
    private String extraText = "";

    String brandLogo;
    Drawable bottomIcon;
    Drawable collectedIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setScreenMode(1);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initView() {
        goodsSource = getIntent().getIntExtra("IS_CUSTOM", 0);
        needsRefresh = false;
        commodityInfo = new tggCommodityInfoBean();
        setStatusBarStyle(3);

        view_title_top.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);

        goods_like_recyclerView.setNestedScrollingEnabled(false);
        showLoadingState();

        collectedIcon = getResources().getDrawable(R.drawable.tggicon_detail_favorite_pressed);
        bottomIcon = getResources().getDrawable(R.drawable.tggicon_detail_favorite_default);
        collectedIcon.setBounds(0, 0, collectedIcon.getIntrinsicWidth(), collectedIcon.getIntrinsicHeight());
        bottomIcon.setBounds(0, 0, collectedIcon.getIntrinsicWidth(), collectedIcon.getIntrinsicHeight());

        int screenHeight = ScreenUtils.getScreenHeight(this.mContext);

        goods_like_recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (goods_like_recyclerView.computeVerticalScrollOffset() == 0) {
                    detailModuleCount = 0;
                }

                detailModuleCount = detailModuleCount + dy;
                if (detailModuleCount <= screenHeight) {
                    toolbar_open.setVisibility(View.VISIBLE);
                    toolbar_close.setVisibility(View.GONE);

                    view_title_top.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    toolbar_open.setVisibility(View.GONE);
                    toolbar_close.setVisibility(View.VISIBLE);

                    view_title_top.setBackgroundColor(getResources().getColor(R.color.white));
                }

                //顶部按钮
                if (isBackTopDisabled) {
                    go_back_top.setVisibility(View.GONE);
                } else if (detailModuleCount >= screenHeight * 2) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });

        commodityIntroduce = getIntent().getStringExtra("commodity_introduce");
        discountPrice = getIntent().getStringExtra("page_from");
        promoText = getIntent().getStringExtra("welfare_ia");
        commodityId = getIntent().getStringExtra("commodity_id");
        commodityType2 = getIntent().getIntExtra("commodity_type", 1);
        relationId = getIntent().getStringExtra("STORY_ID_KEY");
        searchId = getIntent().getStringExtra("PDD_SEARCH_ID_KEY");
        needShowFirstPic = getIntent().getBooleanExtra("need_show_first_pic", false);
        quanId = getIntent().getStringExtra("QUAN_ID");

        tggCommodityInfoBean intentCommodity = (tggCommodityInfoBean) getIntent().getSerializableExtra("commodity_info");
        String picUrl;
        if (intentCommodity != null) {
            commodityType2 = intentCommodity.getWebType();
            picUrl = intentCommodity.getPicUrl();
        } else {
            picUrl = null;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 2);
        goods_like_recyclerView.setLayoutManager(gridLayoutManager);

        commodityList.add(new tggDetailHeadImgModuleEntity(800, 0, picUrl));
        commodityList.add(new tggDetaiPresellModuleEntity(801, 111));
        commodityList.add(new tggDetailHeadInfoModuleEntity(tggGoodsDetailAdapter.getHeadInfoViewType(getDetailStyle()), 0));
        commodityList.add(new tggDetailRankModuleEntity(903, 111));
        commodityList.add(new tggDetailChartModuleEntity(904, 111));
        commodityList.add(new tggDetailShopInfoModuleEntity(905, 111));
        commodityList.add(new tggDetaiCommentModuleEntity(906, 111));
        commodityList.add(new tggDetailImgHeadModuleEntity(907, 111));
        commodityList.add(new tggDetailLikeHeadModuleEntity(909, 111));

        detailAdapter = new tggGoodsDetailAdapter(this.mContext, commodityList, tggSearchResultCommodityAdapter.VIEW_TYPE_GRID, commodityType2, getDetailStyle());
        detailAdapter.setGridLayoutManager(gridLayoutManager);
        detailAdapter.setItemSpacing(18);
        goods_like_recyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnDetailListener(new tggGoodsDetailAdapter.OnDetailListener() {
            @Override
            public void onReloadDetail() {
                dataLoaded = false;
                loadTaobaoDetails();
            }

            @Override
            public void onBuy() {
                onBuyClick();
            }

            @Override
            public void onCopy(String goodsId) {
                copyToClipboard(StringUtils.nullToEmpty(goodsId));
            }

            @Override
            public void onExchange(String goodsId) {
                onExchangeClick(goodsId);
            }

            @Override
            public void onShopClick() {
                if (commodityType2 == 4) {
                    PageManager.openPddShopPage(mContext, mallId, couponText, pddShopInfo);
                } else {
                    PageManager.openShopPage(mContext, pageLinkUrl, pageLinkParam, commodityType2);
                }
            }

            @Override
            public void onSaveVideo(String goodsId) {

                getPermissionManager().checkStoragePermission(new tggPermissionManager.PermissionResultListener() {
                    @Override
                    public void onSuccess() {
                        tggShareVideoUtils.getInstance().shareVideo(tggShareMedia.SAVE_LOCAL, (Activity) mContext, goodsId);
                    }
                });
            }
        });

        initBottomLayout();

        if (intentCommodity != null) {

            subsidyPrice = intentCommodity.getSubsidy_price();
            loadPresellInfo(intentCommodity);
            quanId = intentCommodity.getActivityId();
            goodsSource = intentCommodity.getIs_custom();
            memberPrice = intentCommodity.getMember_price();
            searchId = intentCommodity.getSearch_id();
            relationId = intentCommodity.getStoreId();
            jdText = intentCommodity.getOriginalPrice();
            brokerageText = intentCommodity.getCouponUrl();
            commodityType2 = intentCommodity.getWebType();

            fillShareContent(intentCommodity);
            updateVideo(intentCommodity.getIs_video(), intentCommodity.getVideo_link(), intentCommodity.getPicUrl());

            //图片
            imageUrls.add(intentCommodity.getPicUrl());
            addImages(imageUrls);

            //销量
            String sales = StringUtils.formatNumber(intentCommodity.getSalesNum());
            if (commodityType2 == 9) {
                sales = StringUtils.nullToEmpty(intentCommodity.getDiscount());
            }
            discountText = sales;

            //标题详情
            if (intentCommodity.isShowSubTitle()) {
                updateHeadInfo(intentCommodity.getSubTitle(), intentCommodity.getOriginalPrice(), intentCommodity.getRealPrice(), intentCommodity.getBrokerage(), sales, "");
            } else {
                updateHeadInfo(chooseGoodsTitle(intentCommodity.getName(), intentCommodity.getSubTitle()), intentCommodity.getOriginalPrice(), intentCommodity.getRealPrice(), intentCommodity.getBrokerage(), sales, "");
            }
            realPrice = intentCommodity.getRealPrice();

            //介绍
            updateIntroduce(intentCommodity.getIntroduce());

            //收藏
            isCollected = intentCommodity.isCollect();
            updateCollectButton(isCollected);

            //优惠券
            updateCoupon(intentCommodity.getCoupon(), intentCommodity.getCouponStartTime(), intentCommodity.getCouponEndTime());

            //佣金
            updateBrokerage(intentCommodity.getBrokerage());

            updateHeadMoney(intentCommodity.getUpgrade_money(), intentCommodity.getUpgrade_msg(), intentCommodity.getNative_url());

            //店铺
            updateShopInfo(intentCommodity.getStoreName(), "", intentCommodity.getStoreId());
            layout_loading.setVisibility(View.GONE);
            pageLoading.setVisibility(View.GONE);
            hideSkeleton();

            //浏览足迹添加
            if (commodityType2 == 1 || commodityType2 == 2 || commodityType2 == 12) {
                recordFootPrint(intentCommodity);
            }
        }

        if (AppConfigManager.getInstance().getAppcfg().getGoodsinfo_function_menu_switch() == 1) {
            //功能菜单需要显示
            toolbar_open_more.setVisibility(View.VISIBLE);
            toolbar_close_more.setVisibility(View.VISIBLE);
        } else {
            toolbar_open_more.setVisibility(View.GONE);
            toolbar_close_more.setVisibility(View.GONE);
        }

        updateShareButtonText();

        refreshCollectState();

        requestDailyTask();

        showGoodsInfoPopup();

        initAllModules();
    }

    @Override
    protected void initData() {

        AppConstants.testMode = false;

        if (getDetailStyle() == 99) {
            loadExchangeConfig();
        }


        setCommodityIconByType();

        loadBarrage();

        loadPriceHistory();

        requestGoodsInfo();

        if (commodityType2 != 4) {
            loadGoodsDetail();
        }
    }

    private void loadDaTaoKeDetail() {
        if (commodityType2 != 1 && commodityType2 != 2) {
            return;
        }

        RequestManager.getDaTaoKeGoodsDetail(commodityId, new SimpleHttpCallback<tggRankGoodsDetailEntity>(this.mContext) {
            @Override
            public void success(tggRankGoodsDetailEntity goodsDetailEntity) {
                super.success(goodsDetailEntity);
                for (int i = 0; i < commodityList.size(); i++) {
                    tggCommodityInfoBean commodityInfoBean = commodityList.get(i);
                    if (commodityInfoBean.getViewType() == 903) {
                        if (commodityInfoBean instanceof tggDetailRankModuleEntity) {
                            tggDetailRankModuleEntity entity =
                                    (tggDetailRankModuleEntity) commodityInfoBean;
                            entity.setRankGoodsDetailEntity(goodsDetailEntity);
                            entity.setView_state(0);
                            commodityList.set(i, entity);
                            detailAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }

                String detailImg = goodsDetailEntity.getDetail_pics();
                String taobao_image = goodsDetailEntity.getImgs();

                if (TextUtils.isEmpty(detailImg)) {

                    if (!TextUtils.isEmpty(taobao_image)) {
                        String[] asArray = taobao_image.split(",");
                        List<String> imgList = Arrays.asList(asArray);
                        updateImageList(imgList);
                    }

                } else {
                    Gson gson = new Gson();
                    try {
                        List<tggDaTaoKeGoodsImgDetailEntity> entityList =
                                gson.fromJson(detailImg,
                                        new TypeToken<List<tggDaTaoKeGoodsImgDetailEntity>>() {
                                        }.getType());

                        if (entityList != null && entityList.size() > 0) {
                            List<String> imgList = new ArrayList<>();
                            for (tggDaTaoKeGoodsImgDetailEntity entity : entityList) {
                                imgList.add(entity.getImg());
                            }
                            updateImageList(imgList);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }


    private void loadPriceHistory() {
        if (AppConfigManager.getInstance().getAppcfg().getGoodsinfo_his_price_switch() == 0) {
            return;
        }

        RequestManager.getHistoryContent(commodityId, new SimpleHttpCallback<tggGoodsHistoryEntity>(mContext) {
            @Override
            public void success(tggGoodsHistoryEntity model) {
                super.success(model);


                if (model.getSales_record() != null && model.getSales_record().size() != 0) {

                    for (int i = 0; i < commodityList.size(); i++) {
                        tggCommodityInfoBean commodityInfoBean = commodityList.get(i);
                        if (commodityInfoBean.getViewType() == 904) {

                            if (commodityInfoBean instanceof tggDetailChartModuleEntity) {
                                tggDetailChartModuleEntity entity =
                                        (tggDetailChartModuleEntity) commodityInfoBean;
                                entity.setM_entity(model);
                                entity.setView_state(0);
                                commodityList.set(i, entity);
                                detailAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }

                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }


    private void applyPresellInfo(tggPresellInfoEntity entity) {
        if (entity.getIs_presale() != 1) {
            couponAmountText = "";
            presellCouponHint = "";
            presellPriceLabel = "";
            couponPeriodText = "";
            return;
        }


        couponAmountText = "\u7acb\u5373\u4ed8\u5b9a\u91d1";

        presellCouponHint = "\u8be5\u4f18\u60e0\u5238\u53ef\u7528\u4e8e\u652f\u4ed8\u5c3e\u6b3e\u65f6\u4f7f\u7528";


        presellPriceLabel = "\u9884\u552e\u4ef7";

        couponPeriodText = "\uffe5" + StringUtils.nullToEmpty(entity.getPresale_deposit());

        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);

            if (bean.getViewType() == 801) {

                if (bean instanceof tggDetaiPresellModuleEntity) {
                    tggDetaiPresellModuleEntity moduleEntity = (tggDetaiPresellModuleEntity) bean;
                    moduleEntity.setM_presellInfo(entity);
                    moduleEntity.setView_state(0);
                    commodityList.set(i, moduleEntity);
                    detailAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

    }


    private void loadPresellInfo(tggCommodityInfoBean bean) {
        RequestManager.getGoodsPresellInfo(commodityId, new SimpleHttpCallback<tggPresellInfoEntity>(mContext) {
            @Override
            public void success(tggPresellInfoEntity entity) {
                super.success(entity);
                applyPresellInfo(entity);
                if (entity.getIs_presale() != 1) {
                    return;
                }

                updateHeadInfo(bean.getName(), bean.getOriginalPrice(), bean.getRealPrice(), bean.getBrokerage(), StringUtils.formatNumber(bean.getSalesNum()), "");
                updateBrokerage(bean.getBrokerage());
                updateCoupon(bean.getCoupon(), bean.getCouponStartTime(), bean.getCouponEndTime());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }


    private void recordFootPrint(tggCommodityInfoBean commodityInfo) {
        if (TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            return;
        }

        String brokerage = commodityInfo.getBrokerage();
        brokerage = TextUtils.isEmpty(brokerage) ? "0" : brokerage;

        RequestManager.footPrint(commodityInfo.getCommodityId(),
                commodityInfo.getStoreId(), commodityInfo.getWebType(),
                commodityInfo.getName(),
                commodityInfo.getCoupon(), commodityInfo.getOriginalPrice(),
                commodityInfo.getRealPrice(), commodityInfo.getCouponEndTime(),
                brokerage, commodityInfo.getSalesNum(), commodityInfo.getPicUrl(),
                commodityInfo.getStoreName(), new SimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                    }
                });
    }

    private void showLoadingState() {
        layout_loading.setVisibility(View.GONE);
        pageLoading.setVisibility(View.GONE);
        showSkeleton();
    }

    private void showContentState() {
        layout_loading.setVisibility(View.GONE);
        pageLoading.setVisibility(View.GONE);
        hideSkeleton();
        requestShareTaskReward();

    }

    private void showLoadError(int code, String msg) {
        hideSkeleton();
        layout_loading.setVisibility(View.VISIBLE);
        pageLoading.setVisibility(View.VISIBLE);
        pageLoading.setErrorCode(code, msg);
    }

    private void showSkeleton() {
        skeletonScreen = Skeleton.bind(ll_root_top)
                .load(R.layout.tggskeleton_layout_commodity_detail)
                .show();
    }

    private void hideSkeleton() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }
}
