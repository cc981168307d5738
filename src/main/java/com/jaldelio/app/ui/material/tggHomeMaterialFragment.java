/*
 * Hosts the home material screen: a tab strip over a pager whose pages are built from a server
 * list of material types. Setup runs as one chain of callbacks. loadMaterialCfg fetches the
 * top-bar config into cfg, and applyTopStyle colors the bar. For a logged-in user it first fetches
 * the cloud bill config, and then loadMaterialTypes fetches the types. getMaterialH5Url supplies a
 * URL, and setupViewPager rebuilds the tabs and pages. A failed type request falls back to the
 * copy cached by the last success, and login, logout and material_refresh events rerun the whole
 * chain with a fresh config request.
 */
package com.jaldelio.app.ui.material;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.commonlib.BaseApplication;
import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.BaseWebUrlHostUtils;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.DataCacheUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.material.tggMaterialCfgEntity;
import com.jaldelio.app.entity.material.tggMaterialTypeEntity;
import com.jaldelio.app.entity.tggCloudBillCfgEntity;
import com.jaldelio.app.entity.tggMaterialTypeInfo2;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.material.fragment.tggHomeMateriaTypeCollegeFragment;
import com.jaldelio.app.ui.material.fragment.tggHomeMateriaTypelFragment;
import com.jaldelio.app.ui.webview.tggApiLinkH5Frgment;
import com.jaldelio.app.util.tggScaleTabHelper;
import com.jaldelio.app.util.tggWebUrlHostUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页选品Fragment
 */
public class tggHomeMaterialFragment extends tggBasePageFragment {
    @BindView(R.id.ll_tab_layout)
    LinearLayout llTabLayout;
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.home_material_tab_type)
    ScaleSlidingTabLayout tabLayout;
    @BindView(R.id.home_material_viewPager)
    ShipViewPager myViewPager;

    /**
     * Read from the IS_FROM_ROBOT argument and passed on to every normal and total page built in
     * setupViewPager.
     */
    boolean isFromRobot;

    /**
     * Value 1 shows the title bar with intentTitle and a finish action; any other value hides the
     * bar and pads the tab row by the status bar height instead.
     */
    private int intentType;
    private String intentTitle;
    /**
     * Top-bar config from the last successful request. It stays null until a request succeeds, and
     * it is handed to normal and total pages, which get null if none has succeeded yet.
     */
    private tggMaterialCfgEntity.CfgBean cfg;

    /**
     * Packs the three values into the argument bundle so onCreate can restore them; the keys must
     * match the ones read there.
     */
    public static tggHomeMaterialFragment newInstance(int type, String title, boolean isFromRobot) {
        tggHomeMaterialFragment fragment = new tggHomeMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_TYPE", type);
        bundle.putString("INTENT_TITLE", title);
        bundle.putBoolean("IS_FROM_ROBOT", isFromRobot);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_home_material;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: type 0 (title bar hidden), a null
        // title and false.
        if (getArguments() != null) {
            intentType = getArguments().getInt("INTENT_TYPE");
            intentTitle = getArguments().getString("INTENT_TITLE");
            isFromRobot = getArguments().getBoolean("IS_FROM_ROBOT");
        }
    }

    @Override
    protected void initView(View rootView) {
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        if (intentType == 1) {
            mytitlebar.initStyle();
            mytitlebar.setVisibility(View.VISIBLE);
            mytitlebar.setFinishActivity(getActivity());
            mytitlebar.setTitle(intentTitle);
            mytitlebar.setBackgroundColor(Color.parseColor("#ffffff"));

        } else {
            // With the title bar gone, the tab row sits directly under the status bar, so this top
            // padding keeps the tabs clear of it.
            llTabLayout.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
            mytitlebar.setVisibility(View.GONE);
        }
        // Passing true reuses cfg when it is already set; on a fresh fragment cfg is null, so this
        // sends the config request.
        loadMaterialCfg(true);
        tggStatisticsManager.onCreate(mContext, "HomeMaterialFragment");

        initSections();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * tab缩放效果
     */
    private void setupTabScale() {
        //配置缩放效果初始化
        tggScaleTabHelper tabScaleHelper = new tggScaleTabHelper(tabLayout, myViewPager);
        // 第一个参数为缩放的大小
        // 第二个参数为缩放间距
        tabScaleHelper.setScale(1.05f, 0.05f);
        // Built anew on each setupViewPager call, after the pager has its adapter and the tab
        // layout is bound to it.
        tabScaleHelper.init();
    }

    /**
     * 数据刷新
     */
    public void refresh() {
        // Passing false ignores any cached cfg, so the whole chain runs again from a new config
        // request.
        loadMaterialCfg(false);
    }

    /**
     * 获取素材配置信息
     */
    private void loadMaterialCfg(boolean isLocal) {
        // Only the initial load may reuse cfg, and even then the styling and tab loading that
        // follow still run.
        if (isLocal && cfg != null) {
            applyTopStyle();
            return;
        }
        RequestManager.getMaterialCfg(new SimpleHttpCallback<tggMaterialCfgEntity>(mContext) {
            @Override
            public void success(tggMaterialCfgEntity entity) {
                super.success(entity);
                cfg = entity.getCfg();
                applyTopStyle();
            }

            @Override
            public void error(int code, String msg) {
                // On failure cfg keeps its previous value (null on the first load) and the chain
                // goes on, so tabs still load, without config colors.
                applyTopStyle();
            }
        });
    }

    /**
     * 应用顶部栏样式
     */
    private void applyTopStyle() {
        // Request callbacks can return after the view bindings are cleared; this stops the chain
        // there, so no tabs are loaded either.
        if (llTabLayout == null) return;

        if (cfg != null) {
            // The same font color drives the indicator and the selected tab text.
            int fontColor = ColorUtils.parseColor(cfg.getMaterial_top_font_color(), ColorUtils.parseColor("#ffffff"));
            ColorUtils.withAlpha(fontColor, 90);
            llTabLayout.setBackgroundColor(ColorUtils.parseColor(cfg.getMaterial_top_bg_color()));

            tabLayout.setIndicatorColor(fontColor, fontColor);
            tabLayout.setTextSelectColor(fontColor);
            //普通
            String material_top_font_color = cfg.getMaterial_top_font_color();
            StringBuilder textUnSelectColorBuilder = new StringBuilder();
            // Builds an ARGB string by putting alpha FE in front of the config color, so #ff6600
            // becomes #FEff6600. A missing color, or one without '#', leaves the builder empty,
            // and #feffffff is passed as the alternative value.
            if (!TextUtils.isEmpty(material_top_font_color) && material_top_font_color.contains("#")) {
                textUnSelectColorBuilder.append("#FE");
                textUnSelectColorBuilder.append(material_top_font_color.replace("#", ""));
            }

            tabLayout.setTextUnselectColor(ColorUtils.parseColor(textUnSelectColorBuilder.toString(), ColorUtils.parseColor("#feffffff")));
        }

        // For a logged-in user, type loading waits for the cloud bill config; both outcomes of
        // that request continue to loadMaterialTypes.
        if (UserManager.getInstance().isLogin()) {
            //获取云发单配置信息
            RequestManager.getCloudBillCfg(new SimpleHttpCallback<tggCloudBillCfgEntity>(mContext) {
                @Override
                public void success(tggCloudBillCfgEntity entity) {
                    super.success(entity);
                    final String nFlag = "1";
                    // The flag becomes true only when the switch field equals "1"; a logged-out
                    // user always gets false.
                    AppConstants.debugLogEnabled = TextUtils.equals(nFlag, entity.getClick_hair_ring_switch());
                    loadMaterialTypes();
                }

                @Override
                public void error(int code, String msg) {
                    loadMaterialTypes();
                }
            });
        } else {
            AppConstants.debugLogEnabled = false;
            loadMaterialTypes();
        }
    }

    /**
     * 加载素材类型
     */
    private void loadMaterialTypes() {
        RequestManager.materialType(1, 1, new SimpleHttpCallback<tggMaterialTypeEntity>(mContext) {
            @Override
            public void success(final tggMaterialTypeEntity entity) {
                super.success(entity);

                // The pager is built only once the H5 URL arrives, because pages of type 12 embed
                // it.
                tggWebUrlHostUtils.getMaterialH5Url(tggHomeMaterialFragment.this.mContext, new BaseWebUrlHostUtils.GetH5UrlListener() {
                    @Override
                    public void onGetUrl(String url) {
                        setupViewPager(entity, url);
                    }
                });

                //缓存素材类型数据
                ArrayList<tggMaterialTypeEntity> list = new ArrayList<>();
                // The single entity is wrapped in a list for DataCacheUtils;
                // loadCachedMaterialTypes reads back element 0.
                list.add(entity);
                DataCacheUtils.saveData(BaseApplication.getInstance(), list);
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                // Falls back to the cache. With no cached entry nothing is built, and the pager
                // keeps its current pages.
                loadCachedMaterialTypes();
            }
        });
    }

    /**
     * 加载本地缓存素材类型
     */
    private void loadCachedMaterialTypes() {
        ArrayList<tggMaterialTypeEntity> list = DataCacheUtils.getData(BaseApplication.getInstance(), tggMaterialTypeEntity.class);
        if (list != null && list.size() > 0) {
            final tggMaterialTypeEntity entity = list.get(0);
            // A cached entity without a type list is skipped rather than passed to setupViewPager.
            if (entity.getType() != null) {
                tggWebUrlHostUtils.getMaterialH5Url(mContext, new BaseWebUrlHostUtils.GetH5UrlListener() {
                    @Override
                    public void onGetUrl(String url) {
                        setupViewPager(entity, url);
                    }
                });
            }
        }
    }

    /**
     * 设置viewPager
     */
    private void setupViewPager(tggMaterialTypeEntity entity, String h5Url) {
        // Guards against the H5 URL callback arriving after the view bindings were cleared.
        if (tabLayout == null) return;

        List<tggMaterialTypeEntity.MaterialTypeInfo> typeInfoList = entity.getType();
        // A null type list is treated as empty, which then returns below without touching the
        // pager.
        if (typeInfoList == null) {
            typeInfoList = new ArrayList<>();
        }
        List<String> tabNames = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < typeInfoList.size(); i++) {
            tggMaterialTypeEntity.MaterialTypeInfo materialInfo = typeInfoList.get(i);
            String name = materialInfo.getName();
            // hasgoods picks the page kind: 11 builds the college page, 12 an H5 page, and
            // anything else a normal or total page. Normal pages also receive the same value as
            // their type.
            int type = materialInfo.getHasgoods();
            String materialId = materialInfo.getId();
            tabNames.add(name);
            Fragment fragment;

            if (type == 11) {
                //学院
                fragment = tggHomeMateriaTypeCollegeFragment.newInstance(0, "");
            } else if (type == 12) {
                // A null URL is turned into an empty string before it reaches the H5 page; the
                // param JSON is the same for every such page.
                String lmUrl = StringUtils.nullToEmpty(h5Url);
                String param = "{\"native_headershow\":0,\"statusBarAppearance\":1}";
                fragment = new tggApiLinkH5Frgment(lmUrl, param, true);
            } else {
                List<tggMaterialTypeInfo2> category = materialInfo.getCategory();
                // A type without categories gets a single list page; a type with categories gets a
                // total page that receives the whole type info. i == 0 marks the first tab.
                if (category == null || category.size() == 0) {
                    //普通
                    fragment = tggHomeMateriaTypelFragment.newInstance(type, materialId,
                            isFromRobot, i == 0, false, cfg);
                } else {
                    //总分页
                    fragment = tggHomeMateriaTypeTotalFragment.newInstance(materialInfo, isFromRobot, i == 0, cfg);
                }
            }

            fragments.add(fragment);
        }
        String[] typeNames = tabNames.toArray(new String[tabNames.size()]);
        // With no tabs the method stops before the adapter is replaced, so the existing pages
        // stay.
        if (typeNames.length == 0) return;
        int widthPixels = ScreenUtils.getScreenWidth(mContext);
        ScreenUtils.px2dp(mContext, widthPixels);
        LinearLayout.LayoutParams ppp = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
        // Exactly four tabs stretch across the full width with equal spacing; any other count
        // wraps its content, with a tab padding of 15.
        if (tabNames.size() == 4) {
            ppp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tabLayout.setTabSpaceEqual(true);
        } else {
            ppp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tabLayout.setTabSpaceEqual(false);
            tabLayout.setTabWidth(CommonUtils.dip2px(mContext, -1));
            tabLayout.setTabPadding(15);
        }
        // Clears the old page views before the new adapter is set, since this runs again on every
        // refresh.
        myViewPager.removeAllViewsInLayout();

        tggBaseFragmentPagerAdapter adapter = new tggBaseFragmentPagerAdapter(getChildFragmentManager(), fragments, typeNames);
        myViewPager.setAdapter(adapter);
        tabLayout.setViewPager(myViewPager, typeNames);
        setupTabScale();

        // Keeps one page on each side of the current one alive.
        myViewPager.setOffscreenPageLimit(1);
        tabLayout.setmTextSelectBold(true);
        // Every rebuild returns to the first tab.
        tabLayout.setCurrentTab(0);
    }

    /**
     * Runs on the main thread. Only tggEventBusBean events of the three listed types trigger a
     * refresh; all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof tggEventBusBean) {
            final String from = ((tggEventBusBean) event).getType();
            switch (from) {
                case "login":
                case "login_out":
                case "material_refresh":
                    refresh();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tggStatisticsManager.onDestroy(mContext, "HomeMaterialFragment");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same screen name that initView and onDestroyView pass to the statistics
        // manager.
        tggStatisticsManager.onResume(mContext, "HomeMaterialFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "HomeMaterialFragment");
    }

    private void initSections() {
        noopStep1();
        noopStep2();
        noopStep3();
        noopStep4();
        noopStep5();
        noopStep6();
        noopStep7();
        noopStep8();
        noopStep9();
        noopStep10();
        noopStep11();
        noopStep12();
        noopStep13();
        noopStep14();
        noopStep15();
        noopStep16();
    }

    private void noopStep1() {
    }
    private void noopStep2() {
    }
    private void noopStep3() {
    }
    private void noopStep4() {
    }
    private void noopStep5() {
    }
    private void noopStep6() {
    }
    private void noopStep7() {
    }
    private void noopStep8() {
    }
    private void noopStep9() {
    }
    private void noopStep10() {
    }
    private void noopStep11() {
    }
    private void noopStep12() {
    }
    private void noopStep13() {
    }
    private void noopStep14() {
    }
    private void noopStep15() {
    }
    private void noopStep16() {
    }
}
