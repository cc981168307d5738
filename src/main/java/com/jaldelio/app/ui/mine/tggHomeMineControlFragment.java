/*
 * Hosts the mine tab and keeps one child page in fl_content: a general-agent page or
 * tggHomeMineNewFragment. The page is picked from the logged-in user's agent level, or from a
 * consumer-model event received over EventBus. When the tab is shown lazily, it posts a
 * bind-prompt event, shows activity popups set for this screen and checks whether to show the
 * join-corps prompt. The flags activityLoaded, joinCorpsPrompted and joinCorpsRequired guard those
 * prompts, and login or refresh events reset them. SharedPreferences keys that include today's
 * date limit how often each prompt appears.
 */
package com.jaldelio.app.ui.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggActivityEntity;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggSPManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.BaseWebUrlHostUtils;
import com.commonlib.util.DateUtils;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.zongdai.tggGeneralAgentMineFragment;
import com.jaldelio.app.util.tggJoinCorpsUtil;
import com.jaldelio.app.util.tggWebUrlHostUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class tggHomeMineControlFragment extends tggBasePageFragment {




    /**
     * Filled by the generated view binding; holds whichever child page is currently active.
     */
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_home_mine_control;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        loadMineFragment();
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {
        // Each check below returns early once its own flag is set, so repeated lazy loads do not
        // repeat prompts.
        EventBus.getDefault().post(new tggEventBusBean("EVENT_HOME_MINE_WX_BIND_SHOW"));
        checkActivities();
        checkJoinCorps();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (!(event instanceof tggEventBusBean)) {
            return;
        }
        tggEventBusBean eventBusBean = (tggEventBusBean) event;
        switch (eventBusBean.getType()) {
            case "EVENT_CHANGE_PERSIONAL":
                // For this type the poster must put an Integer in the bean, because the cast
                // unboxes it.
                int consumerModel = (int) eventBusBean.getBean();
                switchMineFragment(consumerModel);
                break;
            case "login":
                // After login the page is rebuilt for the new user and both prompt flags are
                // cleared, so later checks may show them again.
                loadMineFragment();
                activityLoaded = false;
                joinCorpsPrompted = false;
                break;
            case "EVENT_MINE_PAGE_REFRESH":
                // Clearing the flag makes checkJoinCorps request the config again instead of
                // returning early.
                joinCorpsPrompted = false;
                checkJoinCorps();
                break;
        }
    }

    private void loadMineFragment() {
        // When logged out, fl_content keeps whatever child it already had, or none.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        // Agent level 3 gets the general-agent page; every other level gets
        // tggHomeMineNewFragment.
        if (UserManager.getInstance().getUserInfo().getAgent_level() == 3) {
            // commitAllowingStateLoss lets the swap run even after state has been saved, such as
            // from an event while in the background, but such a change may be lost on restore.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new tggGeneralAgentMineFragment())
                    .commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new tggHomeMineNewFragment())
                    .commitAllowingStateLoss();
        }
    }

    private void switchMineFragment(int consumerModel) {
        Fragment fragment;
        // Example: consumerModel 1 shows tggHomeMineNewFragment; 0 or any other value shows the
        // general-agent page.
        if (consumerModel == 1) {
            fragment = new tggHomeMineNewFragment();
        } else {
            fragment = new tggGeneralAgentMineFragment();
        }
        replaceChildFragment(fragment);
    }

    private void replaceChildFragment(Fragment fragment) {
        // The four animations are enter and exit for this replace, then pop-enter and pop-exit if
        // the transaction is reversed.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_left_out, R.anim.card_flip_left_in, R.anim.card_flip_right_out)
                .replace(R.id.fl_content, fragment)
                .commitAllowingStateLoss();
    }


    /**
     * Kept so that a later config result does not stack a second dialog, and so that onNoConfig
     * can dismiss it.
     */
    private Dialog joinCorpsDialog;
    /**
     * Becomes true once a non-required prompt has been shown, which stops further checks until a
     * login or refresh event clears it.
     */
    private boolean joinCorpsPrompted;
    /**
     * Set from is_align; while it is true, every onResume runs the check again so the prompt keeps
     * returning.
     */
    private boolean joinCorpsRequired;

    @Override
    public void onResume() {
        super.onResume();
        if (joinCorpsRequired) {
            checkJoinCorps();
        }
    }

    private void checkJoinCorps() {
        if (joinCorpsPrompted) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        tggJoinCorpsUtil.getConfig(mContext, new tggJoinCorpsUtil.OnConfigListener() {
            @Override
            public void onConfig(int is_align, String url, String qrCode) {
                joinCorpsRequired = is_align == 1;

                // The key joins the user id, today's date and a constant, so the once-a-day mark
                // is kept per user and starts fresh each day.
                String todayDate = UserManager.getInstance().getUserInfo().getUser_id() + DateUtils.getCurrentDate() + "KEY_PERSON_JOIN_CROPS";
                boolean today = tggSPManager.getInstance().getBoolean(todayDate, false);
                // Example: with is_align 0 and today's key already true, nothing is shown; with
                // is_align 1 the prompt shows on every check whatever the key holds.
                if (!joinCorpsRequired && today) {
                    return;
                }
                tggSPManager.getInstance().putBoolean(todayDate, true);
                // A required prompt leaves joinCorpsPrompted false so that onResume can bring it
                // back.
                if (!joinCorpsRequired) {
                    joinCorpsPrompted = true;
                }
                // Avoids opening a duplicate while the previous dialog is still on screen.
                if (joinCorpsDialog != null && joinCorpsDialog.isShowing()) {
                    return;
                }
                joinCorpsDialog = tggDialogManager.getInstance(mContext).showJoinCorpsDialog(url, joinCorpsRequired, () -> {openJoinCorpsPage();});
            }

            private void openJoinCorpsPage() {
                tggWebUrlHostUtils.getJoinCorpsUrl(mContext, new BaseWebUrlHostUtils.GetH5UrlListener() {
                    @Override
                    public void onGetUrl(String url) {
                        PageManager.openWebPage(mContext, url,"");
                    }
                });
            }

            @Override
            public void onNoConfig() {
                // Clears the requirement so onResume stops rechecking, and closes any prompt that
                // is still open.
                joinCorpsRequired = false;
                if (joinCorpsDialog != null) {
                    joinCorpsDialog.dismiss();
                }
            }
        });
    }


    /**
     * Set only after a successful active request; an error leaves it false, so a later call tries
     * again.
     */
    private boolean activityLoaded;

    private void checkActivities() {
        if (activityLoaded) {
            return;
        }
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        // A missing app config does not block the request; only activity_type 0 skips it.
        if (appcfg != null) {
            int activity_type = appcfg.getActivity_type();//0关闭 1开启
            if (activity_type == 0) {
                return;
            }
        }
        // Each returned entry whose active_local is 2 becomes a popup, and several matching
        // entries each get their own dialog call.
        RequestManager.active(1, new SimpleHttpCallback<tggActivityEntity>(mContext) {
            @Override
            public void success(tggActivityEntity data) {
                List<tggActivityEntity.ActiveInfoBean> resource_info = data.getActive_info();
                if (resource_info != null) {
                    for (tggActivityEntity.ActiveInfoBean active : resource_info) {
                        int active_local = active.getActive_local();//活动位置
                        if (active_local == 2) {
                            tggActivityEntity.PartnerExtendsBean daoEntity = new tggActivityEntity.PartnerExtendsBean();
                            daoEntity.setExtendsX(active.getExtendsX());
                            daoEntity.setImage(active.getImage());
                            daoEntity.setNum(active.getActive_num());
                            showActivityDialog(daoEntity, false);
                        }
                    }
                }
                activityLoaded = true;
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    private void showActivityDialog(tggActivityEntity.PartnerExtendsBean entity, boolean fromOut) {

        // activeNum is the daily limit for this popup.
        int activeNum = entity.getNum();
        // With fromOut true, status 0, being logged out or is_type 2 stop the dialog;
        // checkActivities passes false, so only the daily limit below applies there.
        if (fromOut) {
            int status = entity.getStatus();//是否开启 1开启 0关闭
            int is_type = entity.getIs_type();
            if (status == 0) {
                return;
            }
            if (status == 1) {
                if (!UserManager.getInstance().isLogin()) {
                    return;
                }
                if (is_type == 2) {
                    return;
                }
            }
        }
        String todayActivityNum = "";
        int currentActiveNum = 0;
        if (!fromOut) {
            // The key is today's date plus the image text, so entries that share an image also
            // share one count.
            todayActivityNum = DateUtils.getCurrentDate() + StringUtils.nullToEmpty(entity.getImage()) + "ACTIVITY_NUM";
            currentActiveNum = tggSPManager.getInstance().getInt(todayActivityNum, 0);
            // Example: with a limit of 2 and a stored count of 2 it returns; with a stored count
            // of 1 the dialog shows and the count is saved as 2.
            if (currentActiveNum >= activeNum) {
                return;
            }
        }
        tggDialogManager.getInstance(mContext).showActivityDialog(entity, false, new tggDialogManager.OnAdClickListener() {
            @Override
            public void onAdClick(tggActivityEntity.PartnerExtendsBean bean) {

                tggRouteInfoBean routeInfoBean= bean.getExtendsX();
                // A click on an ad with no route does nothing.
                if (routeInfoBean != null) {
                    PageManager.goRoute(mContext,routeInfoBean);
                }

            }
        });
        // The count rises when the dialog is shown, not when it is clicked.
        if (!fromOut) {
            tggSPManager.getInstance().putInt(todayActivityNum, currentActiveNum + 1);
        }
    }


    /**
     * Runs from initView right after the first child page has been loaded.
     */
    private void initViews(){
        initViewsOne();
        initViewsTwo();
        initViewsThree();
        initViewsFour();
        initViewsFive();
        initViewsSix();
    }

    private void initViewsOne(){

    }

    private void initViewsTwo(){

    }

    private void initViewsThree(){

    }

    private void initViewsFour(){

    }

    private void initViewsFive(){

    }

    private void initViewsSix(){

    }
}
