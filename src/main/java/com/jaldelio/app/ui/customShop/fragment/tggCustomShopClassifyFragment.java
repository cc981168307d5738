/*
 * Shows a two-level category directory in a DirectoryListView, with top categories on the left and
 * their children on the right; tapping a child opens that category's list page. The int passed to
 * newInstance is stored under "param1" and read back in onCreate as type. Only type 1 shows the
 * back button and requests categories, so any other type leaves the directory empty. The server
 * response is flattened first into SortBean groups and then into one SortItem list, and both go to
 * the view.
 */
package com.jaldelio.app.ui.customShop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.directoryListView.DirectoryListView;
import com.commonlib.widget.directoryListView.bean.SortBean;
import com.commonlib.widget.directoryListView.bean.SortItem;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggCustomShopCategory;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class tggCustomShopClassifyFragment extends tggBasePageFragment {

    /**
     * Read from the "param1" argument; stays 0 when the fragment has no arguments.
     */
    private int type;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.home_classify_view)
    DirectoryListView home_classify_view;

    public tggCustomShopClassifyFragment() {
    }

    /**
     * Use this factory rather than the bare constructor, so the id travels in the arguments bundle
     * that the framework keeps when it recreates the fragment.
     */
    public static tggCustomShopClassifyFragment newInstance(int id) {
        tggCustomShopClassifyFragment fragment = new tggCustomShopClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param1", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("param1");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_custom_shop_classify;
    }

    @Override
    protected void initView(View view) {
        if (type == 1) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        // The back button finishes the hosting activity; getActivity() is null-checked because the
        // fragment may be detached when the click arrives.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        if (type == 1) {
            loadCategories();
        }
        setupAll();
    }

    private void loadCategories() {
        RequestManager.customShopCategoryList(new SimpleHttpCallback<tggCustomShopCategory>(mContext) {
            @Override
            public void success(tggCustomShopCategory categoryEntity) {
                super.success(categoryEntity);
                showCategories(categoryEntity);
            }

            @Override
            public void error(int code, String msg) {
                // An error with code 0 is shown as an empty directory instead of going through the
                // default error handling in super.error.
                if (code == 0) {
                    showCategories(new tggCustomShopCategory());
                } else {
                    super.error(code, msg);
                }

            }
        });

    }

    /**
     * Pairs category i with categoryList entry i. A missing or null entry gives that category no
     * children, and entries in categoryList beyond the size of category are ignored.
     */
    private void showCategories(tggCustomShopCategory categoryEntity) {
        List<SortBean> sortBeans = new ArrayList<>();
        List<SortItem> sortItems = new ArrayList<>();

        List<tggCustomShopCategory.CategoryBean> category = categoryEntity.getCategory();
        List<ArrayList<tggCustomShopCategory.CategoryBean>> categoryList = categoryEntity.getList();

        //返回为空时用空列表代替，防止后续遍历出错
        if (category == null) {
            category = new ArrayList<>();
        }
        if (categoryList == null) {
            categoryList = new ArrayList<>();
        }
        for (int i = 0; i < category.size(); i++) {
            tggCustomShopCategory.CategoryBean categoryBean = category.get(i);
            List<tggCustomShopCategory.CategoryBean> categoryBeanList = null;
            if (categoryList == null) {
                categoryBeanList = new ArrayList<>();
            } else {
                if (i < categoryList.size()) {
                    categoryBeanList = categoryList.get(i);
                }
                if (categoryBeanList == null) {
                    categoryBeanList = new ArrayList<>();
                }
            }

            SortBean sortBean = new SortBean();
            sortBean.id = categoryBean.getId();
            sortBean.title = categoryBean.getTitle();
            List<SortBean.ListBean> listBeans = new ArrayList<>();
            for (int j = 0; j < categoryBeanList.size(); j++) {
                SortBean.ListBean listBean = new SortBean.ListBean();
                listBean.id = categoryBeanList.get(j).getId();
                listBean.title = categoryBeanList.get(j).getTitle();
                listBean.image = categoryBeanList.get(j).getImage();
                listBeans.add(listBean);
            }
            sortBean.list = listBeans;
            sortBeans.add(sortBean);
        }

        // Flattens the groups into one list: each group adds a TYPE_LEFT item followed by one
        // TYPE_RIGHT item per child. For example, categories [A, B] with list [[a1, a2]] give A
        // (position 0), a1, a2, B (position 1), and B has no children because index 1 is past the
        // end of list.
        for (int i = 0; i < sortBeans.size(); i++) {
            SortItem sortItem = new SortItem();
            sortItem.viewType = SortItem.TYPE_LEFT;
            sortItem.id = sortBeans.get(i).id;
            sortItem.title = sortBeans.get(i).title;
            // position holds the group index, not the item's index within sortItems.
            sortItem.position = i;
            sortItems.add(sortItem);

            for (int j = 0; j < sortBeans.get(i).list.size(); j++) {
                SortItem sortItem1 = new SortItem();
                sortItem1.viewType = SortItem.TYPE_RIGHT;
                sortItem1.id = sortBeans.get(i).list.get(j).id;
                sortItem1.title = sortBeans.get(i).list.get(j).title;
                sortItem1.image = sortBeans.get(i).list.get(j).image;
                sortItems.add(sortItem1);
            }
        }

        // The listener passes the tapped item's title and id to the category list page.
        home_classify_view.setData(sortBeans, sortItems, new DirectoryListView.OnRightItemListener() {
            @Override
            public void onItemClick(SortItem itemEntity, int position) {
                PageManager.startCategoryListPage(mContext, itemEntity.title, itemEntity.id);
            }
        });
    }

    @Override
    protected void lazyInitData() {

    }

    /**
     * Runs the setup hooks in a fixed order; each hook has an empty body.
     */
    private void setupAll() {
        setupListeners();
        setupAdapters();
        setupObservers();
        setupTimers();
        setupExtras();
    }

    private void setupListeners() {
    }

    private void setupAdapters() {
    }

    private void setupObservers() {
    }

    private void setupTimers() {
    }

    private void setupExtras() {
    }

    @Override
    protected void initData() {

    }
}
