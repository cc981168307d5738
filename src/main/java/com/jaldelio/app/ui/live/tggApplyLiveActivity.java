/*
 * Screen where a user applies to become a live-stream host and, once approved, pays to open a live
 * room. onResume and every change of state call loadApplyInfo, whose status (0 form, 1 pending, 2
 * rejected, 3 approved) chooses between the apply form and a result panel with its own button
 * action. Tapping the apply button runs applyForLive; if the server answers status 3 it moves on
 * to checkLiveBuyInfo, which offers a payment dialog. requestPay then fetches a pay order for the
 * chosen channel and hands it to the pay manager, and a successful payment reloads the apply info.
 * A floating back button and the title bar take turns showing, driven by scrolling and by
 * showResultLayout.
 */
package com.jaldelio.app.ui.live;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggPayInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.manager.tggPayManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.live.tggLiveApplyDesEntity;
import com.jaldelio.app.entity.live.tggLiveApplyEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;

/**
 * 申请成为主播
 */
public class tggApplyLiveActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.toolbar_open_back)
    View toolbar_open_back;
    @BindView(R.id.layout_toolbar_root)
    View layout_toolbar_root;
    @BindView(R.id.apply_info_scrollView)
    NestedScrollView apply_info_scrollView;
    @BindView(R.id.layout_apply_info_bg)
    View layout_apply_info_bg;
    @BindView(R.id.apply_des_pic)
    ImageView apply_des_pic;
    @BindView(R.id.apply_des_content)
    TextView apply_des_content;
    @BindView(R.id.tv_apply_live_permission)
    TextView tv_apply_live_permission;
    @BindView(R.id.apply_result_layout)
    View apply_result_layout;
    @BindView(R.id.apply_result_pic)
    ImageView apply_result_pic;
    @BindView(R.id.apply_result_text)
    TextView apply_result_text;
    @BindView(R.id.apply_result_bt)
    TextView apply_result_bt;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_apply_live;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        // The toolbar root is made transparent and the title bar hidden, so at the top of the page
        // only the floating back button shows; the title set here is later replaced by the
        // server's title.
        layout_toolbar_root.setBackgroundColor(Color.TRANSPARENT);
        titleBar.setFinishActivity(this);

        titleBar.setTitle("申请主播");
        titleBar.initStyle();
        titleBar.setVisibility(View.GONE);
        toolbar_open_back.setVisibility(View.VISIBLE);

        // The loading view stays up until the first loadApplyInfo succeeds, and its reload hook
        // retries that same request after an error.
        pageLoading.showLoading();
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                loadApplyInfo();
            }
        });

        // The threshold for swapping the back button and the title bar is half of 20 dp in pixels.
        // For example, if headerHeight is 61 px, integer division gives 30, so scrollY 30 still
        // shows the floating back button and 31 shows the title bar.
        final int headerHeight = CommonUtils.dip2px(mContext, 20);
        apply_info_scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= headerHeight / 2) {
                    toolbar_open_back.setVisibility(View.VISIBLE);
                    titleBar.setVisibility(View.GONE);
                } else {
                    toolbar_open_back.setVisibility(View.GONE);
                    titleBar.setVisibility(View.VISIBLE);
                }
            }
        });
        initModules();
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status after returning from another screen, such
        // as an external payment app. The first resume also performs the initial load, since
        // initData does nothing.
        loadApplyInfo();
    }


    /**
     * Wired through the generated binding, which also debounces these clicks.
     */
    @OnClick({R.id.toolbar_open_back, R.id.tv_apply_live_permission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_open_back:
                finish();
                break;

            case R.id.tv_apply_live_permission:
                applyForLive();
                break;
        }
    }

    /**
     * The two flags decide which payment channels the dialog offers, and the chosen payType (1
     * Alipay, 2 WeChat Pay, as requestPay reads it) is passed straight on.
     */
    private void showPayDialog(String money, boolean isShowAliPay, boolean isShowWxPay) {
        tggDialogManager.getInstance(mContext).showPayDialog(money, isShowAliPay, isShowWxPay, new tggDialogManager.PayDialogListener() {
            @Override
            public void onPayTypeSelected(int payType) {
                requestPay(payType);
            }
        });
    }

    private void requestPay(final int payType) {
        String pay_way;

        // Maps the dialog's type to the server's pay_way string; any value other than 1 or 2 is
        // requested as alipay.
        if (payType == 1) {
            pay_way = "alipay";
        } else if (payType == 2) {
            pay_way = "wxpay";
        } else {
            pay_way = "alipay";
        }

        showProgressDialog();
        // The progress dialog is dismissed first on both the success and the error path, before
        // anything else is shown.
        RequestManager.liveBuyPayInfo(pay_way, new SimpleHttpCallback<tggLiveApplyEntity>(mContext) {
            @Override
            public void success(tggLiveApplyEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                // Branches on the payType captured from the dialog, not on anything in the
                // response. Alipay gets an order string, with null turned into empty, while WeChat
                // Pay gets a structured pay info bean.
                if (payType == 1) {
                    String aliPayStr = StringUtils.nullToEmpty(entity.getAli_pay_str());
                    tggPayManager.aliPay(mContext, aliPayStr, new tggPayManager.PayListener() {
                        @Override
                        public void onResult(int status, String msg) {
                            onPayResult(status, msg);
                        }
                    });

                } else if (payType == 2) {
                    tggPayInfoBean payInfoBean = entity.getWx_pay_str();
                    tggPayManager.wxPay(mContext, payInfoBean, new tggPayManager.PayListener() {
                        @Override
                        public void onResult(int status, String msg) {
                            onPayResult(status, msg);
                        }
                    });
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


    /**
     * Status 1 means paid, so the page reloads to pick up the new state. Status -1 produces no
     * message, and any other status shows an error toast with the manager's message appended.
     */
    private void onPayResult(int status, String msg) {
        if (status == 1) {
            loadApplyInfo();
        } else if (status == -1) {

        } else {
            ToastUtils.show(mContext, "支付发生错误" + msg);
        }
    }

    /**
     * Asks the server whether the live room has been bought. Unless status is 3, it offers the pay
     * dialog with the room price and the channel flags, where 1 enables a channel. Status 3 means
     * the room is already open, so the screen shows a toast and closes.
     */
    private void checkLiveBuyInfo() {
        showProgressDialog();
        RequestManager.liveBuyInfo(new SimpleHttpCallback<tggLiveApplyEntity>(mContext) {
            @Override
            public void success(tggLiveApplyEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                if (entity.getStatus() != 3) {
                    showPayDialog(entity.getLive_room_price(), entity.getLive_ali_pay() == 1, entity.getLive_wechat_pay() == 1);
                } else {
                    ToastUtils.show(mContext, "已开通");
                    finish();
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


    /**
     * Submits the application. A response status of 3 means approval is already in place, so it
     * goes straight on to the purchase check. Any other status means the request was filed, so it
     * tells the user to wait and reloads the page to show the pending state.
     */
    private void applyForLive() {
        showProgressDialog();
        RequestManager.liveApplyRoom(new SimpleHttpCallback<tggLiveApplyEntity>(mContext) {
            @Override
            public void success(tggLiveApplyEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                if (entity.getStatus() == 3) {
                    checkLiveBuyInfo();
                } else {
                    ToastUtils.show(mContext, "已申请，请等待审核");
                    loadApplyInfo();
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


    /**
     * Fetches the page content and the apply status and rebuilds the screen from them. No progress
     * dialog is used, because the page's own loading view covers the first load.
     */
    private void loadApplyInfo() {
        RequestManager.liveApplyInfo(new SimpleHttpCallback<tggLiveApplyDesEntity>(mContext) {
            @Override
            public void success(tggLiveApplyDesEntity entity) {
                super.success(entity);
                pageLoading.setVisibility(View.GONE);
                int status = entity.getStatus();
                // The server message is shown as given; each status branch below swaps in a
                // default text only when it is empty.
                final String apply_info = StringUtils.nullToEmpty(entity.getMsg());
                apply_result_text.setText(apply_info);

                // Status 0 shows the apply form, while statuses 1 to 3 show the result panel with
                // their own icon, default text, button label and button action. Any other status
                // leaves the panel's visibility as it was.
                if (status == 0) {
                    //界面显示
                    showResultLayout(false);
                } else if (status == 1) {
                    showResultLayout(true);
                    apply_result_pic.setImageResource(R.mipmap.tggic_attestation_wait);
                    if (TextUtils.isEmpty(apply_info)) {
                        apply_result_text.setText("等待审核");
                    }
                    apply_result_bt.setText("确认");
                    // Each load replaces the button's listener, so its action follows the latest
                    // status.
                    apply_result_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                finish();
                        }
                    });
                } else if (status == 2) {
                    showResultLayout(true);
                    apply_result_pic.setImageResource(R.mipmap.tggic_attestation_fail);
                    if (TextUtils.isEmpty(apply_info)) {
                        apply_result_text.setText("审核失败");
                    }
                    apply_result_bt.setText("重新申请");
                    // Rejected: the button only hides the result panel and reveals the form again,
                    // with no network call, so the user can apply anew.
                    apply_result_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showResultLayout(false);
                        }
                    });
                } else if (status == 3) {
                    showResultLayout(true);
                    apply_result_pic.setImageResource(R.mipmap.tggic_attestation_succeed);
                    if (TextUtils.isEmpty(apply_info)) {
                        apply_result_text.setText("申请成功");
                    }
                    apply_result_bt.setText("确认");
                    apply_result_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Approved: the button posts a USER_CHANGE event on the bus, then
                            // opens the live main page and closes this screen.
                            tggEventBusManager.getInstance().post(new tggEventBusBean("USER_CHANGE"));
                            PageManager.openLiveMainPage(mContext);
                            finish();
                        }
                    });
                }
                // The description block is filled for every status, including those that show the
                // result panel.
                ImageLoader.load(mContext, apply_des_pic, entity.getLive_apply_image());

                String live_apply_content = entity.getLive_apply_content();
                // HTML content is rendered as styled text; an empty or null value hides the text
                // view.
                if(!TextUtils.isEmpty(live_apply_content)){
                    apply_des_content.setText(Html.fromHtml(live_apply_content));
                    apply_des_content.setVisibility(View.VISIBLE);
                }else {
                    apply_des_content.setVisibility(View.GONE);
                }
                // White is passed as the second argument to ColorUtils.parseColor, alongside the
                // server's background color string.
                layout_apply_info_bg.setBackgroundColor(ColorUtils.parseColor(entity.getLive_apply_back_color(), ColorUtils.parseColor("#FFFFFF")));

                String live_apply_btn_value = entity.getLive_apply_btn_value();
                // Empty button text keeps the label from the layout.
                if (!TextUtils.isEmpty(live_apply_btn_value)) {
                    tv_apply_live_permission.setText(live_apply_btn_value);
                }
                titleBar.setTitle(StringUtils.nullToEmpty(entity.getLive_apply_title()));

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                pageLoading.setErrorCode(code, msg);
                titleBar.setVisibility(View.VISIBLE);
                toolbar_open_back.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The result panel pairs with the title bar and the form pairs with the floating back button.
     * A later scroll event can still flip the two by scroll position.
     */
    private void showResultLayout(boolean isShowResult) {
        apply_result_layout.setVisibility(isShowResult ? View.VISIBLE : View.GONE);
        if (isShowResult) {
            titleBar.setVisibility(View.VISIBLE);
            toolbar_open_back.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.GONE);
            toolbar_open_back.setVisibility(View.VISIBLE);
        }
    }

    private void initModules() {
        initIntentData();
        initTitle();
        initRecycler();
        initScroll();
        initTabs();
        initAdapter();
        initEvents();
        initState();
        initObservers();
        initCallbacks();
    }

    private void initObservers() {
    }

    private void initCallbacks() {
    }

    private void initIntentData() {
    }

    private void initTitle() {
    }

    private void initRecycler() {
    }

    private void initScroll() {
    }

    private void initTabs() {
    }

    private void initAdapter() {
    }

    private void initEvents() {
    }

    private void initState() {
    }


}
