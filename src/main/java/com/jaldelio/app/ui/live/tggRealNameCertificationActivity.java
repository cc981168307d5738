/*
 * Shows an anchor's real-name verification screen. On start it fetches the current review status,
 * then either reveals the entry form or covers it with a result panel. Each of the three card
 * slots (front, back, handheld) runs through pick, crop, preview and upload. The cardType field
 * carries the slot across the activity-result round trip, and each upload stores its returned URL
 * in the matching field. submitCertification sends those three URLs with the typed name and
 * number, then reloads the status and posts a state-change event.
 */
package com.jaldelio.app.ui.live;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggUploadEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.ImageUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.live.tggAnchorCertificationInfoEntity;
import com.jaldelio.app.manager.RequestManager;
import com.me.iwf.photopicker.PhotoPicker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * @ClassName 主播端-实名认证
 */
public class tggRealNameCertificationActivity extends BaseActivity {
    /**
     * Filled from the RealName_Certification_state extra in initView, and -1 when the extra is
     * absent.
     */
    int certificationState;

    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.iv_card_pre)
    ImageView ivCardPre;
    @BindView(R.id.fl_card_pre)
    FrameLayout flCardPre;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.fl_card_back)
    FrameLayout flCardBack;
    @BindView(R.id.iv_card_hand)
    ImageView ivCardHand;
    @BindView(R.id.fl_card_hand)
    FrameLayout flCardHand;
    @BindView(R.id.iv_card_demo)
    ImageView ivCardDemo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.apply_result_layout)
    View apply_result_layout;

    @BindView(R.id.apply_result_pic)
    ImageView apply_result_pic;
    @BindView(R.id.apply_result_text)
    TextView apply_result_text;
    @BindView(R.id.apply_result_msg)
    TextView apply_result_msg;
    @BindView(R.id.apply_result_bt)
    TextView apply_result_bt;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;

    /**
     * Server URLs of the uploaded front, back and handheld photos. Each is set only when its
     * upload succeeds, and all three must be non-empty before submitCertification sends a request.
     */
    private String frontCardUrl, backCardUrl, handCardUrl;
    /**
     * Slot chosen by the last pickCardImage call (0 front, 1 back, 2 handheld). onActivityResult
     * reads it to know which preview and URL a returned image belongs to.
     */
    private int cardType;

    /**
     * Fixed file location whose path is compressed and shown when request code 322 returns.
     */
    private Uri cacheUri = Uri.parse("file:///sdcard/cache_header_photo_card.jpg");

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_real_name_certification;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(4);

        mytitlebar.setTitleWhiteTextStyle(true);
        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitle("实名认证");

        // The loading view stays up until loadCertificationStatus succeeds. On failure it switches
        // to an error state, and its reload listener repeats the request.
        pageLoading.showLoading();
        certificationState = getIntent().getIntExtra("RealName_Certification_state", -1);

        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                loadCertificationStatus();
            }
        });
        // The status request is asynchronous, so sizing and the init stages run before any result
        // arrives.
        loadCertificationStatus();
        adjustCardSizes();
        initStages();
    }

    /**
     * Configures the result panel by status. 0 hides the panel to expose the form. 1 shows
     * pending. 2 shows failure with an optional reason and a button that re-exposes the form. 3
     * shows success. Any other value leaves the panel visible with whatever image and text it
     * already had.
     */
    private void loadCertificationStatus(){
        RequestManager.getAnchorCertification(new SimpleHttpCallback<tggAnchorCertificationInfoEntity>(mContext) {
            @Override
            public void success(tggAnchorCertificationInfoEntity entity) {
                super.success(entity);
                pageLoading.setVisibility(View.GONE);

                int status = entity.getStatus();

                // Reset first so that a reason shown by an earlier failed load does not linger
                // after a reload returns a different status.
                apply_result_msg.setVisibility(View.GONE);

                // Shown by default; only status 0 hides it again.
                apply_result_layout.setVisibility(View.VISIBLE);
                if (status ==0){
                    apply_result_layout.setVisibility(View.GONE);
                    //显示表单
                }else if (status==1){
                    //待审核
                    apply_result_pic.setImageResource(R.mipmap.tggic_attestation_wait);
                    apply_result_text.setText("等待审核");
                    apply_result_bt.setText("确认");
                    // Confirm posts the state-change event so listeners can react, then closes the
                    // screen.
                    apply_result_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tggEventBusManager.getInstance().post(new tggEventBusBean("realname_certification_state_change"));
                            finish();
                        }
                    });
                }else if (status==2){
                    //未通过
                    apply_result_pic.setImageResource(R.mipmap.tggic_attestation_fail);
                    apply_result_text.setText("认证失败");
                    String apply_relult_reasson = entity.getReason();
                    // The reason line appears only when the server supplies non-empty text.
                    if (!TextUtils.isEmpty(apply_relult_reasson)) {
                        apply_result_msg.setVisibility(View.VISIBLE);
                        apply_result_msg.setText(apply_relult_reasson);
                    }
                    apply_result_bt.setText("重新认证");

                    // Re-verify only hides the panel. Previously uploaded URLs and typed fields
                    // stay in place and can be resubmitted.
                    apply_result_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //显示表单
                            apply_result_layout.setVisibility(View.GONE);
                        }
                    });
                }else if (status==3){
                    //已认证
                    apply_result_pic.setImageResource(R.mipmap.tggic_attestation_succeed);
                    apply_result_text.setText("认证成功");
                    apply_result_bt.setText("确认");
                    apply_result_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tggEventBusManager.getInstance().post(new tggEventBusBean("realname_certification_state_change"));
                            finish();
                        }
                    });
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // Hands the error to the empty view, whose reload listener from initView repeats
                // this request.
                pageLoading.setErrorCode(code,msg);
            }
        });
    }

    /**
     * 提交实名认证
     */
    private void submitCertification() {
        // Checks run in a fixed order (front, back, handheld, then name, then number) and stop at
        // the first missing item, so each tap shows at most one toast.
        if (TextUtils.isEmpty(frontCardUrl)) {
            ToastUtils.show(mContext, "请上传身份证正面照片");
            return;
        }

        if (TextUtils.isEmpty(backCardUrl)) {
            ToastUtils.show(mContext, "请上传身份证反面照片");
            return;
        }

        if (TextUtils.isEmpty(handCardUrl)) {
            ToastUtils.show(mContext, "请上传手持身份证照片");
            return;
        }


        // Trimmed, so input made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String cardNum = etCardNum.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mContext, "请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(cardNum)) {
            ToastUtils.show(mContext, "请输入身份证号");
            return;
        }


        showProgressDialog();
        // Argument order here is handheld, front, back, then name and number.
        RequestManager.setAnchorCertification(handCardUrl, frontCardUrl, backCardUrl, name, cardNum, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity baseEntity) {
                super.success(baseEntity);
                dismissProgressDialog();
                ToastUtils.show(mContext, "已提交");
                // Reloading right after a successful submit replaces the form with whatever status
                // the server now reports.
                loadCertificationStatus();

                tggEventBusManager.getInstance().post(new tggEventBusBean("realname_certification_state_change"));
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // The dialog is dismissed on both outcomes. On failure the form stays as it was,
                // so the user can retry.
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }

    private void adjustCardSizes() {
        int sceW = ScreenUtils.getScreenWidth(mContext);
        // Two cards fit side by side after subtracting 36dp of margins, at a 170:106
        // width-to-height ratio with integer division. For example, a 1080 px screen at density 3
        // gives (1080 - 108) / 2 = 486 wide and 486 * 106 / 170 = 303 high.
        int realW = (sceW - CommonUtils.dip2px(mContext, 36.0f)) / 2;
        int realH = realW * 106 / 170;
        setCardViewSize(flCardPre, realW, realH);
        setCardViewSize(flCardBack, realW, realH);
        setCardViewSize(flCardHand, realW, realH);
        // The sample image gets the same size so it lines up with the upload slots.
        setCardViewSize(ivCardDemo, realW, realH);
    }

    private void setCardViewSize(View view, int realW, int realH) {
        // The cast requires each view's parent to be a LinearLayout; any other parent type would
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = realW;
        layoutParams.height = realH;
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, leaving the slot unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 233 is the code pickCardImage passes to the photo picker.
                case 233:
                    //选择图片
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // Only the first path is used, since the picker is limited to one photo.
                    if (photos != null && !photos.isEmpty()) {
                        File cropFile = new File(photos.get(0));
                        // The file is wrapped in a FileProvider content URI, using the package
                        // name plus .fileprovider as authority, before it is handed to the
                        // cropper.
                        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", cropFile);
                        CropImage.activity(uri)
                                .setActivityTitle("编辑图片")
                                .setBackgroundColor(getResources().getColor(R.color.background_black))
                                .setAllowFlipping(false)
                                .setAllowRotation(false)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(this);
                    }

                    break;
                // 203 is the request code that CropImage's start(this) reports its result under.
                // The cropped file's path goes to the slot held in cardType.
                case 203:
                    // handle result of CropImageActivity
                    Uri result = CropImage.getActivityResult(data).getUri();
                    showCardImage(cardType, result.getPath());
                    break;
                case 322:
                    // The compressed copy of the cache file is what gets previewed and uploaded.
                    String cameraPath = ImageUtils.compressImage(mContext, cacheUri.getPath());
                    showCardImage(cardType, cameraPath);
                    break;
            }
        }
    }

    /**
     * 选择身份证照片
     *
     * @param cardType
     */
    private void pickCardImage(int cardType) {
        // Stored before launching, because onActivityResult receives only the image and not which
        // slot asked for it.
        this.cardType = cardType;
        PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setPreviewEnabled(true).start(this, 233);
    }


    /**
     * Previews the image in the slot's rounded view, clears the frame's placeholder background,
     * then starts the upload. A type outside 0–2 shows nothing but is still uploaded.
     */
    private void showCardImage(final int showType, final String path) {
        switch (showType) {
            case 0:
                ImageLoader.loadRoundImage(mContext, ivCardPre, path, 15, R.drawable.ic_pic_default);
                flCardPre.setBackground(null);
                break;
            case 1:
                ImageLoader.loadRoundImage(mContext, ivCardBack, path, 15, R.drawable.ic_pic_default);
                flCardBack.setBackground(null);
                break;
            case 2:
                ImageLoader.loadRoundImage(mContext, ivCardHand, path, 15, R.drawable.ic_pic_default);
                flCardHand.setBackground(null);
                break;
        }

        uploadCardImage(showType, path);
    }


    private void uploadCardImage(final int uploadType, String cardPath) {
        // On success, stores the full URL for the slot. On failure only a toast appears, and the
        // slot keeps any URL from an earlier upload even though the preview already shows the new
        // image.
        tggRequestManager.upload(new File(cardPath), "avatar", new SimpleHttpCallback<tggUploadEntity>(mContext) {
            @Override
            public void success(tggUploadEntity uploadEntity) {
                super.success(uploadEntity);
                switch (uploadType) {
                    case 0:
                        frontCardUrl = uploadEntity.getUrl_full();
                        break;
                    case 1:
                        backCardUrl = uploadEntity.getUrl_full();
                        break;
                    case 2:
                        handCardUrl = uploadEntity.getUrl_full();
                        break;
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }
        });
    }

    @OnClick({R.id.fl_card_pre, R.id.fl_card_back, R.id.fl_card_hand,
            R.id.tv_ver, R.id.tv_service})
    public void onViewClicked(View view) {
        // The three card frames start a pick for their slot, tv_ver submits, and tv_service has no
        // action here.
        switch (view.getId()) {
            case R.id.fl_card_pre:
                pickCardImage(0);
                break;
            case R.id.fl_card_back:
                pickCardImage(1);
                break;
            case R.id.fl_card_hand:
                pickCardImage(2);
                break;
            case R.id.tv_ver:
                submitCertification();
                break;
            case R.id.tv_service:
                break;
        }
    }

    /**
     * These stages run in this fixed sequence, after the status request has already been sent.
     */
    private void initStages(){
        initPresenters();
        initAdapters();
        setupData();
        initViewStates();
        initNavigation();
        initReceivers();
        initTracking();
    }

    private void initPresenters(){}
    private void initAdapters(){}
    private void setupData(){}
    private void initViewStates(){}
    private void initNavigation(){}
    private void initReceivers(){}
    private void initTracking(){}
}
