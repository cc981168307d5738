/*
 * Shows the college articles of one type, given by the type_id and type_name intent extras, in a
 * paged refresh list whose header holds a three-column grid of sub-types. Inflating the header
 * starts the sub-type request. The list helper's loadData and the grid's selection listener both
 * go through loadArticles. It uses the selected sub-type id typeId2, or the parent typeId while
 * that is null or empty. Selecting a sub-type restarts paging at page 1.
 */
package com.jaldelio.app.ui.material;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseActivity;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.CommonUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.material.tggMaterialCollegeArticleListEntity;
import com.jaldelio.app.entity.material.tggMaterialCollegeBtEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.material.adapter.tggHomeCollegeNewAdaper;
import com.jaldelio.app.ui.material.adapter.tggTypeCollegeBtTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class tggMateriaTypeCollegeTypeActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;

    /**
     * Grid data. Once sub-types load it is replaced with a new list, and the selection listener
     * reads it to map a grid position to an id.
     */
    List<tggMaterialCollegeBtEntity.CollegeBtBean> typeList = new ArrayList<>();

    String typeId;
    String typeName;

    tggRecyclerViewHelper<tggMaterialCollegeArticleListEntity.CollegeArticleBean> helper;
    tggTypeCollegeBtTypeAdapter adapter;

    /**
     * Selected sub-type id. It is null until a grid item is picked and empty for the leading "全部"
     * entry; in both cases loadArticles uses typeId.
     */
    String typeId2;
    RecyclerView recyclerView1;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_materia_type_college_type;
    }

    @Override
    protected void initView() {
        typeId = getIntent().getStringExtra("type_id");
        typeName = getIntent().getStringExtra("type_name");
        titleBar.setTitle(typeName);
        titleBar.setFinishActivity(tggMateriaTypeCollegeTypeActivity.this);

        // The helper drives paging: it calls loadData with its current page index and receives
        // results through addData or onError.
        helper = new tggRecyclerViewHelper<tggMaterialCollegeArticleListEntity.CollegeArticleBean>(refreshLayout) {
            @Override
            protected View getHeaderView() {
                // The helper inflates the header, so the sub-type request starts only once the
                // header exists.
                View headView = inflateView(R.layout.tggitem_college_head_type);
                setupHeadView(headView);
                return headView;
            }

            @Override
            protected void initEmptyView(View emptyView) {
                super.initEmptyView(emptyView);
                // Pushes the empty-state view 150 dp down from the top.
                emptyView.setPadding(0, CommonUtils.dip2px(tggMateriaTypeCollegeTypeActivity.this.mContext, 150), 0, 0);
            }

            @Override
            protected tggRecyclerViewHelper.EmptyDataBean getEmptyDataBean() {
                return new tggRecyclerViewHelper.EmptyDataBean(5010, "没有数据");
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                return new tggHomeCollegeNewAdaper(dataList);
            }

            @Override
            protected void loadData() {
                loadArticles(getPageIndex(), typeId2);
            }
        };

        initSections();
    }

    private void setupHeadView(View headView) {
        recyclerView1 = (RecyclerView) headView.findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView1.setLayoutManager(layoutManager);
        // The adapter starts with the field's current empty list; loadCollegeTypes later gives it
        // the filled one.
        adapter = new tggTypeCollegeBtTypeAdapter(mContext, typeList);
        recyclerView1.setAdapter(adapter);
        loadCollegeTypes();
    }

    /**
     * 加载学院二级分类
     */
    private void loadCollegeTypes() {
        RequestManager.collegeType(typeId, new SimpleHttpCallback<tggMaterialCollegeBtEntity>(mContext) {
            @Override
            public void success(tggMaterialCollegeBtEntity entity) {
                super.success(entity);

                List<tggMaterialCollegeBtEntity.CollegeBtBean> typeList1 = entity.getList();
                if (typeList1 == null) {
                    typeList1 = new ArrayList<>();
                }
                // A fresh list is built with an entry of empty id first. Grid position 0 then
                // means all articles of typeId, and positions 1 onward match the server list.
                typeList = new ArrayList<>();
                tggMaterialCollegeBtEntity.CollegeBtBean headEntity = new tggMaterialCollegeBtEntity.CollegeBtBean();
                headEntity.setId("");
                headEntity.setTitle("全部");
                typeList.add(headEntity);
                typeList.addAll(typeList1);

                // With no server sub-types only the added entry remains, so the grid is hidden and
                // never gets a listener.
                if (typeList.size() <= 1) {
                    recyclerView1.setVisibility(View.GONE);
                } else {
                    adapter.setData(typeList);
                    adapter.setSelectPosition(0);
                    adapter.setSelectListener(new tggTypeCollegeBtTypeAdapter.SelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // Reads the typeList field, which now points at the list given to the
                            // adapter, so the positions line up.
                            typeId2 = typeList.get(position).getId();
                            // Resetting the helper's page index makes later page loads count from
                            // the new sub-type's first page.
                            helper.setPageIndex(1);
                            showProgressDialog();
                            loadArticles(1, typeId2);
                        }
                    });
                }
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
            }
        });
    }

    /**
     * 加载文章列表
     */
    private void loadArticles(int pageNum, String typeCode) {
        // An empty or null typeCode falls back to the parent id. For example, picking the first
        // grid entry sets typeId2 to "", which loads typeId's articles.
        String id = TextUtils.isEmpty(typeCode) ? typeId : typeCode;
        // Requests pages of 10 items; the two empty strings are sent as they are.
        RequestManager.collegeArticleList(id, "", "", pageNum, 10,
                new SimpleHttpCallback<tggMaterialCollegeArticleListEntity>(mContext) {
                    @Override
                    public void success(tggMaterialCollegeArticleListEntity entity) {
                        super.success(entity);
                        // The dialog shown on selection is dismissed on both outcomes; this also
                        // runs for helper-driven loads that never showed it.
                        dismissProgressDialog();
                        helper.addData(entity.getList());
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        helper.onError(code, msg);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "MateriaTypeCollegeTypeActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "MateriaTypeCollegeTypeActivity");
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
}
