/*
 * Hosts the app's main screen, a bottom tab bar paired with a ViewPager whose pages come from the
 * home tab list in AppConfigManager, one fragment per configured tab. initView builds the tabs and
 * starts a set of startup requests whose callbacks store results in AppConstants, CommonConstant
 * or the managers. initData adds shop caching, activity popups, a delayed update check, push
 * registration and jump handling. EventBus events arrive on the main thread and rebuild the tabs
 * on a config change, react to login and logout, switch the search feature and route scan results.
 * The fragments list, the tab entities and the pager positions share one index, which tab
 * selection, onActivityResult and selectTab rely on.
 */
package com.jaldelio.app;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.CommonConstant;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.DefaultTabFragment;
import com.commonlib.act.tbsearchimg.tggTBSearchImgUtil;
import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.common.tggCheckH5LocalEntity;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.eventbus.tggConfigUiUpdateMsg;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.eventbus.tggScanCodeBean;
import com.commonlib.entity.tggActivityEntity;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggCheckBeianEntity;
import com.commonlib.entity.tggHomeTabBean;
import com.commonlib.entity.tggOrderIconEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.appupdate.AppUpdateManager;
import com.commonlib.manager.tggActivityManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.manager.tggOrderIconManager;
import com.commonlib.manager.tggPermissionManager;
import com.commonlib.manager.tggReWardManager;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.manager.tggSPManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.BaseWebUrlHostUtils;
import com.commonlib.util.ClickUtils;
import com.commonlib.util.DataCacheUtils;
import com.commonlib.util.DateUtils;
import com.commonlib.util.LogUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaldelio.app.entity.activities.tggSleepSettingEntity;
import com.jaldelio.app.entity.comm.tggRestoreShortUrlEntity;
import com.jaldelio.app.entity.live.tggLiveCfgEntity;
import com.jaldelio.app.entity.mine.tggCheckOpenPayEntity;
import com.jaldelio.app.entity.tggCheckShopEntity;
import com.jaldelio.app.entity.tggSplashADEntity;
import com.jaldelio.app.entity.tggXiaoManConfigEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.PushManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.ThirdJumpManager;
import com.jaldelio.app.manager.UmengManager;
import com.jaldelio.app.manager.tggMeiqiaManager;
import com.jaldelio.app.ui.classify.tggHomeClassifyFragment;
import com.jaldelio.app.ui.classify.tggPlateCommodityTypeFragment;
import com.jaldelio.app.ui.customPage.tggCustomPageFragment;
import com.jaldelio.app.ui.customShop.tggCustomShopFragment;
import com.jaldelio.app.ui.douyin.tggDouQuanListFragment;
import com.jaldelio.app.ui.groupBuy.GroupBuyHomeFragment;
import com.jaldelio.app.ui.groupBuy.MeituanUtils;
import com.jaldelio.app.ui.homePage.fragment.tggBandGoodsFragment;
import com.jaldelio.app.ui.homePage.fragment.tggCrazyBuyListFragment;
import com.jaldelio.app.ui.homePage.fragment.tggTimeLimitBuyListFragment;
import com.jaldelio.app.ui.live.tggLiveMainFragment;
import com.jaldelio.app.ui.material.fragment.tggHomeMateriaTypeCollegeFragment;
import com.jaldelio.app.ui.material.tggHomeMaterialFragment;
import com.jaldelio.app.ui.mine.tggHomeMineControlFragment;
import com.jaldelio.app.ui.newHomePage.tggHomePageControlFragment;
import com.jaldelio.app.ui.slide.tggDuoMaiShopFragment;
import com.jaldelio.app.ui.webview.tggApiLinkH5Frgment;
import com.jaldelio.app.util.tggAdCheckUtil;
import com.jaldelio.app.util.tggLocalRandCodeUtils;
import com.jaldelio.app.util.tggWebUrlHostUtils;
import com.hjy.module.live.ImManager;
import com.hjy.module.live.TXLiveManager;
import com.hjy.moduletencentad.xiaoman.XiaoManManager;
import com.hjy.uniapp.UniAppManager;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页页面
 */
@Route(path = "/android/HomePage")
public class tggHomeActivity extends BaseActivity {
    private boolean registered;
    /**
     * Set in onCreate and onRestart, and cleared only inside the rand code result callback in
     * onResume. If no result arrives, the check runs again on the next resume.
     */
    boolean needRandCodeCheck = false;
    /**
     * Keeps loadActivityPopups from showing its dialogs twice. A response that arrives after this
     * is true is ignored. The "login" event resets it, so popups can show again for the new user.
     */
    private boolean activityShown;

    /**
     * Pages for the pager, in the same order as the tab entities built in setupTabs. A tab
     * position is therefore also an index into this list. setupTabs clears and refills it on each
     * build.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 当前选中的tab
     */
    private int currentTabIndex = 0;

    @BindView(R.id.home_viewpager)
    ShipViewPager homeViewpager;
    @BindView(R.id.tab_main)
    CommonTabLayout tabMain;
    /**
     * 首页Tab页面
     */
    private tggHomePageControlFragment homePageFragment;
    /**
     * Becomes true once a checkBeian response reports need_beian == 0. After that, handleTbSearch
     * starts the search directly without asking the server again.
     */
    private boolean beianPassed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.tgghome_activity;
    }

    @Override
    protected void initView() {
        /**
         * 状态栏
         */
        setStatusBarStyle(3);
        setFitsSystemWindow(false);
        // Registration is paired with the unregister in onDestroy, and onGetEvent receives events
        // only while registered.
        tggEventBusManager.getInstance().register(this);
        // false means a first build, so the pager's existing views are not removed.
        setupTabs(false);

        loadSplashAd();
        tggMeiqiaManager.getInstance(this).init();
        loadOrderIcon();
        loadLiveConfig();
        fetchOaid();
        loadSleepSetting();
        initUniApp();
        tggReWardManager.init(this.mContext);
        loadXiaoManConfig();
        // Called with no listener, so any host it resolves is not used here.
        BaseWebUrlHostUtils.getH5Host(mContext, (BaseWebUrlHostUtils.GetH5HostListener) null);
        // Posted to the tab bar so it runs after layout, when getWidth and getHeight are no longer
        // zero. Example: a bar at screen (0, 1800), 1080 wide and 150 high, gives Rect(0, 1800,
        // 270, 1950). The right edge is a quarter of the width, not the left position plus that
        // quarter.
        tabMain.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                tabMain.getLocationOnScreen(location);
                setBottomTabRect(new Rect(location[0], location[1], tabMain.getWidth() / 4, location[1] + tabMain.getHeight()));
            }
        });
        checkLocalH5();
        runInitSteps();
    }

    private void loadLiveConfig() {
        // Both SDK inits run only when live_switch is 1. Any other value leaves the live features
        // uninitialised.
        RequestManager.liveCfg(new SimpleHttpCallback<tggLiveCfgEntity>(mContext) {
            @Override
            public void success( final tggLiveCfgEntity entity) {
                super.success(entity);
                if (entity.getLive_switch() == 1) {
                    ImManager.init(tggHomeActivity.this.mContext, entity.getLive_im_sdk_appid(),new ImManager.ImInitListener(){});
                    TXLiveManager.init(tggHomeActivity.this.mContext,entity.getLive_license_url(),entity.getLive_license_key());
                }

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }


    /**
     * 获取睡眠活动配置
     */
    private void loadSleepSetting() {
        // The custom and reward names land in static AppConstants fields, so other screens read
        // whatever the last successful response set.
        RequestManager.sleepSetting(new SimpleHttpCallback<tggSleepSettingEntity>(mContext) {
            @Override
            public void success(tggSleepSettingEntity entity) {
                super.success(entity);
                AppConstants.pointsName = entity.getCustom_name();
                AppConstants.sleepCoinName = entity.getReward_name();
            }
        });
    }


    /**
     * 初始化装修、tab栏
     *
     */
    private void setupTabs(boolean isConfigUpdate) {
        // Clearing first lets a config update rebuild from scratch. If the tab list is empty, the
        // method returns right after this, with the list emptied and the pager and tab bar
        // untouched.
        fragments.clear();
        // Records the hash of the config the tabs are being built from.
        AppConstants.configHash = AppConfigManager.getInstance().getAppConfig().getHash();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        List<tggHomeTabBean> tabBeans = AppConfigManager.getInstance().getHomeTabList();
        if (tabBeans.size() == 0) {
            ToastUtils.show(mContext, "装修不可用");
            return;
        }

        ArrayList<String> footerFocusColorArray = new ArrayList<>();
        List<String> tabNames = new ArrayList<>();
        // Every tab bean adds exactly one name, one TabEntity, one focus colour and one fragment,
        // in the same order. Unknown types fall to DefaultTabFragment, so the indexes of all four
        // lists stay aligned.
        for (int i = 0; i < tabBeans.size(); i++) {
            tabNames.add(tabBeans.get(i).getName());
            tabEntities.add(new TabEntity(tabBeans.get(i).getName(),
                    tabBeans.get(i).getIconSelect(),
                    tabBeans.get(i).getIcon(),
                    tabBeans.get(i).getType(),
                    tabBeans.get(i).getPageType()));
            footerFocusColorArray.add(tabBeans.get(i).getFooter_focus_color());
            switch (tabBeans.get(i).getType()) {
                case 1:
                    homePageFragment = new tggHomePageControlFragment();
                    fragments.add(homePageFragment);
                    break;
                case 2:
                    fragments.add(new tggHomeClassifyFragment());
                    break;
                case 3:
                    fragments.add(tggHomeMaterialFragment.newInstance(0, tabBeans.get(i).getName(), false));
                    break;
                case 4:
                    fragments.add(new tggHomeMineControlFragment());
                    break;
                case 8:
                    fragments.add(new tggDouQuanListFragment());
                    break;
                case 9:
                    fragments.add(tggCustomPageFragment.newInstance(2, tabBeans.get(i).getPage(),
                            tabBeans.get(i).getPageName()));
                    break;
                case 10:
                    fragments.add(new tggApiLinkH5Frgment(tabBeans.get(i).getPage(),
                            tabBeans.get(i).getExtraData(), tabBeans.get(i).getPageType()));
                    break;
                case 11:
                    fragments.add(tggCustomShopFragment.newInstance(0));
                    break;
                case 12:
                    fragments.add(tggPlateCommodityTypeFragment.newInstance(tabBeans.get(i).getPage(),
                            tabBeans.get(i).getPageName(), 0));
                    break;
                case 13:
                    fragments.add(tggDuoMaiShopFragment.newInstance(0));
                    break;
                case 14://视频直播
                    fragments.add(tggLiveMainFragment.newInstance(false, ""));
                    break;
                case 15://限时抢购
                    fragments.add(tggCrazyBuyListFragment.newInstance(0));
                    break;
                case 16://限时秒杀
                    fragments.add(tggTimeLimitBuyListFragment.newInstance(0));
                    break;
                case 17://品牌好货
                    fragments.add(tggBandGoodsFragment.newInstance(0));
                    break;
                case 18:
                    fragments.add(tggHomeMateriaTypeCollegeFragment.newInstance(2, tabBeans.get(i).getName()));
                    break;
                case 20:
                    fragments.add(GroupBuyHomeFragment.newInstance(0));
                    break;
                default:
                    fragments.add(new DefaultTabFragment());
            }
        }
        // Focus colours are matched to tabs by index, one per tab.
        tabMain.setmTextSelectColorArray(footerFocusColorArray);

        String[] arrName = tabNames.toArray(new String[tabNames.size()]);
        if (isConfigUpdate) {
            // On a rebuild, the old page views are removed before the new adapter is set.
            homeViewpager.removeAllViewsInLayout();
        }

        homeViewpager.setAdapter(new tggBaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, arrName));
        // The limit equals the page count, so every page stays alive once created instead of being
        // recreated on swipes.
        homeViewpager.setOffscreenPageLimit(fragments.size());
        // Viewpager切换禁止动画
        homeViewpager.setSmoothScroll(false);
        tabMain.setTabData(tabEntities);
        // Starts on the first tab. currentTabIndex is not reset here and changes only through
        // onTabSelect.
        tabMain.setCurrentTab(0);
        tabMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTabIndex = position;
                homeViewpager.setCurrentItem(position);
                // Only the tggDouQuanListFragment page asks for the dark status bar mode (style
                // 4). Every other page restores style 3.
                if (fragments.get(position) instanceof tggDouQuanListFragment) {
                    setStatusBarMode(true);
                } else {
                    setStatusBarMode(false);
                }
                animateTab(position);
            }

            @Override
            public void onTabReselect(int position) {
                // The event is posted only on a quick second tap, and only if a home page fragment
                // exists, whichever tab was reselected.
                if (ClickUtils.isDoubleClick()) {
                    if (homePageFragment != null) {
                        EventBus.getDefault().post(new tggEventBusBean("EVENT_HOME_GO_TO_FIRST_PAGE"));
                    }
                }
                animateTab(position);
            }

            @Override
            public boolean canSelectTab(int position) {
                CustomTabEntity tabEntity = tabEntities.get(position);

                //原生页面显示
                if (tabEntity.getTabType() == 19) {
                    PageManager.goRoute(tggHomeActivity.this.mContext, new tggRouteInfoBean(
                            tabBeans.get(position).getPageType(),
                            tabBeans.get(position).getPage(),"","",""));
                    return false;
                }
                // Tabs with page type "apilink_center", or of type 4 or 20, need a logged-in user.
                // Otherwise the login page opens and the switch is refused.
                if (TextUtils.equals("apilink_center", tabEntity.getTabPageType()) || tabEntity.getTabType() == 4 || tabEntity.getTabType() == 20) {
                    if (UserManager.getInstance().isLogin()) {
                        return !canSwitchTab();
                    } else {
                        PageManager.goLoginPage(tggHomeActivity.this.mContext);
                        return false;
                    }
                }
                //不拦截的tab返回true
                return !canSwitchTab();
            }
        });

    }

    /**
     * Kept so the next tap can cancel an animation still running on another icon.
     */
    AnimatorSet tabAnimator;

    private void animateTab(int position) {
        // Cancelling first stops two scale animations from running at once when tabs are tapped
        // quickly.
        if (tabAnimator != null) {
            tabAnimator.cancel();
        }

        View view = tabMain.getIconView(position);
        tabAnimator = new AnimatorSet();
        // The icon scales from 60% up to 120% and settles at 100% on both axes together, over 200
        // ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1.2f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1.2f, 1.0f);
        tabAnimator.setDuration(200);
        tabAnimator.play(animator).with(animator2);
        tabAnimator.start();
    }


    /**
     * EventBus注解
     *
     * @param object
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(Object object) {
        // One subscriber handles every event type and branches by class, then by the type string
        // for tggEventBusBean.
        if (object instanceof tggConfigUiUpdateMsg) {//装修 UI更新
            setupTabs(true);
        } else if (object instanceof tggEventBusBean) {
            String type = ((tggEventBusBean) object).getType();
            Object bean = ((tggEventBusBean) object).getBean();
            if (TextUtils.equals(type, "login_out")) {
                tggTBSearchImgUtil.searchResult = "";
                // On logout the cached search result is cleared, so handleTbSearch no longer
                // returns early on it after the next login.
                tggTBSearchImgUtil.stopSearch();
            } else if (TextUtils.equals(type, "TO_LOGIN")) {
                CustomTabEntity tabEntity = tabMain.getCurrentTabEntity();
                // If the user is sent to log in while on a tab that needs login ("apilink_center"
                // page type or type 4), the bar falls back to tab 0.
                if (TextUtils.equals("apilink_center", tabEntity.getTabPageType()) || tabEntity.getTabType() == 4) {
                    selectTab(0);
                }
            } else if (TextUtils.equals(type, "REGISTER")) {
                registered = true;
            } else if (TextUtils.equals(type, "login")) {
                // Reset before loadActivityPopups so that the new user's popups are not blocked by
                // the previous showing.
                activityShown = false;

                UniAppManager.setUserData(UserManager.getInstance().getUserData());
                tggStatisticsManager.setUserId(mContext, UserManager.getInstance().getUserId());
                loadActivityPopups();
            } else if (TextUtils.equals(type, "EVENT_SEARCH_TB_SWITCH")) {
                // The bean must be a non-null Boolean, because the cast unboxes it.
                handleTbSearch((boolean) bean);
            }
        } else if (object instanceof tggScanCodeBean) {
            tggScanCodeBean scanCodeBean = (tggScanCodeBean) object;
            String content = scanCodeBean.getContent();
            // The else branch covers both an empty result and a result whose isDefaultDeal is
            // false. Both show the same empty-result toast.
            if (!TextUtils.isEmpty(content) && scanCodeBean.isDefaultDeal()) {
                handleScanResult(content);
            } else {
                ToastUtils.show(mContext, "扫码结果为空");
            }
        }

    }

    private void handleScanResult(final String content) {
        //检测订单开关是否开启，若开启的话，调查询接口(先调用o2o接口判断是否存在)
        if (UserManager.getInstance().isLogin()) {
            RequestManager.checkO2o(new SimpleHttpCallback<tggCheckOpenPayEntity>(mContext) {
                @Override
                public void success(tggCheckOpenPayEntity entity) {
                    super.success(entity);

                    int status = entity.getO2o_status();
                    if (status == 1) {
                        openRestoredShortUrl(content);
                    } else {
                        //包含http为普通链接
                        if (content.contains("http")) {
                            PageManager.openWebPage(tggHomeActivity.this.mContext, content,"");
                        } else {
                            ToastUtils.show(tggHomeActivity.this.mContext, "暂不支持该数据类型");
                        }
                    }
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                }
            });
        }
    }


    @Override
    protected void initData() {
        loadShopCheck();
        loadActivityPopups();//拉新活动页面
        // The no-argument Handler binds to this thread's looper, so the update check runs on the
        // main thread 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //App更新
                AppUpdateManager.getInstance().checkUpdate(tggHomeActivity.this, new AppUpdateManager.OnAppUpdateDownListener() {
                    @Override
                    public void onDownloadFinished(final String path) {
                        // Installation of the downloaded package waits until the storage
                        // permission check succeeds.
                        getPermissionManager().checkStoragePermission(new tggPermissionManager.PermissionResultListener() {
                            @Override
                            public void onSuccess() {
                                AppUpdateManager.getInstance().installApk(path);
                            }
                        });
                    }
                });
            }
        }, 500);

        // Push registration and jump handling also run in onNewIntent, so they repeat each time
        // the activity is brought back with a new intent.
        if (PushManager.getInstance().isPushEnabled()) {
            registerPush();
        }

        ThirdJumpManager.getInstance().handleJump(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the "index" extra is read from it
        // and not from the launching one.
        setIntent(intent);
        // A missing or non-numeric "index" becomes 0 here, and selectTab rejects any value outside
        // the tab range.
        int pageIndex = StringUtils.toInt(getIntent().getStringExtra("index"), 0);

        if (homeViewpager != null) {
            selectTab(pageIndex);
        }
        if (PushManager.getInstance().isPushEnabled()) {
            registerPush();
        }

        ThirdJumpManager.getInstance().handleJump(this);
    }

    private void openRestoredShortUrl(String content) {

        RequestManager.restoreShortUrl(content, "", new SimpleHttpCallback<tggRestoreShortUrlEntity>(mContext) {
            @Override
            public void success(tggRestoreShortUrlEntity entity) {
                super.success(entity);
                final String shop_id = entity.getShop_id();
                final String shopName = entity.getShop_name();
                // An empty shop id ends the flow with a toast. Otherwise the shop URL is resolved
                // asynchronously and opened with the shop name as its title.
                if (TextUtils.isEmpty(shop_id)) {
                    ToastUtils.show(tggHomeActivity.this.mContext, "商家Id不存在");
                    return;
                }
                tggWebUrlHostUtils.getShopUrl(tggHomeActivity.this.mContext, shop_id, new BaseWebUrlHostUtils.GetH5UrlListener() {
                    @Override
                    public void onGetUrl(String url) {
                        PageManager.openWebPage(tggHomeActivity.this.mContext, url, shopName);
                    }
                });
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // The server's message is shown as the toast text on failure.
                ToastUtils.show(tggHomeActivity.this.mContext, msg);
            }
        });
    }

    /**
     * push注册
     */
    private void registerPush() {
        PushManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register in initView so no events reach this activity after it is destroyed.
        tggEventBusManager.getInstance().unregister(this);
        tggMeiqiaManager.getInstance(this).release();

    }

    //切换导航栏
    private void selectTab(int position) {
        // Guards the index shared by the tab bar and the fragments list. With 5 tabs, position 7
        // or -1 is only logged and the tab stays unchanged.
        if (position < 0 || position >= fragments.size()) {
            LogUtils.log("页码错误，pageIndex = " + position);
            return;
        }
        tabMain.setCurrentTab(position);
    }


    //修改状态栏模式
    public void setStatusBarMode(boolean isDark) {
        // true gives style 4 and false style 3, the style initView sets at start.
        if (isDark) {
            setStatusBarStyle(4);
        } else {
            setStatusBarStyle(3);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so onResume checks the rand code on first start. onRestart sets
        // it again for each return from the stopped state.
        needRandCodeCheck = true;
        MeituanUtils.init(mContext);//初始化美团联盟sdk
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        needRandCodeCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "HomeActivity");
        if (needRandCodeCheck) {
            // On a result the flag is cleared first, so later resumes do not repeat the check. The
            // rand code is then opened as a web page 200 ms later on the main thread.
            tggLocalRandCodeUtils.checkRandCode(this.mContext, new tggLocalRandCodeUtils.RandCodeResultListener() {
                @Override
                public void onResult(final String randCode) {
                    needRandCodeCheck = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PageManager.openWebPage(tggHomeActivity.this.mContext, randCode,"");
                        }
                    }, 200);

                }
            });
        }
    }


    //返回true时拦截导航栏切换
    private boolean canSwitchTab() {
        // Always false, so canSelectTab never blocks a switch for this reason alone.
        return false;
    }

    @Override
    public void onBackPressed() {
        // The app exits only on a quick second back press. A single press shows a hint toast.
        if (ClickUtils.isDoubleBackPressed()) {
            tggActivityManager.getInstance().exitApp();
        } else {
            ToastUtils.show(mContext, "再次返回退出");
        }
    }


    /**
     * 获取活动配置信息
     */
    private void loadActivityPopups() {
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();

        //活动是否显示
        if (appcfg != null && appcfg.getActivity_type() == 0) {
            return;
        }

        RequestManager.active(1, new SimpleHttpCallback<tggActivityEntity>(mContext) {

            @Override
            public void success(tggActivityEntity entity) {
                // A response that arrives after popups were already shown is ignored, so the
                // dialogs are not stacked twice.
                if(activityShown){
                    return;
                }
                List<tggActivityEntity.ActiveInfoBean> activeInfoBean = entity.getActive_info();
                if(activeInfoBean != null){
                    for (tggActivityEntity.ActiveInfoBean infoBean : activeInfoBean) {
                        //本地活动类型
                        if(infoBean.getActive_local() == 1){
                            tggActivityEntity.PartnerExtendsBean extendsBean = new tggActivityEntity.PartnerExtendsBean();
                            extendsBean.setExtendsX(infoBean.getExtendsX());
                            extendsBean.setImage(infoBean.getImage());
                            extendsBean.setNum(infoBean.getActive_num());

                            showActivityDialog(extendsBean,false);
                        }

                    }
                }

                List<tggActivityEntity.PartnerExtendsBean> partnerExtends = entity.getPartner_extends();
                if(partnerExtends != null){
                    for (tggActivityEntity.PartnerExtendsBean partnerExtendsBean : partnerExtends) {
                        // Partner entries are shown as remote, so their status and login rules
                        // apply instead of the daily count.
                        showActivityDialog(partnerExtendsBean,true);

                    }
                }

                // Set only after a successful response, so a failed request leaves popups eligible
                // for the next call.
                activityShown = true;

            }

            @Override
            public void error(int code,String msg) {
                super.error(code, msg);
            }
        });

    }

    private void showActivityDialog(final tggActivityEntity.PartnerExtendsBean partnerExtendsBean, boolean remote) {
        final int num = partnerExtendsBean.getNum();
        // Remote entries are skipped when status is 0. With status 1 they need a logged-in user
        // and an is_type other than 2. Any other status shows them.
        if(remote){
            int status = partnerExtendsBean.getStatus();
            int is_type = partnerExtendsBean.getIs_type();
            if(status == 0){
                return;
            }
            if(status == 1){
                if(!UserManager.getInstance().isLogin()){
                    return;
                }
                if(is_type == 2){
                    return;
                }
            }
        }


        int ad_num_show = 0;
        String key = "";
        // Local popups are counted per day and per image, because the key joins the current date,
        // the image and "ACTIVITY_NUM". Example: with num 2 the count goes 0→1, then 1→2, and a
        // third try sees 2 >= 2 and returns. The next day's key starts from 0 again, and a num of
        // 0 never shows the popup.
        if(!remote){
            //ad_num_show为当天已显示的次数
            key = DateUtils.getCurrentDate() + StringUtils.nullToEmpty(partnerExtendsBean.getImage()) + "ACTIVITY_NUM";
            ad_num_show = tggSPManager.getInstance().getInt(key, 0);

            //显示次数大于配置的显示次数
            if (ad_num_show >= num) {
                return;
            }
        }

        tggDialogManager.getInstance(mContext).showActivityDialog(partnerExtendsBean, true, new tggDialogManager.OnAdClickListener() {
            @Override
            public void onAdClick(tggActivityEntity.PartnerExtendsBean partnerExtendsBean) {
                tggRouteInfoBean extendsX = partnerExtendsBean.getExtendsX();
                // A click routes only when the entry carries route info, and a null route does
                // nothing.
                if (extendsX != null) {
                    PageManager.goRoute(tggHomeActivity.this.mContext,extendsX);
                }
            }
        });
        if(!remote){
            // The count goes up when the dialog is requested, before the user acts on it.
            tggSPManager.getInstance().putInt(key, ad_num_show + 1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the share API and the update manager first, and then to the current
        // page only if it is a tggApiLinkH5Frgment.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        AppUpdateManager.getInstance().onActivityResult(requestCode, resultCode);
        // The size check keeps the lookup inside the list, for example when a rebuild left fewer
        // pages than currentTabIndex.
        if (fragments != null && fragments.size() > currentTabIndex) {
            Fragment fragment = fragments.get(currentTabIndex);
            if (fragment instanceof tggApiLinkH5Frgment) {
                ((tggApiLinkH5Frgment) fragment).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "HomeActivity");
    }

    /**
     * 开屏广告
     */
    private void loadSplashAd() {
        RequestManager.getNativeCadad(new SimpleHttpCallback<tggSplashADEntity>(mContext) {
            @Override
            public void success(tggSplashADEntity tbSplashCardBean) {
                super.success(tbSplashCardBean);
                // The response is saved as a one-element list under "SplashADEntity", before the
                // null check, so a null response is cached too.
                List list = new ArrayList();
                //开屏广告缓存本地
                list.add(tbSplashCardBean);
                DataCacheUtils.saveData(tggHomeActivity.this.mContext,
                        list, "SplashADEntity");
                if (tbSplashCardBean != null) {
                    // The ImageView is created only for this call and never added to a layout.
                    ImageLoader.load(tggHomeActivity.this.mContext, new ImageView(tggHomeActivity.this.mContext),
                            tggAdCheckUtil.getImageUrl(tggHomeActivity.this.mContext, tbSplashCardBean));
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * 获取订单图标配置
     */
    private void loadOrderIcon() {
        RequestManager.getOrderIcon(0, 0, new SimpleHttpCallback<tggOrderIconEntity>(mContext) {
            @Override
            public void success(tggOrderIconEntity entity) {
                super.success(entity);
                tggOrderIconManager.getInstance().setOrderIcon(entity);
            }

            @Override
            public void error(int code, String msg) {
            }
        });
    }


    private void fetchOaid() {
        // The lookup runs only while no OAID is stored, and an empty result is not saved. The
        // lookup therefore repeats on the next start until a non-empty value arrives.
        if (TextUtils.isEmpty(CommonConstant.oaid)) {
            UmengManager.getInstance().getOaid(mContext, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        CommonConstant.oaid = s;
                    }
                }
            });
        }
    }

    /**
     * 初始化小程序
     */
    private void initUniApp() {
        // The listener is given this activity, so messages received from the UniApp side are
        // handled against the home screen.
        UniAppManager.setReceiveListener(new UniReceiveListenerImpl(this));
    }

    /**
     * 初始化XiaoMan sdk
     */
    private void loadXiaoManConfig() {
        RequestManager.getXiaomanConfig(new SimpleHttpCallback<tggXiaoManConfigEntity>(mContext) {
            @Override
            public void success( tggXiaoManConfigEntity entity) {
                super.success(entity);
                String appkey = entity.getAndroid_app_key();
                String appSecret = entity.getAndroid_app_secret();

                // The SDK is initialised only when both the key and the secret are non-empty. Then
                // every non-null place from the response is registered with the current user's id.
                if (!TextUtils.isEmpty(appkey) && !TextUtils.isEmpty(appSecret)) {
                    XiaoManManager.init(appkey, appSecret, entity.getId_code());
                    UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    List<tggXiaoManConfigEntity.PlaceInfoBean> placeInfoBeanList = entity.getPlace_info();
                    if(placeInfoBeanList != null){
                        for (tggXiaoManConfigEntity.PlaceInfoBean infoBean : placeInfoBeanList) {
                            if(infoBean != null){
                                XiaoManManager.registerPlace(userInfo.getUser_id(), infoBean.getAndroid_place_id());
                            }
                        }
                    }

                }

            }
        });
    }

    /**
     * 检测商家信息并缓存
     */
    private void loadShopCheck() {
        RequestManager.checkShop(new SimpleHttpCallback<tggCheckShopEntity>(mContext) {

            @Override
            public void success(tggCheckShopEntity bmTbAuthorityEntity) {
                // Cached through the saveData overload that takes no key, as a one-element list.
                List list = new ArrayList();
                list.add(bmTbAuthorityEntity);
                DataCacheUtils.saveData(tggHomeActivity.this.mContext,
                        list);
            }
        });
    }


    private void handleTbSearch(boolean isSwitch) {

        // false stops any running search. true passes, in order, through these gates: no cached
        // result yet, a logged-in user, the search switch open, and the compliance check. Any gate
        // that fails ends the call with no search started.
        if (!isSwitch) {
            tggTBSearchImgUtil.stopSearch();
            return;
        }

        if (!TextUtils.isEmpty(tggTBSearchImgUtil.searchResult)) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        boolean bmTBSearchSwitch = tggTBSearchImgUtil.isSearchOpen(mContext);
        if (!bmTBSearchSwitch) {
            return;
        }

        // Until a check has passed, each call asks the server. A response other than need_beian ==
        // 0 keeps the flag false, so the next call asks again.
        if (!beianPassed) {
            //检测是否需要合规备案
            tggRequestManager.checkBeian("1",new SimpleHttpCallback<tggCheckBeianEntity>(mContext) {
                @Override
                public void success(tggCheckBeianEntity checkBeianEntity) {
                    super.success(checkBeianEntity);
                    //不需要备案
                    if (checkBeianEntity.getNeed_beian() == 0) {
                        beianPassed = true;

                        tggTBSearchImgUtil.startSearch(tggHomeActivity.this.mContext, new tggTBSearchImgUtil.OnTbSearchListener() {
                            @Override
                            public void onResult(int time, String result) {
                                // Storing the result makes later switch-on events return early
                                // until logout clears it. The dialog shows only if the search
                                // switch is still open when the result arrives.
                                tggTBSearchImgUtil.searchResult = result;

                                boolean hasAuthority = tggTBSearchImgUtil.isSearchOpen((Context) tggHomeActivity.this.mContext);
                                if (hasAuthority) {
                                    tggTBSearchImgUtil.showResultDialog(tggHomeActivity.this);
                                }
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    } else {
                        beianPassed = false;
                    }
                }

            });

        } else {
            tggTBSearchImgUtil.startSearch(mContext, new tggTBSearchImgUtil.OnTbSearchListener() {
                @Override
                public void onResult(int time, String result) {
                    tggTBSearchImgUtil.searchResult = result;

                    boolean hasAuthority = tggTBSearchImgUtil.isSearchOpen((Context) tggHomeActivity.this.mContext);
                    if (hasAuthority) {
                        tggTBSearchImgUtil.showResultDialog(tggHomeActivity.this);
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * H5本地化开关检测
     */
    private void checkLocalH5() {
        RequestManager.checkOpenLocalH5(new SimpleHttpCallback<tggCheckH5LocalEntity>(mContext) {
            @Override
            public void success( tggCheckH5LocalEntity checkH5LocalEntity) {
                super.success(checkH5LocalEntity);
                // Only a switch value of 0 turns local H5 on, and any other value turns it off.
                if (checkH5LocalEntity.getH5_update_switch()==0) {
                    AppConstants.useLocalH5 = true;
                }else{
                    AppConstants.useLocalH5 = false;
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }


    private void runInitSteps() {
        // The steps run synchronously, one after another in this order, at the end of initView.
        initFirstStep();
        initSecondStep();
        initThirdStep();
        initFourthStep();
        initFifthStep();
        initSixthStep();
    }

    private void initFirstStep() {
    }

    private void initSecondStep() {
    }

    private void initThirdStep() {

    }

    private void initFourthStep() {

    }

    private void initFifthStep() {
    }

    private void initSixthStep() {
    }
}
