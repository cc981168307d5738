/*
 * Shows the alliance accounts for one platform, chosen by an integer type of 0, 1 or 2, and lets
 * the user edit or re-authorize each entry. newInstance puts the type into the arguments and
 * onCreate reads it back. Every later branch switches on that field. initView builds a list helper
 * whose load hook calls refreshData, which fetches the whole list for the type and hands it to the
 * helper. Row taps and the tv_update child view open a dialog or request; each successful request
 * reloads the list, or opens the authorization page returned by the server.
 */
package com.jaldelio.app.ui.zongdai;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggAllianceAccountEntity;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentAuthEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class tggAllianceAccountListFragment extends tggBasePageFragment {
    // 0 阿里，1 京东，2 拼多多
    private int type;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Owns the list, adapter and empty state for refreshLayout. It is assigned in initView, and
     * every loader callback below writes into it, so initView has to have run first.
     */
    tggRecyclerViewHelper listHelper;

    /**
     * Stores type under the "param1" key, which onCreate reads back, so the two strings must
     * match. Only 0, 1 and 2 hit a case in the switches below; any other value makes them all do
     * nothing.
     */
    public static tggAllianceAccountListFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("param1", type);

        tggAllianceAccountListFragment fragment = new tggAllianceAccountListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments type keeps its default of 0, so the first case of each switch applies.
        if (getArguments() != null) {
            type = getArguments().getInt("param1");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_alliance_account_list;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(View view) {
        // Each overridden hook customizes one part of the helper. The adapter built here receives
        // the helper's own dataList, and the hooks read type from this fragment.
        listHelper = new tggRecyclerViewHelper<tggAllianceAccountEntity.ListBean>(refreshLayout) {
            @Override
            protected void initRecyclerView() {
                super.initRecyclerView();
                // Adds 10 dp of top padding, converted to pixels with the fragment context. With
                // clipToPadding false, rows scroll through that band instead of being cut off at
                // its edge.
                recyclerView.setPadding(0, CommonUtils.dip2px(tggAllianceAccountListFragment.this.mContext, 10.0F), 0, 0);
                recyclerView.setClipToPadding(false);
            }

            @Override
            protected tggRecyclerViewHelper.EmptyDataBean getEmptyDataBean() {
                // Pairs the code 5015 with a prompt saying no alliance account has been added yet.
                // The \n splits the prompt over two lines.
                return new tggRecyclerViewHelper.EmptyDataBean(5015, "目前还没有添加联盟账号\n快去添加吧~");
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                // The current user info and type go to the adapter, so one adapter class serves
                // all three list kinds.
                return new tggAllianceAccountListAdapter(dataList, UserManager.getInstance().getUserInfo(), type);
            }

            @Override
            protected void loadData() {
                // Ignores paging: every load the helper asks for refetches the full list for the
                // current type.
                refreshData();
            }

            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                tggAllianceAccountEntity.ListBean entity = (tggAllianceAccountEntity.ListBean) adapter.getItem(position);
                // Opens the shared edit dialog with both boolean flags false, whereas the type 1
                // path of authorizeAccount passes canInput and true. The dialog gets
                // copyBean(entity) rather than the row object.
                tggDialogManager.getInstance(tggAllianceAccountListFragment.this.mContext).showEditAllianceAccountDialog(type, false, false, tggAllianceAccountEntity.ListBean.copyBean(entity), new tggDialogManager.OnEditAllianceAccountListener() {
                    @Override
                    public void onSubmit(tggAllianceAccountEntity.ListBean bean, Dialog dialog) {
                        // The dialog is dismissed before the request starts, and the bean handed
                        // to onSubmit, not the row, is what gets sent. If type is not 0, 1 or 2,
                        // no case matches and the dialog stays open.
                        switch (type) {
                            case 0:
                                dialog.dismiss();
                                editAliAccount(bean);
                                break;
                            case 1:
                                dialog.dismiss();
                                editJdAccount(bean);
                                break;
                            case 2:
                                dialog.dismiss();
                                editPddAccount(bean);
                                break;
                        }
                    }
                });

            }

            @Override
            protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                tggAllianceAccountEntity.ListBean entity = (tggAllianceAccountEntity.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_default:
                        break;
                    case R.id.tv_update:
                        // tv_update differs by type. Type 1 reopens the edit dialog and saves
                        // through editJdAccount. Other types restart authorization with canInput
                        // false, which authorizeAli and authorizePdd send as the value 2.
                        if (type == 1) {
                            tggDialogManager.getInstance(tggAllianceAccountListFragment.this.mContext).showEditAllianceAccountDialog(type, false, false, tggAllianceAccountEntity.ListBean.copyBean(entity), new tggDialogManager.OnEditAllianceAccountListener() {
                                @Override
                                public void onSubmit(tggAllianceAccountEntity.ListBean bean, Dialog dialog) {
                                    dialog.dismiss();
                                    editJdAccount(bean);
                                }
                            });
                        } else {
                            authorizeAccount(entity, false);
                        }
                        break;
                }
            }
        };
        initAll();
    }

    /**
     * Public so the row handlers and the request callbacks can reload the list. It picks the
     * loader matching type.
     */
    public void refreshData() {
        switch (type) {
            case 0:
                loadAliConfigList();
                break;
            case 1:
                loadJdConfigList();
                break;
            case 2:
                loadPddConfigList();
                break;
        }
    }

    /**
     * Each loader fetches the whole list in one response with no page parameter. After success or
     * error, load-more is switched off so the layout never asks for a next page.
     */
    private void loadAliConfigList() {
        RequestManager.getAliConfigList(new SimpleHttpCallback<tggAllianceAccountEntity>(mContext) {
            @Override
            public void success(tggAllianceAccountEntity entity) {
                super.success(entity);
                listHelper.addData(entity.getList());
                refreshLayout.setEnableLoadMore(false);
            }

            @Override
            public void error(int code, String msg) {
                // The helper shows the failure state from code and msg. Unlike the authorize and
                // edit calls, no toast is shown here.
                listHelper.onError(code, msg);
                refreshLayout.setEnableLoadMore(false);
            }
        });
    }

    private void loadJdConfigList() {
        RequestManager.getJdConfigList(new SimpleHttpCallback<tggAllianceAccountEntity>(mContext) {
            @Override
            public void success(tggAllianceAccountEntity entity) {
                super.success(entity);
                listHelper.addData(entity.getList());
                refreshLayout.setEnableLoadMore(false);
            }

            @Override
            public void error(int code, String msg) {
                listHelper.onError(code, msg);
                refreshLayout.setEnableLoadMore(false);
            }
        });
    }

    private void loadPddConfigList() {
        RequestManager.getPddConfigList(new SimpleHttpCallback<tggAllianceAccountEntity>(mContext) {
            @Override
            public void success(tggAllianceAccountEntity entity) {
                listHelper.addData(entity.getList());
                refreshLayout.setEnableLoadMore(false);
            }

            @Override
            public void error(int code, String msg) {
                listHelper.onError(code, msg);
                refreshLayout.setEnableLoadMore(false);
            }
        });
    }

    /**
     * Asks for an authorization page, sending the fixed string "wap" and isSet as 1 for true or 2
     * for false. On success it posts an EVENT_ADD_ALLIANCE bus event. It then opens the returned
     * URL in a web page titled 授权 (authorize); a null URL becomes an empty string.
     */
    private void authorizeAli(boolean isSet) {
        RequestManager.getAliAuthorize("wap", isSet ? 1 : 2, new SimpleHttpCallback<tggAgentAuthEntity>(mContext) {
            @Override
            public void success(tggAgentAuthEntity entity) {
                EventBus.getDefault().post(new tggEventBusBean("EVENT_ADD_ALLIANCE"));
                PageManager.openWebPage(mContext, StringUtils.nullToEmpty(entity.getUrl()), "授权");
            }

            @Override
            public void error(int code, String msg) {
                // Runs the base error handling first, then toasts the server message.
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * Sends the row's union id, union key, default pid, ext time and sync start text to the
     * authorize call, with nulls turned into empty strings. Unlike authorizeAli and authorizePdd,
     * it opens no page and posts no event; success only reloads the list.
     */
    private void authorizeJd(tggAllianceAccountEntity.ListBean entity) {
        RequestManager.getJDAuthorize(StringUtils.nullToEmpty(entity.getUnion_id()),
                StringUtils.nullToEmpty(entity.getUnion_key()),
                StringUtils.nullToEmpty(entity.getDefault_pid()),
                StringUtils.nullToEmpty(entity.getJd_ext_time() + ""),
                StringUtils.nullToEmpty(entity.getSyn_start_text()),
                new SimpleHttpCallback<tggAgentAuthEntity>(mContext) {
                    @Override
                    public void success(tggAgentAuthEntity entity) {
                        refreshData();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        ToastUtils.show(mContext, msg);
                    }
                });
    }

    /**
     * Same flow as authorizeAli against the other authorize call: "wap", isSet as 1 or 2, the bus
     * event, then the returned URL in a web page.
     */
    private void authorizePdd(boolean isSet) {
        RequestManager.getPDDAuthorize("wap", isSet ? 1 : 2, new SimpleHttpCallback<tggAgentAuthEntity>(mContext) {
            @Override
            public void success(tggAgentAuthEntity entity) {
                EventBus.getDefault().post(new tggEventBusBean("EVENT_ADD_ALLIANCE"));
                PageManager.openWebPage(mContext, StringUtils.nullToEmpty(entity.getUrl()), "授权");
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * Sends id, name, Android pid, relation pid and sync start text from the dialog's bean, with
     * nulls as empty strings. On success it toasts 编辑成功 (edit succeeded) and reloads, so the rows
     * show the server's data rather than the bean.
     */
    private void editAliAccount(tggAllianceAccountEntity.ListBean entity) {
        RequestManager.editAliConfig(
                StringUtils.nullToEmpty(entity.getId()),
                StringUtils.nullToEmpty(entity.getName()),
                StringUtils.nullToEmpty(entity.getPid_android()),
                StringUtils.nullToEmpty(entity.getPid_relation()),
                StringUtils.nullToEmpty(entity.getSyn_start_text()),
                new SimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity baseEntity) {
                        ToastUtils.show(mContext, "编辑成功");
                        refreshData();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        ToastUtils.show(mContext, msg);
                    }
                });
    }

    /**
     * Sends id, union key, default pid, sync start text and ext time in that order. This differs
     * from the order authorizeJd uses, so match arguments by position when changing either call.
     */
    private void editJdAccount(tggAllianceAccountEntity.ListBean entity) {
        RequestManager.editJdAuthorize(
                StringUtils.nullToEmpty(entity.getId()),
                StringUtils.nullToEmpty(entity.getUnion_key()),
                StringUtils.nullToEmpty(entity.getDefault_pid()),
                StringUtils.nullToEmpty(entity.getSyn_start_text()),
                StringUtils.nullToEmpty(entity.getJd_ext_time()),
                new SimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity baseEntity) {
                        ToastUtils.show(mContext, "编辑成功");
                        refreshData();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        ToastUtils.show(mContext, msg);
                    }
                });
    }

    /**
     * Sends only id, default pid and sync start text. Success toasts and reloads like the other
     * edit calls.
     */
    private void editPddAccount(tggAllianceAccountEntity.ListBean entity) {
        RequestManager.editPDDAuthorize(StringUtils.nullToEmpty(entity.getId()),
                StringUtils.nullToEmpty(entity.getDefault_pid()),
                StringUtils.nullToEmpty(entity.getSyn_start_text()),
                new SimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity baseEntity) {
                        ToastUtils.show(mContext, "编辑成功");
                        refreshData();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        ToastUtils.show(mContext, msg);
                    }
                });
    }

    /**
     * Public entry for starting or redoing authorization. For types 0 and 2, canInput becomes
     * isSet and entity is not read. For type 1, canInput is the dialog's first flag and entity
     * fills the dialog.
     */
    public void authorizeAccount(tggAllianceAccountEntity.ListBean entity, boolean canInput) {
        switch (type) {
            case 0:
                authorizeAli(canInput);
                break;
            case 1:
                tggDialogManager.getInstance(mContext).showEditAllianceAccountDialog(type, canInput, true, tggAllianceAccountEntity.ListBean.copyBean(entity), new tggDialogManager.OnEditAllianceAccountListener() {
                    @Override
                    public void onSubmit(tggAllianceAccountEntity.ListBean bean, Dialog dialog) {
                        // Submitting does not send yet. A confirmation warns that the account
                        // details cannot be changed after submission. Cancel closes only the
                        // confirmation and leaves the edit dialog open with its input.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("请确认账号信息无误，提交后不支持修改哦~");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // dialog is the edit dialog from onSubmit. The confirmation closes
                                // itself, since AlertDialog buttons dismiss it after onClick; the
                                // bean from the edit dialog then goes to authorizeJd.
                                dialog.dismiss();
                                authorizeJd(bean);
                            }
                        });
                        builder.create().show();
                    }
                });
                break;
            case 2:
                authorizePdd(canInput);
                break;
        }
    }

    private void initAll() {
        initTabs();
        initAdapters();
        initListeners();
        initObservers();
        initCache();
        initReceivers();
        initTimers();
        initAnalytics();
        initPermissions();
        initBadges();
        initDialogs();
        initNetwork();
        initStatus();
        initMenus();
        initFilters();
        initSorting();
        initStickers();
        initFooters();
        initHeaders();
        initEmptyState();
        initLoaders();
    }

    private void initTabs() {
    }

    private void initAdapters() {
    }

    private void initListeners() {
    }

    private void initObservers() {
    }

    private void initCache() {
    }

    private void initReceivers() {
    }

    private void initTimers() {
    }

    private void initAnalytics() {
    }

    private void initPermissions() {
    }

    private void initBadges() {
    }

    private void initDialogs() {
    }

    private void initNetwork() {
    }

    private void initStatus() {
    }

    private void initMenus() {
    }

    private void initFilters() {
    }

    private void initSorting() {
    }

    private void initStickers() {
    }

    private void initFooters() {
    }

    private void initHeaders() {
    }

    private void initEmptyState() {
    }

    private void initLoaders() {
    }

    @Override
    protected void lazyInitData() {
    }

}
