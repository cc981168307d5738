package com.commonlib.act;

import com.commonlib.BaseActivity;
import com.commonlib.manager.tggAlibcManager;
import com.commonlib.util.CheckBeiAnUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

/**
 * Base of the Taobao pages that Alibaba Baichuan shows (the Taobao shopping cart): the title bar, then, once the
 * user's Taobao authorisation ("备案") has passed, Baichuan's page. Baichuan is not available here: tggAlibcManager
 * says so.
 */
public class tggAlibcBeianActivity extends BaseActivity {

    private static final String CART_URL = "https://h5.m.taobao.com/mlapp/cart.html";

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_alibc_beian;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setTitle("淘宝购物车");
        titleBar.setFinishActivity(this);
    }

    @Override
    protected void initData() {
        CheckBeiAnUtils.getInstance().checkBeiAn(mContext, 1, new CheckBeiAnUtils.BeiAnListener() {
            @Override
            public void showLoading() {
                showProgressDialog();
            }

            @Override
            public void dismissLoading() {
                dismissProgressDialog();
            }

            @Override
            public void onPass() {
                tggAlibcManager.getInstance(mContext).openUrl(CART_URL);
            }
        });
    }
}
