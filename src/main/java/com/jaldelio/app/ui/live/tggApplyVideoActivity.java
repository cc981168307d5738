/*
 * Shows the screen for applying to publish videos. It loads the applicant's status and the page's
 * picture, HTML text, background color, button label and title from the server, and lets the user
 * send an application. onResume calls loadApplyInfo, so the status is fetched each time the screen
 * comes to the front, and a successful applyVideo calls it again to show the new status.
 * loadApplyInfo chooses between the application form and the result panel through
 * showResultLayout. Both that method and the scroll listener switch between the full title bar and
 * the floating back button, so whichever runs last decides which one is visible.
 */
package com.jaldelio.app.ui.live;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.manager.tggRequestManager;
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
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;

/**
 * 申请视频主
 */
public class tggApplyVideoActivity extends BaseActivity {


    @BindView(R.id.apply_info_scrollView)
    NestedScrollView apply_info_scrollView;
    @BindView(R.id.layout_apply_info_bg)
    View layout_apply_info_bg;
    @BindView(R.id.apply_des_pic)
    ImageView apply_des_pic;
    @BindView(R.id.apply_des_content)
    TextView apply_des_content;



    @BindView(R.id.apply_result_layout)
        View apply_result_layout;
        @BindView(R.id.apply_result_pic)
        ImageView apply_result_pic;
        @BindView(R.id.apply_result_text)
        TextView apply_result_text;
        @BindView(R.id.apply_result_bt)
        TextView apply_result_bt;


    @BindView(R.id.tv_apply_live_permission)
    TextView tv_apply_live_permission;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;



    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.toolbar_open_back)
    View toolbar_open_back;


    @BindView(R.id.layout_toolbar_root)
    View layout_toolbar_root;



    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_apply_live;
    }

    @Override
    protected void initView() {

        setStatusBarStyle(3);

        titleBar.setTitle("申请视频主");
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setFinishActivity(this);
        titleBar.initStyle();
        // The page starts with the floating back button in place of the title bar. The scroll
        // listener, showResultLayout and the error callback swap them later.
        titleBar.setVisibility(View.GONE);
        toolbar_open_back.setVisibility(View.VISIBLE);

        // The loading view stays until loadApplyInfo succeeds and hides it. On failure it shows
        // the error, and its reload action sends the same request again.
        pageLoading.showLoading();

        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                loadApplyInfo();
            }
        });

        // Default label. A non-empty label from the server replaces it in loadApplyInfo.
        tv_apply_live_permission.setText("申请发布视频权限");

        // The threshold is half of 20dp in pixels. If dip2px returns 60, the half is 30, so at
        // scrollY 30 the back button still shows and at 31 the title bar shows. Integer division
        // means 61 would also give 30.
        final int mTitleAlphaHeight = CommonUtils.dip2px(mContext, 20.0f);
        final int mHalfTitleAlphaHeight = mTitleAlphaHeight / 2;
        apply_info_scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= mHalfTitleAlphaHeight) {//根据滚动距离切换返回按钮与标题栏
                    toolbar_open_back.setVisibility(View.VISIBLE);
                    titleBar.setVisibility(View.GONE);
                } else {
                    toolbar_open_back.setVisibility(View.GONE);
                    titleBar.setVisibility(View.VISIBLE);
                }
            }
        });


        // initAll runs four setup steps in order. Their bodies are empty, so the call has no
        // visible effect.
        initAll();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The first load starts only here, because initData is empty. It also refreshes the status
        // whenever the user returns to this screen.
        loadApplyInfo();
    }




    @Override
    protected void initData() {

    }

    @OnClick({R.id.toolbar_open_back, R.id.tv_apply_live_permission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_open_back:
                finish();
                break;

            case R.id.tv_apply_live_permission:
                applyVideo();
                break;

        }
    }

    private void applyVideo() {
        // Both callbacks dismiss the progress dialog. Success reloads the status so the result
        // panel can show the new application, while failure only shows the server message and
        // leaves the form as it was.
        showProgressDialog();
        RequestManager.videoApply(new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity baseEntity) {
                super.success(baseEntity);
                dismissProgressDialog();
                ToastUtils.show(mContext, "已申请，请等待审核");

                loadApplyInfo();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }

    private void loadApplyInfo() {
        tggRequestManager.videoApplyInfo(new SimpleHttpCallback<tggLiveApplyDesEntity>(mContext) {
            @Override
            public void success(tggLiveApplyDesEntity entity) {
                super.success(entity);

                pageLoading.setVisibility(View.GONE);

                // The handled codes are 0 (show the form), 1 (pending), 2 (failed) and 3
                // (approved). Any other value leaves the result panel as it was, but the page
                // content below is still updated.
                int status = entity.getStatus();

                String msgStr = StringUtils.nullToEmpty(entity.getMsg());
                // The server message is set first, and each branch puts in its own default text
                // only when that message is empty. A non-empty message therefore always stays.
                apply_result_text.setText(msgStr);
                if (status == 0) {
                    showResultLayout(false);
                } else if (status == 1) {
                    //待审核
                    showResultLayout(true);
                    apply_result_pic.setImageResource(R.mipmap.tggic_attestation_wait);
                    if (TextUtils.isEmpty(msgStr)){
                        apply_result_text.setText("等待审核");
                    }
                    apply_result_bt.setText("确认");
                    // The button listener is replaced on every load, so only the action for the
                    // latest status stays attached.
                    apply_result_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else if (status == 2) {
                    //审核失败
                    showResultLayout(true);
                    apply_result_pic.setImageResource(R.mipmap.tggic_attestation_fail);
                    if (TextUtils.isEmpty(msgStr)){
                        apply_result_text.setText("审核失败");
                    }
                    apply_result_bt.setText("重新申请");
                    apply_result_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retrying only hides the panel and shows the form again. A new
                            // application is sent only when the apply button is pressed.
                            showResultLayout(false);
                        }
                    });

                }else if (status == 3) {
                    //审核通过
                    showResultLayout(true);
                    apply_result_pic.setImageResource(R.mipmap.tggic_attestation_succeed);
                    if (TextUtils.isEmpty(msgStr)){
                        apply_result_text.setText("申请成功");
                    }
                    apply_result_bt.setText("确认");
                    apply_result_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts a USER_CHANGE event on the shared event bus, opens the video
                            // publish page and then closes this screen.
                            tggEventBusManager.getInstance().post(new tggEventBusBean("USER_CHANGE"));
                            PageManager.openVideoPublishPage(mContext);
                            finish();
                        }
                    });
                }


                ImageLoader.load(mContext, apply_des_pic, entity.getVod_apply_image());

                if (!TextUtils.isEmpty(entity.getVod_apply_content())){
                    // The content is rendered as HTML. An empty or null value hides the text view
                    // rather than leaving a blank area.
                    apply_des_content.setText(Html.fromHtml(entity.getVod_apply_content()));
                    apply_des_content.setVisibility(View.VISIBLE);
                }else{
                    apply_des_content.setVisibility(View.GONE);
                }

               
                // White is passed as the fallback argument for the server's color string.
                layout_apply_info_bg.setBackgroundColor(ColorUtils.parseColor(entity.getVod_apply_back_color(), ColorUtils.parseColor("#FFFFFF")));

                //申请按钮值判断
                String btValue = entity.getVod_apply_btn_value();
                if (!TextUtils.isEmpty(btValue)) {
                    tv_apply_live_permission.setText(btValue);
                }

                //申请内页的标题
                if (!TextUtils.isEmpty(entity.getVod_apply_title())) {
                    titleBar.setTitle(entity.getVod_apply_title());
                }

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // The empty view shows the error code and message. The title bar is forced visible
                // and the floating back button hidden, whatever the scroll position.
                pageLoading.setErrorCode(code, msg);

                titleBar.setVisibility(View.VISIBLE);
                toolbar_open_back.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The result panel and the title bar appear together, and hiding the panel brings back the
     * floating back button used over the form. Scrolling afterwards can change this again through
     * the listener set in initView.
     */
    private void showResultLayout(boolean show){
        apply_result_layout.setVisibility(show?View.VISIBLE:View.GONE);
        if (show){
            titleBar.setVisibility(View.VISIBLE);
            toolbar_open_back.setVisibility(View.GONE);
        }else{
            titleBar.setVisibility(View.GONE);
            toolbar_open_back.setVisibility(View.VISIBLE);
        }
    }


    private void initAll(){
        setupStatusBar();

        initScroll();

        initListeners();

        setupData();



    }

    private void setupStatusBar(){

    }


    private void initScroll() {

    }

    private void initListeners(){

    }
    private void setupData() {

    }




}
