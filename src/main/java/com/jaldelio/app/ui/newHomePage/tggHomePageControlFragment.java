package com.jaldelio.app.ui.newHomePage;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.eventbus.tggConfigUiUpdateMsg;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.manager.AppConfigManager;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.homePage.tggHomePageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home tab (type 1): hosts the new-style home page (tggHomePageNewFragment) when the app config's home
 * modules hold bottom category feeds ("sector_category"), else the classic one (tggHomePageFragment). A pull to
 * refresh in the home page (EVENT_HOME_CONTROL_REFRESH) fetches the config again and tells the pages
 * (tggConfigUiUpdateMsg, EVENT_HOME_UI_CONFIG); when the config now chooses the other style, that page replaces it.
 */
public class tggHomePageControlFragment extends tggBasePageFragment {

    private Boolean hostsNewPage;

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_home_page_control;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        hostsNewPage = null;
        showHomePage();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyInitData() {
    }

    /** True when the config's home modules hold bottom category feeds. */
    public static boolean isNewHomePage() {
        for (tggAppConfigEntity.Index index : AppConfigManager.getInstance().getIndexList()) {
            if (index != null && TextUtils.equals(index.getModule_type(), "sector_category")) {
                return true;
            }
        }
        return false;
    }

    private void showHomePage() {
        boolean newPage = isNewHomePage();
        if (hostsNewPage != null && hostsNewPage == newPage) {
            return;
        }
        hostsNewPage = newPage;
        Fragment page = newPage ? new tggHomePageNewFragment() : new tggHomePageFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.home_page_control_container, page).commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof tggEventBusBean && TextUtils.equals(((tggEventBusBean) event).getType(), "EVENT_HOME_CONTROL_REFRESH")) {
            AppConfigManager.getInstance().requestAppConfig(new Runnable() {
                @Override
                public void run() {
                    if (getView() == null) {
                        return;
                    }
                    showHomePage();
                    EventBus.getDefault().post(new tggConfigUiUpdateMsg());
                    EventBus.getDefault().post(new tggEventBusBean("EVENT_HOME_UI_CONFIG"));
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
