/*
 * Shows a screen for texting a filtered group of members. It reads the recipient count and filter
 * from the launching intent, loads the SMS price and balance and the message templates from the
 * server, and lays the templates out as a swiping gallery with one dot indicator per template. The
 * send button checks that the remaining balance covers every recipient, asks for confirmation,
 * then sends with the selected template. The recharge link opens a package dialog and pays by
 * WeChat Pay, Alipay or account balance. After a successful send or top-up, loadSmsPrice runs
 * again so the balance text and smsTotal stay current.
 */
package com.jaldelio.app.ui.wake;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.eventbus.tggPayResultMsg;
import com.commonlib.entity.tggPayInfoBean;
import com.commonlib.entity.tggRechargeSmsModel;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.manager.tggPayManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.MD5Utils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggPaySmsEntity;
import com.jaldelio.app.entity.tggSmsTemplateModel;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.mine.tggGalleryLayoutManager;
import com.jaldelio.app.ui.mine.tggInviteTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Keeps the server state it loads in fields so the click handlers can read it later; packages,
 * minNum and payTypes stay null or zero until the price request succeeds.
 */
public class tggWakeMemberActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.tv_sms_count)
    TextView tvSmsCount;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.list_sms)
    RecyclerView listSms;
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    @BindView(R.id.tv_sms_price)
    TextView tvSmsPrice;
    @BindView(R.id.ll_btn)
    RoundGradientLinearLayout2 llBtn;

    private int userCount;//可发送短信人数
    /**
     * filterKey and filterValue come unchanged from the intent and are used only as arguments to
     * RequestManager.smsSend, together with the template id.
     */
    private String filterKey;
    private String filterValue;

    /**
     * Remaining SMS balance from the latest price response; compared with userCount before
     * sending.
     */
    private int smsTotal;
    /**
     * The same list instance is cleared and refilled on each template load and handed to the
     * adapter, so its indices match gallery positions and dotViews.
     */
    private List<tggSmsTemplateModel.RowsBean> templates = new ArrayList<>();
    /**
     * One dot per template, in template order, so selectDot can highlight by gallery position.
     */
    private List<View> dotViews = new ArrayList<>();
    private List<tggRechargeSmsModel.PackgeBean> packages;
    /**
     * Value of the response's minnum, handed to the recharge dialog along with packages and
     * payTypes.
     */
    private int minNum;
    private List<String> payTypes;

    /**
     * Template whose tpl_id is sent; null until setupGallery runs, and the send button does
     * nothing while it is null.
     */
    private tggSmsTemplateModel.RowsBean selectedTemplate;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_wake_member;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0 recipients.
        userCount = getIntent().getIntExtra("COUNT", 0);
        filterKey = getIntent().getStringExtra("FILTER_KEY");
        filterValue = getIntent().getStringExtra("FILTER_VALUE");

        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitle("唤醒会员");
        mytitlebar.setAction("余额明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.openWakeBalanceDetailPage(mContext);
            }
        });


        tvDes.setText("可发送用户" + userCount + "人");

        // The two requests run independently and may finish in either order, since they write
        // separate fields.
        loadSmsPrice();
        loadTemplates();
        // Paired with unregister in onDestroy; onPayResult can only be called while the activity
        // is registered.
        tggEventBusManager.getInstance().register(this);
        runSetupHooks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tggEventBusManager.getInstance().unregister(this);
    }

    /**
     * Appends one 6dp dot with 3dp margins on each side per template, both to the llDot layout and
     * to dotViews; a null list adds nothing.
     */
    private void addDots(List<tggSmsTemplateModel.RowsBean> s) {
        if (s != null) {
            for (int i = 0; i < s.size(); i++) {
                View view = new View(this.mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.dip2px(this.mContext, 6.0F), CommonUtils.dip2px(this.mContext, 6.0F));
                layoutParams.leftMargin = CommonUtils.dip2px(this.mContext, 3.0F);
                layoutParams.rightMargin = CommonUtils.dip2px(this.mContext, 3.0F);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(R.drawable.guide_dot_normal);
                dotViews.add(view);
                llDot.addView(view);
            }
        }
    }

    /**
     * Sets the dot at pos as selected and clears all others, e.g. with 3 dots and pos 1 the states
     * become false, true, false; a pos outside the list clears every dot.
     */
    private void selectDot(int pos) {
        if (dotViews != null) {
            for (int i = 0; i < dotViews.size(); i++) {
                dotViews.get(i).setSelected(pos == i);
            }
        }
    }

    /**
     * Requires s to hold at least one element, because s.get(0) is read otherwise. With two or
     * more templates it starts on the second one, e.g. with 3 templates position 1 is attached,
     * selected and its dot lit; with one template it uses position 0. The listener then keeps
     * selectedTemplate and the lit dot in step with whichever item the gallery selects.
     */
    private void setupGallery(List<tggSmsTemplateModel.RowsBean> s, int w, int h) {

        tggGalleryLayoutManager layoutManager = new tggGalleryLayoutManager(0);

        if (s.size() > 1) {
            selectedTemplate = s.get(1);
            layoutManager.attach(listSms, 1);
            selectDot(1);
        } else {
            selectedTemplate = s.get(0);
            layoutManager.attach(listSms, 0);
            selectDot(0);
        }
        layoutManager.setItemTransformer(new tggInviteTransformer());
        // w is 60% of the list width and h its full height, as measured in loadTemplates; both are
        // passed on to the adapter.
        listSms.setAdapter(new tggSmsTemplateAdapter(this, s, w, h));
        layoutManager.setOnItemSelectedListener(new tggGalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                selectedTemplate = s.get(position);
                selectDot(position);
            }
        });
    }

    /**
     * Both the send button and the recharge text route here and are told apart by view id.
     */
    @OnClick({R.id.ll_btn, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn:
                // Nothing happens until setupGallery has chosen a template.
                if (selectedTemplate == null) {
                    return;
                }

                // Each recipient uses one message, so e.g. 120 recipients need smsTotal of at
                // least 120; a smaller balance only shows a toast.
                if (smsTotal < userCount) {
                    ToastUtils.show(mContext, "短信数量不足，请充值");
                    return;
                }

                // Sending starts only from the right-hand confirm button; the left button's
                // handler is empty.
                tggDialogManager.getInstance(mContext).showConfirmDialog("提示", "点击 【确定】 将给" + userCount + "位会员发送短信，消耗短信" + userCount + "条", "取消", "确定",
                        new tggDialogManager.OnClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                sendSms();
                            }
                        });

                break;
            case R.id.tv_recharge:
                // packages, minNum and payTypes are whatever the last price load set, and are
                // still null or zero if it has not succeeded.
                tggSmsRechargeDialog dialog = new tggSmsRechargeDialog(mContext, packages, minNum, payTypes, new tggSmsRechargeDialog.OnSmsDialogListener() {
                    @Override
                    public void onRecharge(String payType, String packageId, String amount, String des) {
                        // WeChat Pay and Alipay recharge with an empty password; balance payment
                        // needs a pay password; any other pay type does nothing.
                        switch (payType) {
                            case "wxpay":
                            case "alipay":
                                submitRecharge(payType, packageId, amount, "");
                                break;
                            case "remain":
                                // When no pay password is set (is_pay_pwd is 0), the user is sent
                                // to the page for setting one instead of paying.
                                if (UserManager.getInstance().getUserInfo().getIs_pay_pwd() == 0) {
                                    PageManager.openSetPayPasswordPage(mContext);
                                } else {
                                    tggDialogManager.getInstance(mContext).showPayPasswordDialog("余额支付", des, new tggDialogManager.OnNumberPayClickListener() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onPasswordInput(String number) {
                                            // The entered digits are MD5-hashed before being sent
                                            // as the password.
                                            String pwd = MD5Utils.getMD5(number);
                                            submitRecharge(payType, packageId, amount, pwd);
                                        }
                                    });
                                }
                                break;
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Refreshes price, remaining count, packages, minimum and pay types from one response. It runs
     * at start and again after each successful send or top-up so smsTotal follows the server. On
     * error only a toast shows and the old values stay.
     */
    private void loadSmsPrice() {
        RequestManager.smsPrice(new SimpleHttpCallback<tggRechargeSmsModel>(mContext) {
            @Override
            public void success(tggRechargeSmsModel model) {
                super.success(model);
                packages = model.getPackge();

                tvSmsPrice.setText("短信收费标准：" + model.getPrice() + "元/条");


                smsTotal = model.getSmstotal();
                tvSmsCount.setText("短信剩余条数：" + smsTotal + "条");

                minNum = model.getMinnum();

                payTypes = model.getPay_type();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * Only a non-empty row list builds dots and the gallery; an empty or null list leaves
     * templates empty and selectedTemplate null, so sending stays blocked.
     */
    private void loadTemplates() {
        RequestManager.getSmsTemplate(new SimpleHttpCallback<tggSmsTemplateModel>(mContext) {
            @Override
            public void success(tggSmsTemplateModel model) {
                super.success(model);
                templates.clear();
                List<tggSmsTemplateModel.RowsBean> rows = model.getRows();
                if (rows != null && rows.size() > 0) {
                    templates.addAll(rows);
                    addDots(templates);

                    // Posting defers the work to the view's message queue so the list's width and
                    // height are read after it has been laid out rather than while they may still
                    // be 0.
                    listSms.post(new Runnable() {
                        @Override
                        public void run() {
                            int h = listSms.getHeight();
                            int w = listSms.getWidth();
                            // For example, a list 1000px wide gives items 600px wide.
                            setupGallery(templates, (int) (0.6 * w), h);
                        }
                    });
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Sends the recharge order; password is empty for WeChat Pay and Alipay and the MD5 hash for
     * balance payments. The payment follow-up is done in successRaw, where rsp_code 1 means the
     * order was accepted and the JSON is read according to payType.
     */
    private void submitRecharge(String payType, String packageId, String amount, String password) {
        showProgressDialog();
        RequestManager.smsReCharge(amount, packageId, payType, password, new SimpleHttpCallback<tggPaySmsEntity>(mContext) {
            @Override
            public void success(tggPaySmsEntity model) {
                super.success(model);
                dismissProgressDialog();

            }

            // Parses the raw body directly because orderStr has a different shape per pay type: an
            // object for WeChat Pay, a string for Alipay.
            @Override
            public void successRaw(String content) {
                super.successRaw(content);

                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // A missing rsp_code counts as 0, so nothing further happens.
                    int rsp_code = jsonObject.optInt("rsp_code", 0);
                    if (rsp_code == 1) {
                        switch (payType) {
                            case "wxpay":
                                JSONObject object = jsonObject.optJSONObject("orderStr");
                                tggPayInfoBean payInfoBean = new tggPayInfoBean();

                                // Copies each WeChat order field into the pay bean; optString
                                // gives an empty string for any missing key.
                                payInfoBean.setAppid(object.optString("appid"));
                                payInfoBean.setNoncestr(object.optString("noncestr"));
                                payInfoBean.setPackageX(object.optString("package"));
                                payInfoBean.setPartnerid(object.optString("partnerid"));
                                payInfoBean.setPrepayid(object.optString("prepayid"));
                                payInfoBean.setSign(object.optString("sign"));
                                payInfoBean.setTimestamp(object.optString("timestamp"));

                                // No listener is passed here, so this call itself triggers no
                                // balance reload.
                                tggPayManager.wxPay(mContext, payInfoBean, null);
                                break;
                            case "alipay":
                                String orderStr = jsonObject.optString("orderStr");

                                tggPayManager.aliPay(mContext, orderStr, new tggPayManager.PayListener() {
                                    @Override
                                    public void onResult(int resultStatus, String memo) {
                                        // Reloads the balance whatever resultStatus is.
                                        loadSmsPrice();
                                    }
                                });
                                break;
                            // Balance payment needs no outside payment step, so success is shown
                            // at once and both the SMS balance and the user info are refreshed.
                            case "remain":
                                ToastUtils.show(mContext, "充值成功");
                                loadSmsPrice();

                                UserManager.getInstance().refreshUserInfo();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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


    @Override
    protected void initData() {

    }

    /**
     * Runs on the main thread; result 1 means success and reloads the balance, -1 a cancel, and
     * any other value shows the failure message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(tggPayResultMsg msg) {
        switch (msg.getPayResult()) {
            case 1:
                ToastUtils.show(mContext, "充值成功");
                loadSmsPrice();
                break;
            case -1:
                ToastUtils.show(mContext, "支付取消");
                break;
            default:
                ToastUtils.show(mContext, "支付失败:" + msg.getResultMsg());
                break;
        }
    }

    /**
     * Disables the send button for the duration of the request so another tap cannot start a
     * second send; both callbacks re-enable it and close the progress dialog. After success the
     * balance is reloaded so the shown count is refreshed.
     */
    private void sendSms() {
        showProgressDialog();
        llBtn.setEnabled(false);

        // selectedTemplate is non-null here because onViewClicked returns early otherwise.
        RequestManager.smsSend(filterKey, filterValue, selectedTemplate.getTpl_id(), new SimpleHttpCallback<tggPaySmsEntity>(mContext) {
            @Override
            public void success(tggPaySmsEntity model) {
                super.success(model);
                llBtn.setEnabled(true);
                dismissProgressDialog();
                ToastUtils.show(mContext, "发送成功");
                loadSmsPrice();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                llBtn.setEnabled(true);
                ToastUtils.show(mContext, msg);
                dismissProgressDialog();
            }
        });
    }

    // Runs the setup hooks below, which have no body
    private void runSetupHooks() {
        firstSetupHook();
        secondSetupHook();
        thirdSetupHook();
    }

    private void firstSetupHook() {
    }

    private void secondSetupHook() {
    }

    private void thirdSetupHook() {
    }
}
