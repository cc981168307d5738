/*
 * Builds a page whose content is set by a server config: it requests the config for the page id,
 * turns each module in it into rows of a two-column grid, and, when a goods or shop module is
 * present, appends a paged list below. Control runs from initView to loadAppConfig, whose callback
 * colors the header and calls addIndexModules, which adds display rows and hands list modules to
 * addExtendModule, and that calls loadPageData, which picks one of three list requests. The fields
 * dataType, extendType and pageNum are shared between these callbacks: pull-to-refresh resets
 * pageNum to 1 and rebuilds everything from the config, while load-more only requests the next
 * page of the current list. Vertical scrolling is summed to show or hide a back-to-top button, and
 * login or logout events reload the config.
 */
package com.jaldelio.app.ui.customPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.config.CommonConstants;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggBaseModuleEntity;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.PicSizeUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RoundGradientView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.commonlib.widget.refresh.ShipRefreshHeader;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggCommodityListEntity;
import com.jaldelio.app.entity.tggCustomDouQuanEntity;
import com.jaldelio.app.entity.tggCustomGoodsTopEntity;
import com.jaldelio.app.entity.tggCustomModuleAdEntity;
import com.jaldelio.app.entity.tggDouQuanBean;
import com.jaldelio.app.entity.tggMyShopEntity;
import com.jaldelio.app.entity.tggMyShopItemEntity;
import com.jaldelio.app.entity.tggShopItemEntity;
import com.jaldelio.app.entity.tggShopListEntity;
import com.jaldelio.app.manager.RequestManager;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义页面
 */
public class tggCustomPageFragment extends tggBasePageFragment {

    @BindView(R.id.ship_refresh_layout)
    ShipRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;

    @BindView(R.id.go_back_top)
    View go_back_top;

    /**
     * Scroll distance in pixels beyond which the back-to-top button shows; set in initView from
     * 500dp, so at a screen density of 3 it is 1500px.
     */
    private int backTopThreshold;

    /**
     * Running sum of vertical scroll deltas, used as the distance from the top; it is reset to 0
     * when the back-to-top button jumps to the first row.
     */
    private int scrollOffset = 0;

    /**
     * Read from the arguments in onCreate: intentId selects which config loadAppConfig requests,
     * and a non-empty intentTitle takes priority over the config's name in the title bar.
     */
    private String intentId, intentTitle;
    /**
     * A value of 1 makes the title bar's back button finish the activity and turns its icon white
     * on colored templates; with 0, updateTitle never changes the title.
     */
    private int intentSource;
    //页面填充类型 0-无,  1-商品列表,  2-多店推客
    private int dataType = 0;
    /**
     * Next page of the appended list to request; reset to 1 on pull-to-refresh and raised only
     * after a page returns at least one item, so an empty or failed page is requested again on the
     * next load-more.
     */
    private int pageNum = 1;
    /**
     * Parsed from the list module's extend_type, falling back to 0 when it is not a number; the
     * goods request sends it, and for shop modules the value 2 picks the home goods request
     * instead of the shop list.
     */
    private int extendType = 0;

    private tggCustomModuleListAdapter adapter;

    //顶部可变色区
    @BindView(R.id.header_change_bg_view)
    RoundGradientView headerChangeBgView;

    @BindView(R.id.llTitleBar)
    LinearLayout llTitleBar;

    @BindView(R.id.iv_head_change_bg)
    ImageView ivHeadChangeBg;

    @BindView(R.id.view_top)
    View viewTop;

    /**
     * Puts source, page id and title into the argument bundle so onCreate can read them back, also
     * when the system recreates the fragment from its arguments.
     */
    public static tggCustomPageFragment newInstance(int intentSource, String pageID, String title) {
        tggCustomPageFragment fragment = new tggCustomPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_SOURCE", intentSource);
        bundle.putString("INTENT_ID", pageID);
        bundle.putString("INTENT_TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: source 0, and a null id and title.
        if (getArguments() != null) {
            intentSource = getArguments().getInt("INTENT_SOURCE");
            intentId = getArguments().getString("INTENT_ID");
            intentTitle = getArguments().getString("INTENT_TITLE");
        }
    }

    @Override
    protected void initView(View view) {

        if (1 == intentSource) {
            mytitlebar.setFinishActivity(getActivity());
        }

        headerChangeBgView.setVisibility(View.VISIBLE);
        headerChangeBgView.setGradientColor("#F8F8F8", "#F8F8F8");
        mytitlebar.setVisibility(View.VISIBLE);
        ivHeadChangeBg.setVisibility(View.VISIBLE);
        llTitleBar.setVisibility(View.VISIBLE);

        mytitlebar.setTitle(intentTitle);

        // Gives the spacer above the title bar the status bar's height so the title is drawn below
        // the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(mContext);

        mytitlebar.getTitleView().setTextColor(getResources().getColor(R.color.white));
        // A transparent title bar lets the gradient view behind it show through; loadAppConfig
        // later sets that gradient from the config.
        mytitlebar.setBackgroundColor(ColorUtils.parseColor("#00000000"));

        // Two columns; the adapter is given the layout manager so it can set up how many columns
        // each row spans.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new tggCustomModuleListAdapter(mContext, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.applySpanSizeLookup(layoutManager);
        adapter.setSpacing(ScreenUtils.dp2px(mContext, 12f));

        adapter.setOnBannerScrollListener(new tggCustomModuleListAdapter.OnBannerScrollListener() {
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts paging before the rebuild, because loadAppConfig clears the adapter and
                // the list module then requests its first page again.
                pageNum = 1;
                loadAppConfig();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only appends the next page of the current list; with dataType 0
                // nothing is requested, and in that case addIndexModules has turned load-more off
                // anyway.
                loadPageData();
            }
        });

        backTopThreshold = CommonUtils.dip2px(mContext, 500);
        go_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps without animation and hides the button at once; resetting scrollOffset
                // keeps later deltas measured from the top.
                recyclerView.scrollToPosition(0);
                go_back_top.setVisibility(View.GONE);
                tggCustomPageFragment.this.scrollOffset = 0;
            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks the distance from the top; for example scrolling down 1600px and back up
                // 200px leaves 1400px, below a 1500px threshold, and the button hides.
                scrollOffset = scrollOffset + dy;
                if (scrollOffset >= backTopThreshold) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else
                    go_back_top.setVisibility(View.GONE);
            }
        });

        // First config request; the header colors, title and all rows are set up in its callback.
        loadAppConfig();
        initSteps();
    }


    /**
     * Changes the title only when intentSource is nonzero; the title from the arguments wins, and
     * the config name is used only when that title is empty, with a null name shown as an empty
     * string.
     */
    private void updateTitle(String name) {
        if (intentSource != 0) {
            if (TextUtils.isEmpty(intentTitle)) {
                mytitlebar.setTitle(StringUtils.nullToEmpty(name));
            } else {
                mytitlebar.setTitle(intentTitle);
            }
        }
    }

    private void loadAppConfig() {
        // A null page id is sent as an empty string; on success both refresh spinners stop first,
        // so they end even when the response is then ignored.
        RequestManager.customAppcfg(StringUtils.nullToEmpty(intentId), "", new SimpleHttpCallback<tggAppConfigEntity>(mContext) {
            @Override
            public void success(tggAppConfigEntity entity) {
                super.success(entity);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                tggAppConfigEntity.Appcfg appcfg = entity.getAppcfg();
                // Without an appcfg object nothing changes: the old rows, colors and title stay as
                // they were.
                if (appcfg == null) {
                    return;
                }

                // A null title bar means the view was torn down while the request was in flight,
                // so the callback stops before touching any view.
                if (mytitlebar == null) {
                    return;
                }

                updateTitle(appcfg.getName());

                // An empty start color selects the light scheme, a white gradient with a gray
                // title; otherwise the gradient runs from the start to the end color and the title
                // turns white.
                if (TextUtils.isEmpty(appcfg.getTemplate_color_start())) {
                    mytitlebar.getTitleView().setTextColor(getResources().getColor(R.color.font_gray444));

                    headerChangeBgView.setGradientColor(ColorUtils.parseColor("#ffffff"), ColorUtils.parseColor("#ffffff"));
                } else {
                    mytitlebar.getTitleView().setTextColor(getResources().getColor(R.color.white));
                    headerChangeBgView.setGradientColor(ColorUtils.parseColor(appcfg.getTemplate_color_start()), ColorUtils.parseColor(appcfg.getTemplate_color_end()));

                    if (1 == intentSource) {
                        mytitlebar.getBackView().setImageResource(R.drawable.tggic_back_white);
                    }
                }

                // With no module list the title and colors are still applied, but the adapter
                // keeps its previous rows.
                List<tggAppConfigEntity.Index> indexList = entity.getIndex();
                if (indexList == null) {
                    return;
                }

                // The refresh header follows the same scheme, using the variant built with -1 on
                // colored templates.
                if (TextUtils.isEmpty(appcfg.getTemplate_color_start())) {
                    refreshLayout.setRefreshHeader(new ShipRefreshHeader(tggCustomPageFragment.this.mContext));
                } else {
                    refreshLayout.setRefreshHeader(new ShipRefreshHeader(tggCustomPageFragment.this.mContext, -1));
                }

                addIndexModules(indexList);
            }
        });
    }

    /**
     * Clears the adapter and rebuilds the rows in config order, mapping each known module_type to
     * a view type; unknown types are skipped. dataType starts at 0 and becomes nonzero only if a
     * goods or shop module appears, and if several appear the last one decides which list
     * load-more continues.
     */
    private void addIndexModules(List<tggAppConfigEntity.Index> indexList) {
        adapter.setNewData(new ArrayList<>());
        dataType = 0;
        for (int i = 0; i < indexList.size(); i++) {
            tggAppConfigEntity.Index module = indexList.get(i);
            // A null entry returns from the whole method, so later modules are not added and the
            // load-more switch after the loop is not updated.
            if (module == null) {
                return;
            }
            String module_type = module.getModule_type();

            // FOCUS is added without a margin row even when its margin is 1; the other display
            // modules go through addModule, which adds one.
            if (tggCustomModuleListAdapter.isTypeNamed(module_type, tggModuleTypeEnum.FOCUS)) {
                addModuleWithMargin(module, tggModuleTypeEnum.FOCUS, false);
            } else if (tggCustomModuleListAdapter.isTypeNamed(module_type, tggModuleTypeEnum.FREE_FOCUS)) {
                addModule(module, tggModuleTypeEnum.FREE_FOCUS);
            } else if (tggCustomModuleListAdapter.isTypeNamed(module_type, tggModuleTypeEnum.PIC)) {
                addModule(module, tggModuleTypeEnum.PIC);
            } else if (tggCustomModuleListAdapter.isTypeNamed(module_type, tggModuleTypeEnum.EYE_SLIDE)) {
                addModule(module, tggModuleTypeEnum.EYE_SLIDE);
            } else if (tggCustomModuleListAdapter.isTypeNamed(module_type, tggModuleTypeEnum.EYE)) {
                addModule(module, tggModuleTypeEnum.EYE);
            } else if (tggCustomModuleListAdapter.isTypeNamed(module_type, tggModuleTypeEnum.DOU_QUAN)) {
                // A margin of 1 puts a spacer row before the module, as in addModuleWithMargin.
                if (module.getMargin() == 1) {
                    adapter.addData(new tggBaseModuleEntity(tggModuleTypeEnum.MARGIN.getTypeId()));
                }
                tggCustomDouQuanEntity item = new tggCustomDouQuanEntity();
                item.setViewType(tggModuleTypeEnum.DOU_QUAN.getTypeId());
                // The module itself is added as a placeholder row so the position exists before
                // the async request fills it in.
                adapter.addData(module);
                // The index is the last position, the row just added; loadDouQuan later overwrites
                // exactly that position with the loaded content.
                loadDouQuan(adapter.getItemCount() - 1); //先加Item，再填充
            } else if (tggCustomModuleListAdapter.isTypeNamed(module_type, tggModuleTypeEnum.CUSTOM_LINK)) {
                addModule(module, tggModuleTypeEnum.CUSTOM_LINK);
            } else if (tggCustomModuleListAdapter.isTypeNamed(module_type, tggModuleTypeEnum.HTML)) {
                addModule(module, tggModuleTypeEnum.HTML);
            } else if (tggCustomModuleListAdapter.isTypeNamed(module_type, tggModuleTypeEnum.SHOP_HOME)) {
                /**
                 * dataType 多店推客
                 */
                dataType = 2;
                // Shop and goods modules both turn load-more on and at once request their first
                // page through addExtendModule.
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(true);
                }
                addExtendModule(module);
            } else if (tggCustomModuleListAdapter.isTypeNamed(module_type, tggModuleTypeEnum.GOODS)) {
                /**
                 * dataType 商品
                 */
                dataType = 1;
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(true);
                }
                addExtendModule(module);
            }
        }

        // Load-more is turned off only when no list module was found in the config.
        if (dataType == 0) {
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Same as addModuleWithMargin but honoring the module's margin flag.
     */
    private void addModule(tggAppConfigEntity.Index module, tggModuleTypeEnum typeEnum) {
        addModuleWithMargin(module, typeEnum, true);
    }

    /**
     * When addMargin is set and the module's margin is 1, a separate spacer row goes in first; the
     * module is then tagged with the view type of typeEnum so the adapter can pick its layout, and
     * a null module adds nothing.
     */
    private void addModuleWithMargin(tggAppConfigEntity.Index module, tggModuleTypeEnum typeEnum, boolean addMargin) {
        if (module == null) {
            return;
        }

        if (addMargin && module.getMargin() == 1) {
            adapter.addData(new tggBaseModuleEntity(tggModuleTypeEnum.MARGIN.getTypeId()));
        }
        module.setViewType(typeEnum.getTypeId());
        adapter.addData(module);
    }

    /**
     * Stores the module's extend type for the list requests, adds a spacer row when margin is 1,
     * and requests the first page; the module itself is not added as a row.
     */
    private void addExtendModule(tggAppConfigEntity.Index module) {
        extendType = StringUtils.toInt(module.getExtend_type(), 0);
        if (module.getMargin() == 1) {
            adapter.addData(new tggBaseModuleEntity(tggModuleTypeEnum.MARGIN.getTypeId()));
        }
        loadPageData();
    }

    /**
     * On success builds a DOU_QUAN row holding the returned list and writes it over the
     * placeholder at index; on error the placeholder row stays as it is.
     */
    private void loadDouQuan(int index) {
        RequestManager.getTrill(0, 1, 10, new SimpleHttpCallback<tggDouQuanBean>(mContext) {
            @Override
            public void success(tggDouQuanBean entity) {
                super.success(entity);

                tggCustomDouQuanEntity item1 = new tggCustomDouQuanEntity();
                item1.setViewType(tggModuleTypeEnum.DOU_QUAN.getTypeId());
                item1.setList(entity.getList());

                adapter.setData(index, item1);
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    /**
     * Stops both spinners before sending, so they don't wait on the response; dataType 1 loads
     * goods, 2 loads shops, and any other value sends nothing.
     */
    private void loadPageData() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        switch (dataType) {
            case 1:
                loadCommodityList();
                break;
            case 2:
                loadShopData();
                break;
        }
    }

    /**
     * Appends one page of goods rows; every row on the page, and the ad row if one is inserted,
     * uses the view type the adapter derives from the sector's list style.
     */
    private void loadCommodityList() {
        RequestManager.commodityList(extendType, pageNum, 20, new SimpleHttpCallback<tggCommodityListEntity>(mContext) {
            @Override
            public void success(tggCommodityListEntity bean) {
                super.success(bean);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();

                // Defaults used when the response has no sector_info: style 0 and no subtitles.
                int goodsUiType = 0;
                boolean showSubTitle = false;

                tggCommodityListEntity.Sector_infoBean sectorInfoBean = bean.getSector_info();
                if (sectorInfoBean != null) {
                    goodsUiType = sectorInfoBean.getNative_list_type();
                    showSubTitle = sectorInfoBean.getIs_show_sub_title() == 1;
                }
                int goods_view_type = tggCustomModuleListAdapter.goodsTypeForStyle(goodsUiType);

                List<String> banner_list = bean.getImages();
                // Only the first image is used, as a top banner row; it is added for every page
                // whose response carries images, not just the first page.
                if (banner_list != null && banner_list.size() > 0) {
                    tggCustomGoodsTopEntity line = new tggCustomGoodsTopEntity(tggModuleTypeEnum.GOODS_TOP.getTypeId(), StringUtils.nullToEmpty(banner_list.get(0)));
                    adapter.addData(line);
                }

                List<tggCommodityListEntity.CommodityInfo> list = bean.getList();
                // A null list is treated as empty, so nothing is appended and pageNum stays the
                // same.
                if (list == null) {
                    list = new ArrayList<>();
                }

                // holds commodity items and an optional ad entry
                List commodityList = new ArrayList<>();
                // Each server item is copied into the shared commodity bean; for example fan_price
                // becomes the brokerage, quan_price the coupon and coupon_price the real price.
                for (int i = 0; i < list.size(); i++) {
                    tggCommodityInfoBean commodityInfoBean = new tggCommodityInfoBean();
                    commodityInfoBean.setViewType(goods_view_type);
                    commodityInfoBean.setCommodityId(list.get(i).getOrigin_id());
                    commodityInfoBean.setName(list.get(i).getTitle());
                    commodityInfoBean.setSubTitle(list.get(i).getSub_title());
                    commodityInfoBean.setPicUrl(PicSizeUtils.getResizedUrl(list.get(i).getImage()));
                    commodityInfoBean.setBrokerage(list.get(i).getFan_price());
                    commodityInfoBean.setSubsidy_price(list.get(i).getSubsidy_price());
                    commodityInfoBean.setIntroduce(list.get(i).getIntroduce());
                    commodityInfoBean.setCoupon(list.get(i).getQuan_price());
                    commodityInfoBean.setOriginalPrice(list.get(i).getOrigin_price());
                    commodityInfoBean.setRealPrice(list.get(i).getCoupon_price());
                    commodityInfoBean.setSalesNum(list.get(i).getSales_num());
                    commodityInfoBean.setWebType(list.get(i).getType());
                    commodityInfoBean.setCollect(list.get(i).getIs_collect() == 1);
                    commodityInfoBean.setStoreName(list.get(i).getShop_title());
                    commodityInfoBean.setStoreId(list.get(i).getShop_id());
                    commodityInfoBean.setCouponUrl(list.get(i).getQuan_link());
                    commodityInfoBean.setVideoid(list.get(i).getVideoid());
                    commodityInfoBean.setIs_video(list.get(i).getIs_video());
                    commodityInfoBean.setVideo_link(list.get(i).getVideo_link());
                    commodityInfoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                    commodityInfoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                    commodityInfoBean.setActivityId(list.get(i).getQuan_id());
                    commodityInfoBean.setDiscount(list.get(i).getDiscount());
                    commodityInfoBean.setBrokerageDes(list.get(i).getTkmoney_des());
                    commodityInfoBean.setShowSubTitle(showSubTitle);
                    commodityInfoBean.setSearch_id(list.get(i).getSearch_id());
                    commodityInfoBean.setIs_custom(list.get(i).getIs_custom());
                    commodityInfoBean.setMember_price(list.get(i).getMember_price());

                    // The upgrade fields are set only when the item carries an upgrade message;
                    // otherwise they keep the bean's defaults.
                    tggCommodityListEntity.CommodityInfo.UpgradeEarnMsgBean upgradeEarnMsg = list.get(i).getUpgrade_earn_msg();
                    if (upgradeEarnMsg != null) {
                        commodityInfoBean.setUpgrade_go(upgradeEarnMsg.getGo());
                        commodityInfoBean.setUpgrade_money(upgradeEarnMsg.getMoney());
                        commodityInfoBean.setUpgrade_msg(upgradeEarnMsg.getMsg());
                        commodityInfoBean.setNative_url(upgradeEarnMsg.getNative_url());
                    }

                    commodityList.add(commodityInfoBean);
                }


                if (commodityList.size() > 0) {
                    if (pageNum == 1) {
                        // On the first page only, and only with more than 4 items and ads enabled
                        // for commodity lists, an ad row is inserted at index 4 so it shows as the
                        // fifth row: 20 items give 21 rows, while exactly 4 items get no ad.
                        if (commodityList.size() > 4 && AppUnionAdManager.isAdEnabled(CommonConstants.UnionAdConfig.COMMODITY_LIST)) {
                            commodityList.add(4, new tggCustomModuleAdEntity(tggModuleTypeEnum.TENCENT_AD.getTypeId(), goods_view_type));
                        }

                        adapter.addData(commodityList);

                        // These shared flags are set to true each time a first page is added.
                        CommonConstants.TencentAd.listAdNeedRefresh = true;
                        CommonConstants.TencentAd.gridAdNeedRefresh = true;
                    } else {
                        adapter.addData(commodityList);
                    }

                    // Advances only when the page had items, so pageNum stays at the last page
                    // that returned nothing.
                    pageNum++;
                }
            }

            // On failure only the refresh spinner stops; pageNum is unchanged, so the next
            // load-more asks for the same page again.
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * An extendType of 2 selects the home goods list; any other value selects the shop list.
     */
    private void loadShopData() {
        if (extendType == 2) {
            loadHomeGoods();
        } else {
            loadShopList();
        }
    }

    /**
     * A null data list turns load-more off; a non-null list turns it back on, tags every item with
     * the SHOP_HOME view type and appends it. An empty but non-null list keeps load-more on
     * without moving pageNum.
     */
    private void loadHomeGoods() {
        RequestManager.homeGoods(pageNum, new SimpleHttpCallback<tggMyShopEntity>(mContext) {
            @Override
            public void success(tggMyShopEntity entity) {
                super.success(entity);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();

                List<tggMyShopItemEntity> list = entity.getData();
                if (list == null) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);

                    for (tggMyShopItemEntity item : list) {
                        item.setViewType(tggModuleTypeEnum.SHOP_HOME.getTypeId());
                    }

                    adapter.addData(list);

                    if (list.size() > 0) {
                        pageNum++;
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Works like loadHomeGoods but for shop entries, tagged with the SHOP_HOME1 view type.
     */
    private void loadShopList() {
        RequestManager.shopList(pageNum, new SimpleHttpCallback<tggShopListEntity>(mContext) {
            @Override
            public void success(tggShopListEntity entity) {
                super.success(entity);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();

                List<tggShopItemEntity> list = entity.getData();
                if (list == null) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);

                    for (tggShopItemEntity item : list) {
                        item.setViewType(tggModuleTypeEnum.SHOP_HOME1.getTypeId());
                    }

                    adapter.addData(list);

                    if (list.size() > 0) {
                        pageNum++;
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists and each registration has a matching unregister.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs on the main thread; login and logout both reload the config so the page reflects the
     * current account, and other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof tggEventBusBean) {
            String type = ((tggEventBusBean) event).getType();
            switch (type) {
                case "login":
                case "login_out":
                    loadAppConfig();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the event bus, reports the destroy under the same statistics label used
        // in onResume and onPause, and releases the ad manager and the adapter's ads.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        tggStatisticsManager.onDestroy(mContext, "HomeCustomPageFragment");

        AppUnionAdManager.onDestroy();
        if (adapter != null) {
            adapter.destroyAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same label is passed to the statistics manager in onResume, onPause and
        // onDestroyView.
        tggStatisticsManager.onResume(mContext, "HomeCustomPageFragment");

        // Resumes the ad manager and the adapter's ads each time the fragment comes back to the
        // foreground.
        AppUnionAdManager.onResume();
        if (adapter != null) {
            adapter.resumeAds();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "HomeCustomPageFragment");
    }

    /**
     * Layout that holds the refresh layout, list, title bar, header views and back-to-top button
     * bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_custom_page;
    }

    /**
     * Nothing is loaded here; loading starts from initView.
     */
    @Override
    protected void lazyInitData() {

    }

    /**
     * Data loading is driven by initView and the refresh listener rather than this hook.
     */
    @Override
    protected void initData() {

    }


    /**
     * Runs the numbered step methods in order from 1 to 25, right after the first config request
     * has been sent.
     */
    private void initSteps() {
        initStep1();
        initStep2();
        initStep3();
        initStep4();
        initStep5();
        initStep6();
        initStep7();
        initStep8();
        initStep9();
        initStep10();
        initStep11();
        initStep12();
        initStep13();
        initStep14();
        initStep15();
        initStep16();
        initStep17();
        initStep18();
        initStep19();
        initStep20();
        initStep21();
        initStep22();
        initStep23();
        initStep24();
        initStep25();
    }

    private void initStep1() {
    }

    private void initStep2() {
    }

    private void initStep3() {
    }

    private void initStep4() {
    }

    private void initStep5() {
    }

    private void initStep6() {
    }

    private void initStep7() {
    }

    private void initStep8() {
    }

    private void initStep9() {
    }

    private void initStep10() {
    }

    private void initStep11() {
    }

    private void initStep12() {
    }

    private void initStep13() {
    }

    private void initStep14() {
    }

    private void initStep15() {
    }

    private void initStep16() {
    }

    private void initStep17() {
    }

    private void initStep18() {
    }

    private void initStep19() {
    }

    private void initStep20() {
    }

    private void initStep21() {
    }

    private void initStep22() {
    }

    private void initStep23() {
    }

    private void initStep24() {
    }

    private void initStep25() {
    }
}
