/*
 * Shows one paged list of messages, either personal news when msgType is 0 or notices for any
 * other value. The type is passed through newInstance's arguments and read in onCreate.
 * recyclerHelper drives paging: its loadData calls loadMessages with the current page index, and
 * each response is fed back through addData or onError. Tapping an item routes through PageManager
 * unless it lacks a target page or points at the message page itself. The lifecycle callbacks
 * report the page to tggStatisticsManager, and initData schedules a "look message" task report
 * 3000 ms later.
 */
package com.jaldelio.app.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.tggMyMsgListEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.mine.adapter.tggMyMsgAdapter;
import com.jaldelio.app.util.tggIntegralTaskUtils;

public class tggMsgMineFragment extends tggBasePageFragment {
    private static final String ARG_PARAM1 = "param1";

    /**
     * This stays 0, the personal news list, when the fragment was created without arguments.
     */
    private int msgType;

    private tggRecyclerViewHelper<tggMyMsgListEntity.MyMsgEntiry> recyclerHelper;


    public tggMsgMineFragment() {
    }

    public static tggMsgMineFragment newInstance(int msgType) {
        tggMsgMineFragment fragment = new tggMsgMineFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, msgType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msgType = getArguments().getInt(ARG_PARAM1);
        }
    }


    @Override
    protected void initData() {

        // The Handler is created on the thread running initData. reportLookMsgTask runs on that
        // thread after a 3000 ms delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reportLookMsgTask();
            }
        },3000);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.tgginclude_base_list;
    }

    @Override
    protected void initView(View view) {

        // The helper is built from the fragment's root view and calls back into the overrides
        // below for its adapter, its data and its clicks.
        recyclerHelper = new tggRecyclerViewHelper<tggMyMsgListEntity.MyMsgEntiry>(view) {
            @Override
            protected tggRecyclerViewHelper.EmptyDataBean getEmptyDataBean() {
                // This empty state is shown when the list has no messages.
                return new tggRecyclerViewHelper.EmptyDataBean(5002, "没有消息");
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                // The adapter receives msgType as well, so both lists share this fragment but can
                // render differently.
                tggMyMsgAdapter tggMyMsgAdapter = new tggMyMsgAdapter(mContext, msgType);
                return tggMyMsgAdapter;
            }

            @Override
            protected void loadData() {
                // getPageIndex is supplied by the helper, so paging and refresh decide which page
                // is requested next.
                loadMessages(getPageIndex());
            }

            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The base handling runs first. The routing below then stops silently at the first
                // missing piece: item, extendsX, nativeX, or an empty page.
                super.onItemClick(adapter, view, position);

                tggMyMsgListEntity.MyMsgEntiry myMsgEntiry = (tggMyMsgListEntity.MyMsgEntiry) adapter.getItem(position);
                if (myMsgEntiry == null) {
                    return;
                }

                tggMyMsgListEntity.MyMsgEntiry.ExtendsBean extendsBean = myMsgEntiry.getExtendsX();
                if (extendsBean == null) {
                    return;
                }

                tggRouteInfoBean tggRouteInfoBean = extendsBean.getNativeX();
                if(tggRouteInfoBean == null){
                    return;
                }
                if (TextUtils.isEmpty(tggRouteInfoBean.getPage())) {
                    return;
                }

                // Prefixing both sides with "/android/" makes this equal to checking page ==
                // "MsgPage". A message pointing at the message page is therefore not opened again.
                if("/android/MsgPage".equals("/android/" + tggRouteInfoBean.getPage())){
                    return;
                }

                PageManager.goRoute(tggMsgMineFragment.this.mContext,tggRouteInfoBean);
            }
        };


        // The statistics page name is the same here as in onResume, onPause and onDestroyView, so
        // these events are grouped under one page.
        tggStatisticsManager.onCreate(mContext, "MsgMineFragment");
        initViews();
    }

    /**
     * 加载消息列表
     */

    private void loadMessages(int pageIndex) {
        // 0 requests personal news and any other value requests notices. Both calls pass pageIndex
        // and 1, and both send their results to the same helper.
        if (msgType == 0) {
            RequestManager.personalNews(pageIndex, 1, new SimpleHttpCallback<tggMyMsgListEntity>(mContext) {
                @Override
                public void success(tggMyMsgListEntity msgListEntity) {
                    // The response's data list is handed to the helper as the page just requested.
                    recyclerHelper.addData(msgListEntity.getData());
                }

                @Override
                public void error(int type, String msg) {
                    // The error type and message are passed through unchanged, so the helper can
                    // show its error state.
                    recyclerHelper.onError(type, msg);
                }
            });
        } else {
            RequestManager.notice(pageIndex, 1, new SimpleHttpCallback<tggMyMsgListEntity>(mContext) {
                @Override
                public void success(tggMyMsgListEntity msgListEntity) {
                    recyclerHelper.addData(msgListEntity.getData());
                }

                @Override
                public void error(int type, String msg) {
                    recyclerHelper.onError(type, msg);
                }
            });
        }
    }


    @Override
    protected void lazyInitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tggStatisticsManager.onDestroy(mContext, "MsgMineFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "MsgMineFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "MsgMineFragment");
    }

    /**
     * 查看消息任务
     */
    private void reportLookMsgTask() {

        // The lookMsg event is reported, and its result is ignored in both callbacks.
        tggIntegralTaskUtils.reportTask(mContext, tggIntegralTaskUtils.TaskEvent.lookMsg, new tggIntegralTaskUtils.OnTaskResultListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void initViews() {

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
}
