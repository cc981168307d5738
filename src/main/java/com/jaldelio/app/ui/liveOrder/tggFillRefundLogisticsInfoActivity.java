/*
 * Collects the return-shipment details for a refund and sends them to the server. It shows the
 * first goods item from the intent's order info, loads logistics companies into a selection
 * dialog, and lets the user attach one voucher image. The voucher flow runs through the picker
 * (request 233), the system crop into voucherFileUri (322), then compression, display and upload,
 * which sets voucherUrl; a preview (666) in which the photo is deleted clears it. Submitting needs
 * a tracking number and a companyId chosen in the dialog; on success it posts an
 * "order_has_change" event and closes.
 */
package com.jaldelio.app.ui.liveOrder;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.common.tggReasonBean;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggUploadEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ImageUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggLogisticsCompanyListEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.widget.tggItemButtonLayout;
import com.me.iwf.photopicker.PhotoPicker;
import com.me.iwf.photopicker.PhotoPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class tggFillRefundLogisticsInfoActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar titleBar;

    @BindView(R.id.order_goods_pic)
    ImageView order_goods_pic;

    @BindView(R.id.order_goods_title)
    TextView order_goods_title;

    @BindView(R.id.order_goods_model)
    TextView order_goods_model;

    @BindView(R.id.order_goods_price)
    TextView order_goods_price;

    @BindView(R.id.order_goods_num)
    TextView order_goods_num;

    @BindView(R.id.refund_logistics_Mo)
    tggItemButtonLayout refund_logistics_Mo;

    @BindView(R.id.refund_logistics_company)
    tggItemButtonLayout refund_logistics_company;

    @BindView(R.id.refund_logistics_sender_phone)
    tggItemButtonLayout refund_logistics_sender_phone;

    @BindView(R.id.refund_logistics_sender_remark)
    tggItemButtonLayout refund_logistics_sender_remark;

    @BindView(R.id.order_upload_voucher_pic)
    ImageView publish_cover_pic;

    /**
     * Full URL of the uploaded voucher, set only by the upload success callback; when it is null
     * or empty, a tap on the voucher image opens the picker rather than the preview.
     */
    String voucherUrl;

    /**
     * Replaced wholesale by the picker and preview result lists; uploadVoucher also appends the
     * compressed file path.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();

    /**
     * Fixed file the crop activity writes its output to; under request 322 it is read back through
     * getPath().
     */
    Uri voucherFileUri = Uri.parse("file:///sdcard/order_refund_pic_voucher.jpg");

    /**
     * 订单信息
     */
    tggAliOrderInfoEntity orderInfo;

    /**
     * Stays null until the first successful company response; each response rebuilds it.
     */
    List<tggReasonBean> companyList;

    String refundId;

    String goodsId;

    /**
     * Starts empty so submitRefund refuses to send until a company has been picked in the dialog.
     */
    String companyId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_fill_refund_logistics_info;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("填写物流信息");
        titleBar.setFinishActivity(this);

        // Either extra may be absent: a null orderInfo skips the goods display, and a null
        // refundId is passed to the request as it is.
        orderInfo = (tggAliOrderInfoEntity) getIntent().getSerializableExtra("order_info");
        refundId = getIntent().getStringExtra("order_id");
        if (orderInfo != null) {
            showGoodsInfo(orderInfo.getGoods_list());
        }

        initAllStages();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.order_upload_voucher_pic,
            R.id.refund_logistics_company,
            R.id.goto_submit})
    public void onViewClicked(View view) {
        // The view binding routes these three ids here through debounced listeners.
        switch (view.getId()) {
            case R.id.order_upload_voucher_pic:
                // With a voucher already uploaded, it is shown in a preview with a delete button
                // (result 666); otherwise the picker opens for a single photo, with the camera
                // allowed (result 233).
                if (!TextUtils.isEmpty(voucherUrl)) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(voucherUrl);
                    PhotoPreview.builder().setPhotos(photos).setShowDeleteButton(true).setCurrentItem(0).start(this, 666);
                } else {
                    PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setPreviewEnabled(true).start(this, 233);
                }
                break;
            case R.id.refund_logistics_company:
                requestLogisticsCompanies();
                break;
            case R.id.goto_submit:
                submitRefund();
                break;
            default:
                break;
        }
    }

    /**
     * 获取物流公司列表
     */
    private void requestLogisticsCompanies() {

        showProgressDialog();

        if (companyList != null) {
            showCompanyDialog();
        }

        // Each CompanyInfo becomes tggReasonBean(companyNo, companyName), so a reason's id is the
        // company number and its value is the display name; for example, two companies give two
        // dialog entries, and a null list gives an empty dialog.
        RequestManager.alibbGetLogisticCompanyList(new SimpleHttpCallback<tggLogisticsCompanyListEntity>(mContext) {
            @Override
            public void success(tggLogisticsCompanyListEntity entity) {
                super.success(entity);

                dismissProgressDialog();

                List<tggLogisticsCompanyListEntity.CompanyInfo> list = entity.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // A fresh list is built for each response, so earlier entries are replaced rather
                // than appended.
                companyList = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {

                    tggLogisticsCompanyListEntity.CompanyInfo itemInfo = list.get(j);

                    companyList.add(new tggReasonBean(itemInfo.getCompanyNo(), itemInfo.getCompanyName()));
                }

                showCompanyDialog();

            }

            // On failure companyList keeps its previous value and no dialog is shown from this
            // callback.
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }

    private void showCompanyDialog() {
        // Picking an entry writes the company name into the row and stores its id, which
        // submitRefund later sends.
        tggDialogManager.getInstance(mContext).showReasonSelectDialog(companyList, "选择物流公司", "须选择与您发货的物流公司一致", true, new tggDialogManager.OnCancelOrderDialogListener() {
            @Override
            public void onReasonSelected(tggReasonBean reason) {
                refund_logistics_company.setContentText(reason.getValue());
                companyId = reason.getId();
            }
        });
    }


    /**
     * 提交
     */
    private void submitRefund() {

        String mailNo = refund_logistics_Mo.getContentStr();
        refund_logistics_sender_phone.getContentStr();
        String remark = refund_logistics_sender_remark.getContentStr();
        // A missing voucher is sent as an empty string, because the voucher is optional.
        if (TextUtils.isEmpty(voucherUrl)) {
            voucherUrl = "";
        }

        // The checks run in order, tracking number first and then company; the first that fails
        // shows a toast and returns before any progress dialog appears.
        if (TextUtils.isEmpty(mailNo)) {
            ToastUtils.show(mContext, "请填写物流单号");
            return;
        }
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show(mContext, "请选择物流公司");
            return;
        }

        showProgressDialog();

        // Argument order: refund id, company id, tracking number, remark, voucher URL.
        RequestManager.alibbReturnGoods(refundId,
                companyId,
                mailNo,
                remark,
                voucherUrl,
                new SimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity baseEntity) {
                        super.success(baseEntity);

                        dismissProgressDialog();

                        ToastUtils.show(mContext, "物流信息已提交");


                        // The event is broadcast through the event bus manager, so subscribers
                        // listening for this tag can react to the change.
                        tggEventBusManager.getInstance().post(new tggEventBusBean("order_has_change"));

                        finish();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        ToastUtils.show(mContext, msg);

                        // The progress dialog is dismissed on both outcomes, so the screen does
                        // not stay blocked after a failure.
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 显示商品信息
     */
    private void showGoodsInfo(List<tggOrderGoodsInfoEntity> list) {
        // Only the first goods item is shown; a null or empty list leaves the views as the layout
        // defines them.
        if (list == null || list.size() <= 0) {
            return;
        }
        tggOrderGoodsInfoEntity orderGoodsInfoEntity = list.get(0);
        goodsId = orderGoodsInfoEntity.getGoods_id();
        ImageLoader.load(mContext, order_goods_pic, orderGoodsInfoEntity.getGoods_img(), R.drawable.ic_pic_default);
        order_goods_title.setText(StringUtils.nullToEmpty(orderGoodsInfoEntity.getGoods_name()));
        order_goods_model.setText(StringUtils.nullToEmpty(orderGoodsInfoEntity.getSku_name()));
        order_goods_price.setText(String2SpannableStringUtil.formatMoney(orderGoodsInfoEntity.getUnit_price()));
        // The count is shown as "X" followed by the buy number, for example 2 gives "X2".
        order_goods_num.setText(StringUtils.nullToEmpty("X" + orderGoodsInfoEntity.getBuy_num()));
    }

    /**
     * 上传凭证
     */
    private void uploadVoucher(String fileName) {
        // voucherUrl changes only when the upload succeeds; on error it keeps its earlier value
        // and a toast shows the message.
        selectedPhotos.add(fileName);
        tggRequestManager.upload(new File(fileName), "voucher", new SimpleHttpCallback<tggUploadEntity>(mContext) {
            @Override
            public void success(tggUploadEntity data) {
                super.success(data);
                voucherUrl = data.getUrl_full();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }
        });
    }


    // 启动系统裁剪
    private void cropImage(File file, int w, int h) {
        // The file is shared with the crop app through a content URI from the FileProvider whose
        // authority is the package name plus ".fileprovider", with read permission granted so that
        // the app can open it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider",
                file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        // On models whose name contains these strings, the aspect ratio is scaled from 9999: w=400
        // and h=400 give 9999:9999. Other devices get w:h directly, so 400:400.
        if (Build.MODEL.contains("HUAWEI") || Build.MODEL.contains("LON")) {
            intent.putExtra("aspectX", 9999);
            intent.putExtra("aspectY", 9999 * h / w);
        } else {
            intent.putExtra("aspectX", w);
            intent.putExtra("aspectY", h);
        }
        intent.putExtra("outputX", w);
        intent.putExtra("outputY", h);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, voucherFileUri);
        // With return-data false, the result is read from voucherFileUri instead of from the
        // returned intent.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, 322);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is RESULT_CANCELED, so a cancelled pick, crop or preview changes
        // nothing.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 233: { // 添加图片返回
                // The picker returns paths under "SELECTED_PHOTOS"; only the first path is
                // cropped, to 400x400.
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                    cropImage(new File(selectedPhotos.get(0)), 400, 400);
                }
                break;
            }
            case 322: {
                // The cropped file is compressed, and the compressed path is both shown in the
                // voucher view and uploaded.
                String fileName = ImageUtils.compressImage(mContext, voucherFileUri.getPath());
                ImageLoader.load(mContext, publish_cover_pic, fileName);
                uploadVoucher(fileName);
                break;
            }
            case 666: {
                // The preview returns the remaining photos under "photos"; an empty list means the
                // voucher was deleted, so the URL is cleared and the view is loaded with an empty
                // string.
                selectedPhotos = data.getStringArrayListExtra("photos");
                if (selectedPhotos == null || selectedPhotos.isEmpty()) {
                    voucherUrl = "";
                    ImageLoader.load(mContext, publish_cover_pic, voucherUrl);
                }

                break;
            }

        }


    }

    private void initAllStages() {
        initStage1();
        initStage2();
        initStage3();
        initStage4();
        initStage5();
        initStage6();
        initStage7();
        initStage8();
        initStage9();
        initStage10();
        initStage11();
        initStage12();
        initStage13();
        initStage14();
    }

    //初始化阶段1
    private void initStage1() {

    }

    //初始化阶段2
    private void initStage2() {


    }

    //初始化阶段3
    private void initStage3() {


    }

    //初始化阶段4
    private void initStage4() {


    }

    //初始化阶段5
    private void initStage5() {


    }

    //初始化阶段6
    private void initStage6() {


    }

    //初始化阶段7
    private void initStage7() {


    }

    //初始化阶段8
    private void initStage8() {


    }

    //初始化阶段9
    private void initStage9() {


    }

    //初始化阶段10
    private void initStage10() {


    }

    //初始化阶段11
    private void initStage11() {


    }

    //初始化阶段12
    private void initStage12() {


    }

    //初始化阶段13
    private void initStage13() {


    }

    //初始化阶段14
    private void initStage14() {


    }
}
