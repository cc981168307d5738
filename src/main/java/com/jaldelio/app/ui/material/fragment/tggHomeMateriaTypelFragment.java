/*
 * Shows one paged material list picked by the type given at creation: image-text materials,
 * selected single items or hot multi-item goods, each with its own adapter and request. initView
 * maps the type to listType, wires refresh, the back-to-top button and the chosen adapter's share
 * and send callbacks, then loads page one. requestData and requestSelectedList fetch pageNo, then
 * replace or append adapter data and advance pageNo only after a non-empty page. Sending an item
 * goes through addRing behind a login check. The fragment listens on EventBus from onCreateView to
 * onDestroyView and reloads the selected list on login or logout.
 */
package com.jaldelio.app.ui.material.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.base.tggBaseAbActivity;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.tggPermissionManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.material.tggMaterialCfgEntity;
import com.jaldelio.app.entity.material.tggMaterialGoodListEntity;
import com.jaldelio.app.entity.material.tggMaterialSelectedListEntity;
import com.jaldelio.app.entity.material.tggMaterialSingleListEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.material.adapter.tggMateriaTypeMateriaAdapter;
import com.jaldelio.app.ui.material.adapter.tggMateriaTypeMultiGoodsAdapter;
import com.jaldelio.app.ui.material.adapter.tggMateriaTypeSingleGoodsAdapter;
import com.jaldelio.app.ui.tggOnSharePermissionListener;
import com.jaldelio.app.util.tggShareVideoUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 素材 列表
 */
@SuppressLint("ValidFragment")
public class tggHomeMateriaTypelFragment extends tggBasePageFragment {
    /**
     * The four bound views are set by the generated view binding and set back to null on unbind,
     * which is why the network callbacks check refreshLayout and pageLoading for null before using
     * them.
     */
    @BindView(R.id.shiplist_refreshLayout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.go_back_top)
    View go_back_top;
    @BindView(R.id.meterial_type_recycleView)
    RecyclerView myRecycler;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;


    /**
     * 当前类型
     */
    private int materialType;

    /**
     * Sent with the image-text and selected list requests and with every addRing call; the hot
     * list request does not take it.
     */
    String materialId;
    /**
     * Passed unchanged to whichever adapter initView builds.
     */
    private boolean fromFlag;
    /**
     * When true, a pull-to-refresh also posts a material_refresh event on the default EventBus
     * before reloading this list.
     */
    private boolean refreshTotal;
    private boolean fromSub;

    /**
     * Read from the arguments as a Parcelable and handed to the adapter that is built.
     */
    tggMaterialCfgEntity.CfgBean cfg;
    /**
     * The send callbacks read items from these lists by the adapter position they receive, so an
     * item's index here is expected to match its row.
     */
    List<tggMaterialSingleListEntity.MaterialInfo> materialList = new ArrayList<>();
    List<tggMaterialGoodListEntity.MaterialGoodInfo> goodList = new ArrayList<>();
    List<tggMaterialSelectedListEntity.MaterialSelectedInfo> selectedList = new ArrayList<>();

    tggMateriaTypeMateriaAdapter materialAdapter;
    tggMateriaTypeMultiGoodsAdapter multiGoodsAdapter;
    tggMateriaTypeSingleGoodsAdapter singleGoodsAdapter;

    /**
     * 列表类型
     */
    private int listType = 0;//  1 图文，2 精选（单品），3，热款（多品）

    /**
     * Next page to fetch, counted from 1. Pull-to-refresh and login events reset it to 1, and it
     * grows only after a non-empty page arrives, so a failed or empty load retries the same page.
     */
    private int pageNo = 1;

    /**
     * Packs the values into a Bundle under fixed keys that onCreate reads back, so they survive
     * the system recreating the fragment.
     */
    public static tggHomeMateriaTypelFragment newInstance(int materialType, String materialId, boolean fromFlag, boolean refreshTotal, boolean fromSub, tggMaterialCfgEntity.CfgBean cfg) {
        tggHomeMateriaTypelFragment fragment = new tggHomeMateriaTypelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", materialType);
        bundle.putString("ID", materialId);
        bundle.putBoolean("FROM", fromFlag);
        bundle.putBoolean("IS_REFRESH_TOTAL", refreshTotal);
        bundle.putBoolean("FROM_SUB", fromSub);
        bundle.putParcelable("CFG", cfg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: materialType 0, which maps to the
        // image-text list, a null id and cfg, and all flags false.
        if (getArguments() != null) {
            materialType = getArguments().getInt("TYPE");
            materialId = getArguments().getString("ID");
            fromFlag = getArguments().getBoolean("FROM");
            refreshTotal = getArguments().getBoolean("IS_REFRESH_TOTAL");
            fromSub = getArguments().getBoolean("FROM_SUB");
            cfg = getArguments().getParcelable("CFG");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_home_material_type;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void initView(View view) {
        // Types 0 and 1 both become the image-text list 1; types 2 and 3 keep their own number.
        switch (materialType) {
            case 0://图文
            case 1:
                listType = 1;
                break;
            case 2://精选
                listType = 2;
                break;
            case 3://热款
                listType = 3;
                break;
        }
        myRecycler.setPadding(0, CommonUtils.dip2px(mContext, 10.0F), 0, 0);
        // Both pull-to-refresh and load-more are on, and auto load-more starts the next page when
        // the list is scrolled to its end.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads the current pageNo, which already points one past the last page received.
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (refreshTotal) {
                    EventBus.getDefault().post(new tggEventBusBean("material_refresh"));
                }
                // Resetting to page 1 makes the success handler replace the adapter's data instead
                // of appending to it.
                pageNo = 1;
                requestData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);//设置为垂直布局，这也是默认的
        myRecycler.setLayoutManager(layoutManager);
        myRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button shows once the first visible row is index 2 or later and hides for
                // rows 0 and 1; the null checks cover scroll events that arrive after the views
                // were unbound.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position > 1) {
                    if (go_back_top != null) {
                        go_back_top.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (go_back_top != null) {
                        go_back_top.setVisibility(View.GONE);
                    }
                }
            }
        });

        switch (listType) {
            case 1:
                materialAdapter = new tggMateriaTypeMateriaAdapter(mContext, materialList, fromFlag, materialType, cfg);
                materialAdapter.setOnSaveVideoListener(new tggMateriaTypeMateriaAdapter.OnSaveVideoListener() {
                    @Override
                    public void onSaveVideo(String video) {
                        // An empty video address is ignored, so nothing is saved.
                        if (TextUtils.isEmpty(video)) {
                            return;
                        }
                        tggShareVideoUtils.getInstance().shareVideo(tggShareMedia.SAVE_LOCAL, getActivity(), video);
                    }
                });
                materialAdapter.setOnSharePermissionListener(new tggMateriaTypeMateriaAdapter.OnSharePermissionListener() {
                    @Override
                    public void onShareLink(final tggShareMedia shareType, final String tkl, final String title, final String webpageUrl) {
                        // Each share first asks the host activity for storage permission, and the
                        // adapter shares only in onSuccess; if the fragment is detached or the
                        // host is not a tggBaseAbActivity, the request is dropped with no message.
                        FragmentActivity activity = getActivity();
                        if (activity != null && activity instanceof tggBaseAbActivity) {
                            ((tggBaseAbActivity) activity).getPermissionManager().checkStoragePermission(new tggPermissionManager.PermissionResultListener() {
                                @Override
                                public void onSuccess() {
                                    materialAdapter.shareLink(shareType, tkl, title, webpageUrl);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSharePics(final tggShareMedia shareType, final List<String> images, final String content) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && activity instanceof tggBaseAbActivity) {
                            ((tggBaseAbActivity) activity).getPermissionManager().checkStoragePermission(new tggPermissionManager.PermissionResultListener() {
                                @Override
                                public void onSuccess() {
                                    materialAdapter.sharePics(shareType, images, content);
                                }
                            });
                        }
                    }
                });
                myRecycler.setAdapter(materialAdapter);
                break;
            case 2:
                singleGoodsAdapter = new tggMateriaTypeSingleGoodsAdapter(mContext, selectedList, fromFlag, cfg);
                singleGoodsAdapter.setOnSharePermissionListener(new tggOnSharePermissionListener() {
                    @Override
                    public void onRequestPermission(final tggShareMedia shareType, final List<String> images) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && activity instanceof tggBaseAbActivity) {
                            ((tggBaseAbActivity) activity).getPermissionManager().checkStoragePermission(new tggPermissionManager.PermissionResultListener() {
                                @Override
                                public void onSuccess() {
                                    singleGoodsAdapter.sharePics(shareType, images);
                                }
                            });
                        }
                    }
                });
                singleGoodsAdapter.setOnSendListener(new tggMateriaTypeSingleGoodsAdapter.OnSendListener() {
                    @Override
                    public void onSend(final int position) {
                        // Joins the item's picture URLs with commas, e.g. [a.jpg, b.jpg] becomes
                        // "a.jpg,b.jpg"; a null or empty list gives an empty string.
                        final tggMaterialSelectedListEntity.MaterialSelectedInfo currentSelected = selectedList.get(position);
                        List<String> pics = currentSelected.getItempic();
                        final StringBuilder sb = new StringBuilder();
                        if (pics != null && pics.size() > 0) {
                            for (int i = 0; i < pics.size(); i++) {
                                sb.append(pics.get(i));
                                if (i != pics.size() - 1) {
                                    sb.append(",");
                                }
                            }
                        }
                        String content = currentSelected.getCopy_content();
                        // The copy text is decoded as HTML twice: the first pass turns escaped
                        // entities such as &lt;b&gt; into markup, and the second strips that
                        // markup to plain text. Null text becomes an empty string first.
                        String trans = Html.fromHtml(Html.fromHtml(StringUtils.nullToEmpty(content)).toString()).toString();
                        String comment = currentSelected.getCopy_comment();
                        String copyCommemt = Html.fromHtml(Html.fromHtml(StringUtils.nullToEmpty(comment), null, null).toString(), null, null).toString();

                        // On success the callback flags the captured item as added, stores it back
                        // at the tapped position and redraws the whole list.
                        addRing(currentSelected.getEdit_id(), materialId, trans, copyCommemt, currentSelected.getItemid(), sb.toString(), new OnSendbackListener() {
                            @Override
                            public void onSendback() {
                                currentSelected.setIs_add(true);
                                selectedList.set(position, currentSelected);
                                singleGoodsAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
                myRecycler.setAdapter(singleGoodsAdapter);
                break;
            case 3:
                multiGoodsAdapter = new tggMateriaTypeMultiGoodsAdapter(mContext, goodList, fromFlag, cfg);
                multiGoodsAdapter.setOnSharePermissionListener(new tggOnSharePermissionListener() {
                    @Override
                    public void onRequestPermission(final tggShareMedia shareType, final List<String> images) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && activity instanceof tggBaseAbActivity) {
                            ((tggBaseAbActivity) activity).getPermissionManager().checkStoragePermission(new tggPermissionManager.PermissionResultListener() {
                                @Override
                                public void onSuccess() {
                                    multiGoodsAdapter.sharePics(shareType, images);
                                }
                            });
                        }
                    }
                });
                multiGoodsAdapter.setOnSendListener(new tggMateriaTypeMultiGoodsAdapter.OnSendListener() {
                    @Override
                    public void onSend(int position) {
                        // Unlike the selected list, the hot list decodes its copy text only once,
                        // and TextUtils.join builds the same comma-separated picture string, with
                        // a null list sent as an empty string.
                        tggMaterialGoodListEntity.MaterialGoodInfo goodInfo = goodList.get(position);
                        List<String> pics = goodInfo.getItempic();
                        String trans = Html.fromHtml(StringUtils.nullToEmpty(goodInfo.getCopy_content())).toString();
                        String remark = Html.fromHtml(StringUtils.nullToEmpty(goodInfo.getCopy_comment())).toString();
                        // The send-back object is filled field by field; all three fields must be
                        // set before addRing, because onSendback uses them when the request
                        // succeeds.
                        TggHomeMateriaTypelFragmentMarkAddedSendback sendback = new TggHomeMateriaTypelFragmentMarkAddedSendback();
                        sendback.host = tggHomeMateriaTypelFragment.this;
                        sendback.goodInfo = goodInfo;
                        sendback.position = position;
                        addRing(goodInfo.getEdit_id(), materialId, trans, remark, goodInfo.getItemid(),
                                pics == null ? "" : TextUtils.join(",", pics), sendback);
                    }
                });
                myRecycler.setAdapter(multiGoodsAdapter);
                break;
        }

        // Shows the loading view and fetches page one; the reload listener below later retries
        // whatever pageNo failed.
        showLoading();
        requestData();

        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                // pageNo was not advanced by the failed load, so this requests the same page
                // again.
                requestData();
            }
        });

        // Registers the page with the statistics manager under a fixed name that onResume, onPause
        // and onDestroyView reuse.
        tggStatisticsManager.onCreate(mContext, "HomeMateriaTypelFragment");
        initComponents();
    }

    @OnClick({R.id.go_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_top:
                // Jumps to the top without animation and hides the button at once.
                myRecycler.scrollToPosition(0);
                go_back_top.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fetches pageNo for the current listType. All three handlers share one rule: a non-empty page
     * ends the refresh or load-more, replaces the data on page 1 or appends it otherwise, and
     * advances pageNo; an empty or null list is handed to error with code 0.
     */
    private void requestData() {
        switch (listType) {
            case 1:
                RequestManager.materialIndex(materialId, pageNo, new SimpleHttpCallback<tggMaterialSingleListEntity>(mContext) {
                    @Override
                    public void success(tggMaterialSingleListEntity entity) {
                        super.success(entity);
                        // Does nothing if the views were unbound while the request was in flight.
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        hideLoading();

                        List<tggMaterialSingleListEntity.MaterialInfo> list = entity.getDataList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.size() > 0) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (pageNo == 1) {
                                materialAdapter.setDataList(list);
                            } else {
                                materialAdapter.addDataList(list);
                            }
                            pageNo++;
                        } else {
                            // An empty page goes to error with code 0, which ends the spinners
                            // and, on page 1, shows the empty state.
                            error(0, entity.getRsp_msg());
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        // Code 0 is what success passes for an empty page: page 1 shows the empty
                        // state under error code 5007 with the server message, and both spinners
                        // end as failed. Other codes are shown on page 1 only; on later pages the
                        // spinners just stop and the loaded rows stay.
                        if (code == 0) {
                            if (pageNo == 1) {
                                pageLoading.setErrorCode(5007, msg);
                            }
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        } else {
                            if (pageNo == 1) {
                                pageLoading.setErrorCode(code, msg);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
                break;
            case 2:
                requestSelectedList();
                break;
            case 3:
                // The hot list does not send materialId and asks for 10 items per page.
                RequestManager.materialSubjectHot(pageNo, 10, new SimpleHttpCallback<tggMaterialGoodListEntity>(mContext) {
                    @Override
                    public void success(tggMaterialGoodListEntity entity) {
                        super.success(entity);
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        hideLoading();

                        List<tggMaterialGoodListEntity.MaterialGoodInfo> list = entity.getDataList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.size() > 0) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (pageNo == 1) {
                                multiGoodsAdapter.setDataList(list);
                            } else {
                                multiGoodsAdapter.addDataList(list);
                            }
                            pageNo++;
                        } else {
                            error(0, entity.getRsp_msg());
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        if (code == 0) {
                            if (pageNo == 1) {
                                pageLoading.setErrorCode(5007, msg);
                            }
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        } else {
                            if (pageNo == 1) {
                                pageLoading.setErrorCode(code, msg);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
                break;
        }
    }

    private void showLoading() {
        pageLoading.showLoading();
    }

    private void hideLoading() {
        if (pageLoading != null) {
            pageLoading.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches the selected single items for pageNo; it is a method of its own so that login and
     * logout events can reload this list directly.
     */
    private void requestSelectedList() {
        RequestManager.materialSelected(pageNo, materialId, new SimpleHttpCallback<tggMaterialSelectedListEntity>(mContext) {
            @Override
            public void success(tggMaterialSelectedListEntity entity) {
                super.success(entity);
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }
                hideLoading();

                List<tggMaterialSelectedListEntity.MaterialSelectedInfo> list = entity.getDataList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list.size() > 0) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageNo == 1) {
                        singleGoodsAdapter.setDataList(list);
                    } else {
                        // Before appending, drops every new item whose itemid is already in the
                        // adapter, e.g. current ids [A,B] and new page [B,C] append only [C].
                        // Walking the new list backwards keeps indexes valid while removing. If
                        // all items are duplicates, an empty list is appended and pageNo still
                        // advances.
                        List<tggMaterialSelectedListEntity.MaterialSelectedInfo> currentData = singleGoodsAdapter.getDataList();
                        for (tggMaterialSelectedListEntity.MaterialSelectedInfo item : currentData) {
                            for (int i = list.size() - 1; i >= 0; i--) {
                                tggMaterialSelectedListEntity.MaterialSelectedInfo current = list.get(i);
                                if (TextUtils.equals(item.getItemid(), current.getItemid())) {
                                    list.remove(current);
                                }
                            }
                        }
                        singleGoodsAdapter.addDataList(list);
                    }
                    pageNo++;
                } else {
                    error(0, entity.getRsp_msg());
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }
                if (code == 0) {
                    if (pageNo == 1) {
                        pageLoading.setErrorCode(5007, msg);
                    }
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                } else {
                    if (pageNo == 1) {
                        pageLoading.setErrorCode(code, msg);
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registers on each view creation and unregisters in onDestroyView, so the subscription
        // follows the view's lifetime.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object o) {
        if (o instanceof tggEventBusBean) {
            String type = ((tggEventBusBean) o).getType();
            switch (type) {
                case "login":
                case "login_out":
                    if (listType == 2) {
                        pageNo = 1;
                        requestSelectedList();
                    }
                    break;
            }
        }
    }

    /**
     * Called once a send request succeeds, so the caller can mark the sent item as added.
     */
    public interface OnSendbackListener {

        void onSendback();

    }


    /**
     * Sends only when LoginCheckUtil reports a logged-in user. It shows a progress dialog and
     * sends all values with nulls turned into empty strings; on either outcome it dismisses the
     * dialog and toasts the message. The send-back runs only on success, and a null listener is
     * allowed.
     */
    private void addRing(String editId, String materialId, final String trans, final String remark, String itemId, String itemImg, final OnSendbackListener sendbackListener) {
        LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLogin() {
                showProgressDialog();
                RequestManager.addRingInfo(StringUtils.nullToEmpty(editId), StringUtils.nullToEmpty(materialId), StringUtils.nullToEmpty(trans), StringUtils.nullToEmpty(remark),
                        StringUtils.nullToEmpty(itemId), StringUtils.nullToEmpty(itemImg), new SimpleHttpCallback<BaseEntity>(mContext) {
                            @Override
                            public void success(BaseEntity entity) {
                                super.success(entity);
                                dismissProgressDialog();
                                ToastUtils.show(mContext, entity.getRsp_msg());
                                if (sendbackListener != null) {
                                    sendbackListener.onSendback();
                                }
                            }

                            @Override
                            public void error(int code, String msg) {
                                super.error(code, msg);
                                dismissProgressDialog();
                                ToastUtils.show(mContext, msg);
                            }
                        });
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView.
        EventBus.getDefault().unregister(this);
        tggStatisticsManager.onDestroy(mContext, "HomeMateriaTypelFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "HomeMateriaTypelFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "HomeMateriaTypelFragment");
        // Pauses any video player when the page is hidden; onDestroy releases all videos.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 初始化组件
     */
    private void initComponents() {
        // 初始化头部
        initHeader();

        // 初始化底部
        initFooter();

        // 初始化监听器
        initListeners();

        // 初始化观察者
        initObservers();

        // 初始化其他
        initExtras();
    }

    /**
     * 初始化头部
     */
    private void initHeader() {
    }

    /**
     * 初始化底部
     */
    private void initFooter() {
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
    }

    /**
     * 初始化观察者
     */
    private void initObservers() {
    }

    /**
     * 初始化其他
     */
    private void initExtras() {
    }


}
