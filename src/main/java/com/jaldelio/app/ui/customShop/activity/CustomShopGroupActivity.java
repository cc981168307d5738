/*
 * Lists group-buy goods in a two-column grid with keyword search. listHelper drives refresh and
 * paging: its loadData calls loadPage with the current page index, and the response flows back
 * through addData or onError. Typing is debounced through MHandler, which resets the helper to
 * page 1 and reloads with the stored keyword one second after the last change. The help icon opens
 * the group rule page from app config, and onDestroy clears any pending reload.
 */
package com.jaldelio.app.ui.customShop.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseActivity;
import com.commonlib.entity.CSActSettingEntity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.CSGroupSaleEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.customShop.CSGroupItemDecoration;
import com.jaldelio.app.ui.customShop.adapter.CustomShopGroupListAdapter;
import com.jaldelio.app.widget.tggSimpleTextWatcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 拼团商品列表页
 */
@Route(path = "/android/CustomShopGroupSalePage")
public class CustomShopGroupActivity extends BaseActivity {

    private TitleBar titleBar;
    private EditText searchEditText;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private tggRecyclerViewHelper<CSGroupSaleEntity.ListBean> listHelper;
    private String keyword;

    /**
     * Reacts only to message 100, the debounced search reload; any other message code is ignored.
     */
    private class MHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Search restarts paging, so the helper's page index is set back to 1 before
                    // that page is requested with the new keyword.
                    int pageIndex = 1;
                    listHelper.setPageIndex(pageIndex);
                    loadPage(pageIndex);
                    break;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_group;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(4);
        titleBar = findViewById(R.id.mytitlebar);
        searchEditText = findViewById(R.id.et_search);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        titleBar.setFinishActivity(this);
        titleBar.setTitle("");
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setActionImgRes(R.drawable.ic_help_white);
        titleBar.getImgAction().setContentDescription("说明");
        titleBar.getImgAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule page opens only when the config entry exists; a null config makes the
                // tap do nothing.
                CSActSettingEntity configBean = AppConfigManager.getInstance().getCSActSettingEntity("com.jaldelio.app");
                if (configBean != null) {
                    PageManager.openHelperPage(mContext, "", configBean.getShop_group_rule(), 0);
                }

            }
        });


        // Created before the watcher is registered because afterTextChanged posts to it.
        handler = new MHandler();
        searchEditText.addTextChangedListener(new tggSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                Log.e("afterTextChanged", s.toString() + "");
                keyword = s.toString();
                // Each change cancels the pending reload and posts a new one 1000 ms later. Typing
                // "abc" quickly therefore causes a single request with keyword "abc", one second
                // after the last key.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(100, 1000);
            }
        });


        listHelper = new tggRecyclerViewHelper<CSGroupSaleEntity.ListBean>(refreshLayout) {
            @Override
            protected BaseQuickAdapter createAdapter() {
                return r();
            }

            @Override
            protected void initRecyclerView() {
                super.initRecyclerView();
                recyclerView.addItemDecoration(new CSGroupItemDecoration(CustomShopGroupActivity.this.mContext));
            }

            // The adapter is built on the helper's dataList, so rows added through addData appear
            // in the grid.
            protected CustomShopGroupListAdapter r() {
                return new CustomShopGroupListAdapter(dataList);
            }

            @Override
            protected RecyclerView.LayoutManager getLayoutManager() {
                return new GridLayoutManager(CustomShopGroupActivity.this.mContext, 2);
            }

            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // A tap opens the goods detail page for that item's id; a null item is ignored.
                CSGroupSaleEntity.ListBean bean = (CSGroupSaleEntity.ListBean) adapter.getItem(position);
                if (bean != null) {
                    PageManager.goCustomShopGoodsDetail(CustomShopGroupActivity.this.mContext, bean.getId(), "", 0);
                }
            }

            @Override
            protected void loadData() {
                loadPage(getPageIndex());
            }
        };
    }

    /**
     * Assigned in initView; onDestroy relies on that having run.
     */
    private MHandler handler;

    /**
     * Nothing is requested here; loadPage is called only from listHelper.loadData and from the
     * search handler.
     */
    @Override
    protected void initData() {

    }

    private void loadPage(int pageIndex) {
        // A keyword that was never typed is null and is sent as an empty string.
        RequestManager.spell(1, pageIndex, 10, StringUtils.nullToEmpty(keyword), new SimpleHttpCallback<CSGroupSaleEntity>(mContext) {
            @Override
            public void success(final CSGroupSaleEntity simplePageEntity) {
                super.success(simplePageEntity);
                listHelper.addData(simplePageEntity.getList());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                listHelper.onError(code, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending search message so a delayed reload cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
