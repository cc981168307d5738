/*
 * Drives a balance withdrawal screen whose whole content is one header view inside an otherwise
 * empty list. The header shows a background, the bound zfb account, six amount choices (five fixed
 * amounts plus a custom entry), the available balance, and HTML withdrawal notes in a web view.
 * The intent extra "withDraw_type" selects the background, the balance source, the record page and
 * which request doWithdraw sends. A withdrawal needs a loaded or newly bound zfbInfo and must pass
 * a one-second click throttle; when it succeeds, the activity posts an EventBus event and
 * finishes. The phone and account binding pages report back through onActivityResult with request
 * codes 333 and 722.
 */
package com.jaldelio.app.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggMinePageConfigEntityNew;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientTextView;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.tggZFBInfoBean;
import com.jaldelio.app.entity.tggBindZFBEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.ZfbManager;
import com.jaldelio.app.ui.mine.adapter.tggEmptyAdapter;
import com.jaldelio.app.ui.webview.widget.tggCommWebView;
import com.jaldelio.app.ui.withdraw.tggWithDrawMoneyAdapter;
import com.jaldelio.app.widget.tggSimpleTextWatcher;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this route path so the router can open it by path rather than by class.
 */
@Route(path = "/android/WithdrawMoneyPage")
public class tggWithDrawActivity extends tggBlackTitleBaseActivity {


    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Adapter for the amount grid; its selected position is what getInputAmount reads, so the
     * selection is the source of the amount sent.
     */
    private tggWithDrawMoneyAdapter moneyAdapter;
    /**
     * Time in milliseconds of the last withdraw attempt that isClickAllowed let through.
     */
    private long lastClickTime = 0;
    /**
     * Read once from the intent: 0 goes to withdrawWallet, 1 to withdrawCreditCard, 2 to
     * withdrawAgencyWallet and 3 to applyAgentWithdraw; any other value makes doWithdraw send
     * nothing.
     */
    private int withdrawType;
    /**
     * Balance text shown under the amounts and used for limit checks; initHeaderView sets it and
     * falls back to "0" when its source is empty.
     */
    private String availableMoney;

    /**
     * Null until an account is loaded or returned by the binding page; while null,
     * checkAccountBound blocks every withdrawal.
     */
    private tggZFBInfoBean zfbInfo;

    /**
     * Kept as fields because refreshZfbViews and the listeners update these header views after
     * initHeaderView returns.
     */
    private ImageView topBgImage, zfbStateImage;
    private TextView zfbTitleText;
    private ImageView zfbArrowImage;
    private View customMoneyLayout;
    private EditText moneyEdit;
    private RoundGradientTextView withdrawButton;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_with_draw;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(1);

        // A missing extra falls back to 0, the wallet path.
        withdrawType = getIntent().getIntExtra("withDraw_type", 0);
        setTitleText("余额提现");

        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setAction("提现记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 has its own record page; every other type opens the general record list
                // with page 1 and an empty string argument.
                if (withdrawType == 3) {
                    PageManager.openAgentWithdrawRecord(mContext, 1);
                } else {
                    PageManager.openWithdrawRecord(mContext, 1, "");
                }
            }
        });
        // Builds the header, which assigns all the view fields that later callbacks depend on.
        initRecyclerView();
        initHooks();
    }

    @Override
    protected void initData() {
        // The account lookup answers through a listener; until it does, zfbInfo stays null and
        // withdraw taps redirect to binding.
        loadZfbAccount();
    }

    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets an empty item list; it only hosts the header view, so the whole page
        // scrolls as one list.
        tggEmptyAdapter adapter = new tggEmptyAdapter(new ArrayList<>());
        View headView = LayoutInflater.from(mContext).inflate(R.layout.tgghead_list_with_draw, list, false);
        initHeaderView(headView);
        adapter.addHeaderView(headView);
        list.setAdapter(adapter);
    }

    private void initHeaderView(View headView) {
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        topBgImage = (ImageView) headView.findViewById(R.id.view_top_bg);
        View zfbLayout = headView.findViewById(R.id.view_zfb);
        zfbStateImage = (ImageView) headView.findViewById(R.id.iv_zfb_state);
        zfbTitleText = (TextView) headView.findViewById(R.id.tv_zfb_title);
        zfbArrowImage = (ImageView) headView.findViewById(R.id.iv_zfb_arrow);
        customMoneyLayout = headView.findViewById(R.id.ll_custom_money);
        RecyclerView moneyRecycleView = headView.findViewById(R.id.recycler_money);
        moneyEdit = (EditText) headView.findViewById(R.id.et_money);
        TextView chargeText = headView.findViewById(R.id.et_charge);
        withdrawButton = (RoundGradientTextView) headView.findViewById(R.id.tv_withdraw);
        tggCommWebView webView = headView.findViewById(R.id.webview_withdraw);

        WebSettings webSettings = webView.getSettings();
        // Zoom is enabled and text is scaled to 85 percent for the withdrawal notes.
        webSettings.setSupportZoom(true);   //开启放大缩小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setTextZoom(85);

        //代理提现
        if (withdrawType == 3) {
            // Type 3 always uses this fixed dark gradient; other types use the configured image,
            // or the app template colors when no image URL is set.
            topBgImage.setImageDrawable(createGradientBackground("#FF393953", "#FF252838"));
        } else {
            tggMinePageConfigEntityNew minePageConfigEntity = AppConfigManager.getInstance().getMinePageConfig();
            tggMinePageConfigEntityNew.CfgBean cfgBean = minePageConfigEntity.getCfg();
            // A missing cfg block is replaced by an empty bean, so the image URL reads as empty
            // and the template gradient is used.
            if (cfgBean == null) {
                cfgBean = new tggMinePageConfigEntityNew.CfgBean();
            }
            String profit_bg_image = cfgBean.getProfit_bg_image();
            if (TextUtils.isEmpty(profit_bg_image)) {
                topBgImage.setImageDrawable(createGradientBackground(appcfg.getTemplate_color_start(), appcfg.getTemplate_color_end()));
            } else {
                ImageLoader.load(mContext, topBgImage, profit_bg_image);
            }
        }

        webView.setBackgroundColor(Color.parseColor("#00000000"));          //设置背景透明
        // The notes are wrapped by cutOutImgPrefix so images fit the width, and are loaded with no
        // base URL.
        webView.loadDataWithBaseURL(null, cutOutImgPrefix(appcfg.getWithdraw_content()), "text/html", "UTF-8", null);  //设置WebView提现内容

        String moneyStr = getIntent().getStringExtra("MONEY");
        //设置提现金额
        moneyRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<Integer> moneyList = new ArrayList<>();
        moneyList.add(10);
        moneyList.add(50);
        moneyList.add(100);
        moneyList.add(500);
        moneyList.add(1000);
        // -1 marks the custom amount cell rather than an amount; both the click handler and
        // getInputAmount test for it. Six entries in a three-column grid give two rows.
        moneyList.add(-1);
        moneyAdapter = new tggWithDrawMoneyAdapter(moneyList);
        moneyRecycleView.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                moneyAdapter.setSelectedPosition(position);
                Integer money = (Integer) adapter.getItem(position);
                // Choosing custom clears the field, which fires the text watcher and disables the
                // button until something is typed; a fixed amount enables the button at once.
                if (money == -1) {
                    customMoneyLayout.setVisibility(View.VISIBLE);
                    moneyEdit.setText("");
                    KeyboardUtils.showSoftInput(moneyEdit);
                } else {
                    customMoneyLayout.setVisibility(View.GONE);
                    withdrawButton.setEnabled(true);
                    KeyboardUtils.hideSoftInput(moneyEdit);
                }
            }
        });

        //设置可提现余额
        if (withdrawType == 0) {
            availableMoney = userInfo.getCredit();
            if (TextUtils.isEmpty(availableMoney)) {
                availableMoney = "0";
            }
            chargeText.setText(availableMoney + "");
        } else {
            if (TextUtils.isEmpty(moneyStr)) {
                availableMoney = "0";
            } else {
                availableMoney = moneyStr;
            }
            chargeText.setText(availableMoney + "");
        }

        moneyEdit.addTextChangedListener(new tggSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The button's enabled state follows whether the custom field has any text.
                withdrawButton.setEnabled(s.length() > 0);
            }
        });
        moneyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Go action withdraws only when the field has text, and it consumes
                // the action either way so the keyboard does not handle it too.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String editMoney = moneyEdit.getText().toString();
                    if (!TextUtils.isEmpty(editMoney)) {
                        doWithdraw();
                    }
                    return true;
                }
                return false;
            }
        });
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWithdraw();
            }
        });
        zfbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an account this opens the binding page with it for editing; without one,
                // checkAccountBound has already opened the phone or account binding page.
                if (checkAccountBound()) {
                    PageManager.openBindZfb(mContext, 0, zfbInfo, 722);
                }
            }
        });
    }

    private void doWithdraw() {
        // checkAccountBound runs first, so a tap without an account does not use up the one-second
        // throttle window.
        if (checkAccountBound() && isClickAllowed()) {
            if (withdrawType == 0) {
                withdrawWallet();
            } else if (withdrawType == 1) {
                withdrawCreditCard();
            } else if (withdrawType == 2) {
                withdrawAgencyWallet();
            } else if (withdrawType == 3) {
                applyAgentWithdraw();
            }
        }
    }

    /**
     * Returns true only when zfbInfo is set. Otherwise it redirects: with no phone number it opens
     * phone binding (request 333), else account binding (request 722), and onActivityResult chains
     * phone binding on to account binding.
     */
    private boolean checkAccountBound() {
        if (zfbInfo == null) {
            String phone = UserManager.getInstance().getUserInfo().getMobile();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(mContext, "请先绑定手机号");
                PageManager.openBindPhonePage(mContext, 0, 333);
            } else {
                ToastUtils.show(mContext, "请先绑定支付宝");
                PageManager.openBindZfb(mContext, 0, null, 722);
            }
            return false;
        }
        return true;
    }

    private boolean isClickAllowed() {
        long curTime = System.currentTimeMillis();
        // Example: a tap at 5000 ms passes and stores 5000; a tap at 5600 is rejected without
        // moving lastClickTime; a tap at 6001 passes again.
        if (curTime - lastClickTime > 1000) {
            lastClickTime = curTime;
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for text that is not a float, including null, whose NullPointerException is caught
     * here; "12.5" gives 12.5 and "abc" gives 0. Callers treat 0 as no amount.
     */
    private float parseAmount(String str) {
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A fixed cell gives its number as text (position 2 gives "100"), the custom cell gives the
     * trimmed field text, which may be empty, and no selection gives "0".
     */
    private String getInputAmount() {
        if (moneyAdapter == null) {
            return "0";
        }
        int index = moneyAdapter.getSelectedPosition();
        if (index == -1) {
            return "0";
        }
        Integer money = (Integer) moneyAdapter.getItem(index);
        if (money == null) {
            return "0";
        } else if (money == -1) {
            return moneyEdit.getText().toString().trim();
        } else {
            return "" + money;
        }
    }

    //钱包：提现
    private void withdrawWallet() {
        String moneyStr = getInputAmount();
        if (TextUtils.isEmpty(moneyStr)) {
            ToastUtils.show(mContext, "请输入提现金额");
            return;
        }
        // Only the wallet path checks the balance locally; with balance "80.5" and amount "100",
        // 100 > 80.5 stops here.
        if (withdrawType == 0) {    //钱包提现检查金额是否充足
            if (parseAmount(moneyStr) > parseAmount(availableMoney)) {
                ToastUtils.show(mContext, "提现金额不足");
                return;
            }
        }
        showProgressDialog();

        RequestManager.withdraw(1, moneyStr, new SimpleHttpCallback<tggBindZFBEntity>(mContext) {
            @Override
            public void success(tggBindZFBEntity result) {
                dismissProgressDialog();
                onWithdrawSuccess();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                // The dialog is shown only while mContext is non-null; this path shows the server
                // message in a confirm dialog, while the other paths use a toast.
                if (mContext != null) {
                    tggDialogManager.getInstance(mContext).showConfirmDialog("", msg, "", "我知道了", null);
                }
            }
        });
    }


    /**
     * Both outcomes refresh the account row and then call checkAccountBound, so a page opened
     * without an account redirects to binding at once. onNoAccount leaves zfbInfo as it was.
     */
    private void loadZfbAccount() {
        new ZfbManager(mContext, new ZfbManager.OnCheckListener() {
            @Override
            public void onAccountLoaded(tggZFBInfoBean zfbInfo) {
                tggWithDrawActivity.this.zfbInfo = zfbInfo;
                refreshZfbViews();
                checkAccountBound();
            }

            @Override
            public void onNoAccount() {
                refreshZfbViews();
                checkAccountBound();
            }
        });
    }

    /**
     * Uses header views, so initHeaderView must have run first. Null shows the unbound icon and a
     * grey prompt; otherwise it shows account and name separated by two spaces, with the edit
     * arrow.
     */
    private void refreshZfbViews() {
        if (zfbInfo == null) {
            zfbStateImage.setImageResource(R.drawable.tggalipay_bind_no);
            zfbTitleText.setText("前往绑定支付宝账号");
            zfbTitleText.setTextColor(ColorUtils.parseColor("#C0C0C0"));
            zfbArrowImage.setImageResource(R.drawable.tggic_zfb_arrow_grey);
        } else {
            zfbStateImage.setImageResource(R.drawable.tggalipay_bind_yes);
            zfbTitleText.setText(zfbInfo.getAccount() + "  " + zfbInfo.getName());
            zfbTitleText.setTextColor(ColorUtils.parseColor("#333333"));
            zfbArrowImage.setImageResource(R.drawable.tggic_zfb_edit_grey);
        }
    }

    //代理：钱包提现
    private void withdrawAgencyWallet() {
        if (TextUtils.isEmpty(availableMoney)) {
            ToastUtils.show(mContext, "暂无提现金额");
            return;
        }
        String amountStr = getInputAmount();
        if (TextUtils.isEmpty(amountStr)) {
            ToastUtils.show(mContext, "请输入提现金额");
            return;
        }
        showProgressDialog();

        RequestManager.withdrawAgencyWallet(amountStr, new SimpleHttpCallback<tggBindZFBEntity>(this) {
            @Override
            public void success(tggBindZFBEntity result) {
                dismissProgressDialog();
                onWithdrawSuccess();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(tggWithDrawActivity.this.mContext, msg);
            }
        });
    }

    /**
     * Same flow as withdrawAgencyWallet, sent through the withdrawCreditcard request instead.
     */
    private void withdrawCreditCard() {
        if (TextUtils.isEmpty(availableMoney)) {
            ToastUtils.show(mContext, "暂无提现金额");
            return;
        }

        String amountStr = getInputAmount();
        if (TextUtils.isEmpty(amountStr)) {
            ToastUtils.show(mContext, "请输入提现金额");
            return;
        }
        showProgressDialog();

        RequestManager.withdrawCreditcard(amountStr, new SimpleHttpCallback<tggBindZFBEntity>(this) {
            @Override
            public void success(tggBindZFBEntity result) {
                dismissProgressDialog();
                onWithdrawSuccess();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(tggWithDrawActivity.this.mContext, msg);
            }
        });
    }

    //代理：申请提现
    private void applyAgentWithdraw() {
        // Validates numerically: a zero balance, a zero or unparsable amount, and an amount above
        // the balance each stop with a toast. With balance "200" and a custom "250", 250 > 200
        // gives insufficient balance.
        float balanceMoney = parseAmount(availableMoney);
        float applyMoney = parseAmount(getInputAmount());
        if (balanceMoney == 0) {    //如果余额为零，不可提现
            ToastUtils.show(mContext, "余额不足");
            return;
        }
        if (applyMoney == 0) {      //提现金额为零
            ToastUtils.show(mContext, "请输入提现金额");
            return;
        }
        if (applyMoney > balanceMoney) {    //提现金额大于余额
            ToastUtils.show(mContext, "余额不足");
            return;
        }
        showProgressDialog();

        // The amount is read from the selection again and passed through StringUtils.format before
        // it is sent.
        RequestManager.getAgentWithdrawApply(StringUtils.format(getInputAmount()), new SimpleHttpCallback<tggBindZFBEntity>(this) {
            @Override
            public void success(tggBindZFBEntity result) {
                dismissProgressDialog();
                ToastUtils.show(mContext, "申请提现成功");
                // Unlike the other paths, success posts TO_ZD_WITH_DRAW and finishes without
                // opening a record page.
                EventBus.getDefault().post(new tggEventBusBean("TO_ZD_WITH_DRAW"));
                tggWithDrawActivity.this.finish();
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
     * Shared success path for types 0 to 2: posts TO_USER_CHANGE for listeners, opens the general
     * record list and closes this page.
     */
    private void onWithdrawSuccess() {
        ToastUtils.show(mContext, "申请提现成功");
        EventBus.getDefault().post(new tggEventBusBean("TO_USER_CHANGE"));

        PageManager.openWithdrawRecord(mContext, 1, "");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 722 returns the newly bound account and name as extras; zfbInfo is created or updated
        // from them without a reload, so withdrawals are allowed at once.
        if (requestCode == 722 && resultCode == Activity.RESULT_OK) {            //绑定支付宝
            if (data != null) {
                String accountStr = data.getStringExtra("INTENT_ACCOUNT");
                String realNameStr = data.getStringExtra("INTENT_NAME");

                //更新支付宝信息
                if (zfbInfo == null) {
                    zfbInfo = new tggZFBInfoBean();
                }
                zfbInfo.setAccount(accountStr);
                zfbInfo.setName(realNameStr);
                refreshZfbViews();
            }
        } else if (requestCode == 333 && resultCode == Activity.RESULT_OK) {     //绑定手机号
            // After phone binding succeeds, account binding follows automatically.
            PageManager.openBindZfb(mContext, 0, null, 722);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page name reported to statistics; onResume and onPause use the same string so the two
        // calls pair up.
        tggStatisticsManager.onResume(mContext, "WithDrawActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "WithDrawActivity");
    }

    /*
    创建渐变色的背景图
     */
    private Drawable createGradientBackground(String startColor, String endColor) {
        // Two-color rectangle running left to right with square corners; the colors are hex
        // strings parsed by ColorUtils, such as the fixed pair used for type 3.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ColorUtils.parseColor(startColor), ColorUtils.parseColor(endColor)});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);         //矩形形状
        gradientDrawable.setCornerRadius(0);                           //圆角
        gradientDrawable.setBounds(0, 0, gradientDrawable.getIntrinsicWidth(), gradientDrawable.getIntrinsicHeight());
        return gradientDrawable;
    }

    /**
     * HTML 正文用于加载到WebView之前需要用这个方法包装一下
     *
     * @param html html正文
     */
    public static String cutOutImgPrefix(String html) {
        // Wraps the fragment in a page with a device-width viewport, user scaling off, images
        // capped at full width and forced word breaks in paragraphs. StringBuilder appends a null
        // fragment as the text "null".
        StringBuilder builder = new StringBuilder();
        builder.append("<html><head>");
        builder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ");
        builder.append("<style>img{max-width: 100%; width:auto; height:auto;} p{word-break: break-all;}</style>");
        builder.append("</head><body>");
        builder.append(html);
        builder.append("</body></html>");

        return builder.toString();
    }

    private void initHooks() {
        initHookB();
        initHookC();
        initHookD();
        initHookE();
        initHookF();
        initHookG();
        initHookH();
        initHookI();
        initHookJ();
        initHookK();
        initHookL();
        initHookM();
        initHookN();
    }

    private void initHookB() {
    }

    private void initHookC() {
    }

    private void initHookD() {
    }

    private void initHookE() {
    }

    private void initHookF() {
    }

    private void initHookG() {
    }

    private void initHookH() {
    }

    private void initHookI() {
    }

    private void initHookJ() {
    }

    private void initHookK() {
    }

    private void initHookL() {
    }

    private void initHookM() {
    }

    private void initHookN() {
    }
}
