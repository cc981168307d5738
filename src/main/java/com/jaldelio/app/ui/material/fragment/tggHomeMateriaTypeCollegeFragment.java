/*
 * Shows a grid of college type buttons above a paged article list and reloads the list when the
 * type changes. typeId and pageNo are the shared state: type taps and pull-to-refresh reset pageNo
 * to 1, load-more keeps it, and each successful load that returns rows advances it. Types and the
 * first article page are both requested when the view is built, with no order between the replies;
 * the article request starts with an empty typeId, the same id the 全部 button carries. intentType
 * changes only the title bar.
 */
package com.jaldelio.app.ui.material.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.material.tggMaterialCollegeArticleListEntity;
import com.jaldelio.app.entity.material.tggMaterialCollegeBtEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.material.adapter.tggHomeMateriaTypeCollegeAdapter;
import com.jaldelio.app.ui.material.adapter.tggTypeCollegeBtTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The business college: its type buttons ("全部" and the college's types) over the articles of the selected type,
 * page by page. Type 0: a tab of the material page (no title bar); 1: the college page (title and back);
 * 2: a home tab (title).
 */
public class tggHomeMateriaTypeCollegeFragment extends tggBasePageFragment {

    /**
     * Expected to be 0, 1 or 2; any other value behaves like 2 (title shown, back not wired).
     */
    private int intentType;
    private String intentTitle;

    private ShipRefreshLayout refreshLayout;
    private RecyclerView typeRecycler;
    private EmptyView pageLoading;

    private final List<tggMaterialCollegeBtEntity.CollegeBtBean> typeList = new ArrayList<>();
    private final List<tggMaterialCollegeArticleListEntity.CollegeArticleBean> articleList = new ArrayList<>();
    private tggTypeCollegeBtTypeAdapter typeAdapter;
    private tggHomeMateriaTypeCollegeAdapter articleAdapter;
    /**
     * Empty asks for every type, matching the 全部 entry put first in the type list.
     */
    private String typeId = "";
    /**
     * Next page to request; 1 means the reply replaces the list instead of being appended to it.
     */
    private int pageNo = 1;

    public static tggHomeMateriaTypeCollegeFragment newInstance(int type, String title) {
        tggHomeMateriaTypeCollegeFragment fragment = new tggHomeMateriaTypeCollegeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_TYPE", type);
        bundle.putString("INTENT_TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments intentType stays 0 and the title stays null, so the title bar is
        // hidden.
        if (getArguments() != null) {
            intentType = getArguments().getInt("INTENT_TYPE");
            intentTitle = getArguments().getString("INTENT_TITLE");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_home_materia_type_college;
    }

    @Override
    protected void initView(View view) {
        TitleBar titleBar = view.findViewById(R.id.mytitlebar);
        if (intentType == 0) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setTitle(intentTitle);
            if (intentType == 1) {
                titleBar.setFinishActivity(getActivity());
            }
        }
        refreshLayout = view.findViewById(R.id.refreshLayout);
        pageLoading = view.findViewById(R.id.pageLoading);
        typeRecycler = view.findViewById(R.id.recycler_view);
        // Four type buttons per grid row.
        typeRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        typeAdapter = new tggTypeCollegeBtTypeAdapter(mContext, typeList);
        typeAdapter.setSelectListener(new tggTypeCollegeBtTypeAdapter.SelectListener() {
            @Override
            public void onItemSelected(int position) {
                // pageNo is reset so the reply replaces the previous type's list; a progress
                // dialog covers the wait because no refresh header is shown here.
                typeId = typeList.get(position).getId();
                pageNo = 1;
                showProgressDialog();
                loadArticles();
            }
        });
        typeRecycler.setAdapter(typeAdapter);

        RecyclerView articleRecycler = view.findViewById(R.id.recyclerView);
        articleRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        articleAdapter = new tggHomeMateriaTypeCollegeAdapter(mContext, articleList);
        articleRecycler.setAdapter(articleAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNo = 1;
                loadArticles();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // pageNo is kept, since the last successful load already advanced it.
                loadArticles();
            }
        });
        pageLoading.setOnReloadListener(new EmptyView.OnReloadListener() {
            @Override
            public void reload() {
                // Reload uses the current pageNo, which is still 1 after a failed first page.
                loadArticles();
            }
        });
        // Loading is shown once; a later reply either hides this view or turns it into the empty
        // or error state.
        pageLoading.showLoading();
        loadTypes();
        loadArticles();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyInitData() {
    }

    /** The college's types, after "全部"; none: no type row. */
    private void loadTypes() {
        RequestManager.collegeType("", new SimpleHttpCallback<tggMaterialCollegeBtEntity>(mContext) {
            @Override
            public void success(tggMaterialCollegeBtEntity entity) {
                super.success(entity);
                List<tggMaterialCollegeBtEntity.CollegeBtBean> list = new ArrayList<>();
                tggMaterialCollegeBtEntity.CollegeBtBean all = new tggMaterialCollegeBtEntity.CollegeBtBean();
                // The added first entry has an empty id, so choosing it sends the same typeId as
                // the initial load.
                all.setId("");
                all.setTitle("全部");
                list.add(all);
                if (entity.getList() != null) {
                    list.addAll(entity.getList());
                }
                typeAdapter.setData(list);
                // setSelectPosition only marks 全部 and does not call the listener, so no second
                // article load starts.
                typeAdapter.setSelectPosition(0);
                // With only the 全部 entry, for example when the reply's list is null or empty, the
                // row is hidden because there is nothing to choose.
                typeRecycler.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void error(int code, String msg) {
                // On failure the type row is hidden and the articles stay on all types.
                typeRecycler.setVisibility(View.GONE);
            }
        });
    }

    /** Page pageNo of the selected type's articles. */
    private void loadArticles() {
        RequestManager.collegeArticleList(typeId, "", "", pageNo, 10,
                new SimpleHttpCallback<tggMaterialCollegeArticleListEntity>(mContext) {
                    @Override
                    public void success(tggMaterialCollegeArticleListEntity entity) {
                        super.success(entity);
                        // The dialog and the refresh and load-more indicators are all closed,
                        // because any of them may have started this load.
                        dismissProgressDialog();
                        finishLoading();
                        List<tggMaterialCollegeArticleListEntity.CollegeArticleBean> list = entity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Page 1 replaces and later pages append: after page 1 returns 10 rows
                        // pageNo is 2, and load-more appends page 2.
                        if (pageNo == 1) {
                            articleAdapter.setDataList(list);
                        } else {
                            articleAdapter.addDataList(list);
                        }
                        // An empty page leaves pageNo unchanged, so the next load-more asks for
                        // the same page again.
                        if (list.size() > 0) {
                            pageNo++;
                        }
                        // Checks articleList, the list given to the adapter at construction; when
                        // it is empty the view shows code 5007 with 没有数据.
                        if (articleList.isEmpty()) {
                            pageLoading.setErrorCode(5007, "没有数据");
                        } else {
                            pageLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        finishLoading();
                        // An error on a later page keeps the rows already shown; only a failed
                        // first page is replaced by the error view.
                        if (pageNo == 1) {
                            pageLoading.setErrorCode(code, msg);
                        }
                    }
                });
    }

    private void finishLoading() {
        // Both are finished because the callback does not know which gesture started the load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
