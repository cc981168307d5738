/*
 * Lets the user type an order number and asks the server to look it up; the reply message is shown
 * in a dialog and a failure message as a toast. The page opens through the router path
 * "/android/FindOrderPage". Tapping btn_next runs the request, after initView has set up the title
 * bar and called initComponents, whose four hooks are empty.
 */
package com.jaldelio.app.ui.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggFindOrderEntity;
import com.jaldelio.app.manager.RequestManager;

/**
 * 找回订单
 */
@Route(path = "/android/FindOrderPage")
public class tggFindOrderActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.et_find_order)
    EditText etFindOrder;

    @Override
    protected boolean useStatusBarColor() {
        // Returning false turns off the base class's status bar colour for this page.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_find_order;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(1);

        mytitlebar.setTitle("找回订单");
        mytitlebar.setFinishActivity(this);

        etFindOrder.clearFocus();

        initComponents();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        sendFindOrderRequest();
    }

    private void sendFindOrderRequest() {
        // Input is trimmed, so spaces-only input counts as empty and only shows the "请输入订单编号"
        // toast without sending a request.
        String orderSN = etFindOrder.getText().toString().trim();
        if (TextUtils.isEmpty(orderSN)) {
            ToastUtils.show(mContext, "请输入订单编号");
            return;
        }
        RequestManager.findOrder(orderSN, new SimpleHttpCallback<tggFindOrderEntity>(tggFindOrderActivity.this.mContext) {
            @Override
            public void success(tggFindOrderEntity result) {
                // The base callback's own success handling runs before the result dialog is shown.
                super.success(result);
                // The dialog shows the server's rsp_msg under the title "查找结果", with an empty
                // first button label, a "关闭" button and no listener.
                tggDialogManager.getInstance(tggFindOrderActivity.this.mContext).showConfirmDialog("查找结果", result.getRsp_msg(), "", "关闭", null);
            }

            @Override
            public void error(int code, String msg) {
                // The base error handling runs first, then the server's message is shown as a
                // toast.
                super.error(code, msg);
                ToastUtils.show(tggFindOrderActivity.this.mContext, msg);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are reported under the name "FindOrderActivity".
        tggStatisticsManager.onResume(this.mContext, "FindOrderActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(this.mContext, "FindOrderActivity");
    }

    /**
     * Runs four setup hooks in order; each one has an empty body.
     */
    private void initComponents() {
        initTitleBar();
        initEditText();
        initListeners();
        initPageData();
    }

    private void initTitleBar() {
    }

    private void initEditText() {
        // 初始化输入框相关设置
    }

    private void initListeners() {
        // 设置事件监听器
    }

    private void initPageData() {
        // 初始化数据加载
    }

}
