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

    String materialId;
    private boolean fromFlag;
    private boolean refreshTotal;
    private boolean fromSub;

    tggMaterialCfgEntity.CfgBean cfg;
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

    private int pageNo = 1;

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
    protected int a() {
        return R.layout.tggfragment_home_material_type;
    }

    @Override
    protected void b() {

    }

    @Override
    protected void c() {

    }

    @Override
    protected void a(View view) {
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
        myRecycler.setPadding(0, CommonUtils.a(c, 10.0F), 0, 0);
        refreshLayout.c(true);
        refreshLayout.d(true);
        refreshLayout.f(true);
        refreshLayout.g(false);
        refreshLayout.g(true);
        refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                requestData();
            }

            @Override
            public void b(RefreshLayout refreshLayout) {
                if (refreshTotal) {
                    EventBus.getDefault().post(new tggEventBusBean("material_refresh"));
                }
                pageNo = 1;
                requestData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(c);
        layoutManager.setOrientation(RecyclerView.VERTICAL);//设置为垂直布局，这也是默认的
        myRecycler.setLayoutManager(layoutManager);
        myRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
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
                materialAdapter = new tggMateriaTypeMateriaAdapter(c, materialList, fromFlag, materialType, cfg);
                materialAdapter.setOnSaveVideoListener(new tggMateriaTypeMateriaAdapter.OnSaveVideoListener() {
                    @Override
                    public void a(String video) {
                        if (TextUtils.isEmpty(video)) {
                            return;
                        }
                        tggShareVideoUtils.a().a(tggShareMedia.SAVE_LOCAL, getActivity(), video);
                    }
                });
                materialAdapter.setOnSharePermissionListener(new tggMateriaTypeMateriaAdapter.OnSharePermissionListener() {
                    @Override
                    public void a(final tggShareMedia shareType, final String tkl, final String title, final String webpageUrl) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && activity instanceof tggBaseAbActivity) {
                            ((tggBaseAbActivity) activity).h().b(new tggPermissionManager.PermissionResultListener() {
                                @Override
                                public void a() {
                                    materialAdapter.a(shareType, tkl, title, webpageUrl);
                                }
                            });
                        }
                    }

                    @Override
                    public void a(final tggShareMedia shareType, final List<String> images, final String content) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && activity instanceof tggBaseAbActivity) {
                            ((tggBaseAbActivity) activity).h().b(new tggPermissionManager.PermissionResultListener() {
                                @Override
                                public void a() {
                                    materialAdapter.a(shareType, images, content);
                                }
                            });
                        }
                    }
                });
                myRecycler.setAdapter(materialAdapter);
                break;
            case 2:
                singleGoodsAdapter = new tggMateriaTypeSingleGoodsAdapter(c, selectedList, fromFlag, cfg);
                singleGoodsAdapter.setOnSharePermissionListener(new tggOnSharePermissionListener() {
                    @Override
                    public void a(final tggShareMedia shareType, final List<String> images) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && activity instanceof tggBaseAbActivity) {
                            ((tggBaseAbActivity) activity).h().b(new tggPermissionManager.PermissionResultListener() {
                                @Override
                                public void a() {
                                    singleGoodsAdapter.a(shareType, images);
                                }
                            });
                        }
                    }
                });
                singleGoodsAdapter.setOnSendListener(new tggMateriaTypeSingleGoodsAdapter.OnSendListener() {
                    @Override
                    public void a(final int position) {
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
                        String trans = Html.fromHtml(Html.fromHtml(StringUtils.a(content)).toString()).toString();
                        String comment = currentSelected.getCopy_comment();
                        String copyCommemt = Html.fromHtml(Html.fromHtml(StringUtils.a(comment), null, null).toString(), null, null).toString();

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
                multiGoodsAdapter = new tggMateriaTypeMultiGoodsAdapter(c, goodList, fromFlag, cfg);
                multiGoodsAdapter.setOnSharePermissionListener(new tggOnSharePermissionListener() {
                    @Override
                    public void a(final tggShareMedia shareType, final List<String> images) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && activity instanceof tggBaseAbActivity) {
                            ((tggBaseAbActivity) activity).h().b(new tggPermissionManager.PermissionResultListener() {
                                @Override
                                public void a() {
                                    multiGoodsAdapter.a(shareType, images);
                                }
                            });
                        }
                    }
                });
                multiGoodsAdapter.setOnSendListener(new tggMateriaTypeMultiGoodsAdapter.OnSendListener() {});
                myRecycler.setAdapter(multiGoodsAdapter);
                break;
        }

        showLoading();
        requestData();

        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void a() {
                requestData();
            }
        });

        tggStatisticsManager.a(c, "HomeMateriaTypelFragment");
        initComponents();
    }

    @OnClick({R.id.go_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_top:
                myRecycler.scrollToPosition(0);
                go_back_top.setVisibility(View.GONE);
                break;
        }
    }

    private void requestData() {
        switch (listType) {
            case 1:
                RequestManager.materialIndex(materialId, pageNo, new SimpleHttpCallback<tggMaterialSingleListEntity>(c) {
                    @Override
                    public void a(tggMaterialSingleListEntity entity) {
                        super.a(entity);
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        hideLoading();

                        List<tggMaterialSingleListEntity.MaterialInfo> list = entity.getDataList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.size() > 0) {
                            refreshLayout.a();
                            if (pageNo == 1) {
                                materialAdapter.a(list);
                            } else {
                                materialAdapter.b(list);
                            }
                            pageNo++;
                        } else {
                            a(0, entity.getRsp_msg());
                        }
                    }

                    @Override
                    public void a(int code, String msg) {
                        super.a(code, msg);
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        if (code == 0) {
                            if (pageNo == 1) {
                                pageLoading.a(5007, msg);
                            }
                            refreshLayout.a(false);
                        } else {
                            if (pageNo == 1) {
                                pageLoading.a(code, msg);
                            }
                            refreshLayout.a();
                        }
                    }
                });
                break;
            case 2:
                requestSelectedList();
                break;
            case 3:
                RequestManager.materialSubjectHot(pageNo, 10, new SimpleHttpCallback<tggMaterialGoodListEntity>(c) {
                    @Override
                    public void a(tggMaterialGoodListEntity entity) {
                        super.a(entity);
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        hideLoading();

                        List<tggMaterialGoodListEntity.MaterialGoodInfo> list = entity.getDataList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.size() > 0) {
                            refreshLayout.a();
                            if (pageNo == 1) {
                                multiGoodsAdapter.a(list);
                            } else {
                                multiGoodsAdapter.b(list);
                            }
                            pageNo++;
                        } else {
                            a(0, entity.getRsp_msg());
                        }
                    }

                    @Override
                    public void a(int code, String msg) {
                        super.a(code, msg);
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        if (code == 0) {
                            if (pageNo == 1) {
                                pageLoading.a(5007, msg);
                            }
                            refreshLayout.a(false);
                        } else {
                            if (pageNo == 1) {
                                pageLoading.a(code, msg);
                            }
                            refreshLayout.a();
                        }
                    }
                });
                break;
        }
    }

    private void showLoading() {
        pageLoading.b();
    }

    private void hideLoading() {
        if (pageLoading != null) {
            pageLoading.setVisibility(View.GONE);
        }
    }


    private void requestSelectedList() {
        RequestManager.materialSelected(pageNo, materialId, new SimpleHttpCallback<tggMaterialSelectedListEntity>(c) {
            @Override
            public void a(tggMaterialSelectedListEntity entity) {
                super.a(entity);
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }
                hideLoading();

                List<tggMaterialSelectedListEntity.MaterialSelectedInfo> list = entity.getDataList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list.size() > 0) {
                    refreshLayout.a();
                    if (pageNo == 1) {
                        singleGoodsAdapter.a(list);
                    } else {
                        List<tggMaterialSelectedListEntity.MaterialSelectedInfo> currentData = singleGoodsAdapter.a();
                        for (tggMaterialSelectedListEntity.MaterialSelectedInfo item : currentData) {
                            for (int i = list.size() - 1; i >= 0; i--) {
                                tggMaterialSelectedListEntity.MaterialSelectedInfo current = list.get(i);
                                if (TextUtils.equals(item.getItemid(), current.getItemid())) {
                                    list.remove(current);
                                }
                            }
                        }
                        singleGoodsAdapter.b(list);
                    }
                    pageNo++;
                } else {
                    a(0, entity.getRsp_msg());
                }
            }

            @Override
            public void a(int code, String msg) {
                super.a(code, msg);
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }
                if (code == 0) {
                    if (pageNo == 1) {
                        pageLoading.a(5007, msg);
                    }
                    refreshLayout.a(false);
                } else {
                    if (pageNo == 1) {
                        pageLoading.a(code, msg);
                    }
                    refreshLayout.a();
                }
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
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

    public interface OnSendbackListener {

        void onSendback();

    }


    private void addRing(String editId, String materialId, final String trans, final String remark, String itemId, String itemImg, final OnSendbackListener sendbackListener) {
        LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void a() {
                e();
                RequestManager.addRingInfo(StringUtils.a(editId), StringUtils.a(materialId), StringUtils.a(trans), StringUtils.a(remark),
                        StringUtils.a(itemId), StringUtils.a(itemImg), new SimpleHttpCallback<BaseEntity>(c) {
                            @Override
                            public void a(BaseEntity entity) {
                                super.a(entity);
                                f();
                                ToastUtils.show(c, entity.getRsp_msg());
                                if (sendbackListener != null) {
                                    sendbackListener.onSendback();
                                }
                            }

                            @Override
                            public void a(int code, String msg) {
                                super.a(code, msg);
                                f();
                                ToastUtils.show(c, msg);
                            }
                        });
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        tggStatisticsManager.b(c, "HomeMateriaTypelFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        tggStatisticsManager.e(c, "HomeMateriaTypelFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.f(c, "HomeMateriaTypelFragment");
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
