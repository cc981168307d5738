/*
 * Runs the refund request screen for one order item, either as a new application or as an edit of
 * an existing one, chosen by a boolean intent extra. A new application takes the goods from a
 * serialized intent extra. An edit fetches the stored refund by order id and restores it into the
 * form. Both paths then fetch freight-insurance data, which may prefill the refund amount and bind
 * the freight checkbox. The user picks a service type, a goods status and then a reason; the
 * reason list is fetched per goods status and cached. An optional voucher photo is picked,
 * cropped, compressed and uploaded, and its URL is kept. Submit checks the fields and sends either
 * an apply or an edit request.
 */
package com.jaldelio.app.ui.liveOrder.newRefund;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.commonlib.util.BigDecimalMoneyUtils;
import com.commonlib.util.ImageUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggCustomRefundShippingEntity;
import com.jaldelio.app.entity.customShop.tggNewRefundOrderEntity;
import com.jaldelio.app.entity.customShop.tggNewRefundReasonEntity;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.widget.tggItemButtonLayout;
import com.me.iwf.photopicker.PhotoPicker;
import com.me.iwf.photopicker.PhotoPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Form state lives in plain fields that the dialog callbacks and network callbacks fill in, and
 * submitRefund reads them all at the end.
 */
public class tggNewApplyRefundActivity extends BaseActivity {

    @BindView(R.id.titleBar)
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
    @BindView(R.id.order_refund_type)
    View order_refund_type;
    @BindView(R.id.order_choose_service)
    tggItemButtonLayout order_choose_service;
    @BindView(R.id.order_goods_status_select)
    tggItemButtonLayout order_goods_status_select;
    @BindView(R.id.order_refund_reason_select)
    tggItemButtonLayout order_refund_reason_select;
    @BindView(R.id.order_refund_money)
    EditText order_refund_money;
    @BindView(R.id.et_refund_remark)
    EditText et_refund_remark;
    @BindView(R.id.publish_cover_pic)
    ImageView publish_cover_pic;
    @BindView(R.id.goto_submit)
    RoundGradientTextView2 gotoSubmit;
    @BindView(R.id.view_freight)
    View view_freight;
    @BindView(R.id.cb_tv_freight)
    CheckBox cb_tv_freight;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.layout_reject_reason)
    LinearLayout layoutRejectReason;

    @BindView(R.id.order_reject_reason)
    TextView orderRejectReason;

    /**
     * Replaced by the list the picker or preview returns, and appended to by uploadVoucher with
     * the compressed image path.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Copied from the chosen reason; when true, submit is blocked until voucherUrl is non-empty.
     */
    boolean needVoucher = false;// 是否需要上传凭证

    tggOrderGoodsInfoEntity orderGoodsInfo;
    /**
     * orderId comes from the goods entity in new mode and from the intent in edit mode; voucherUrl
     * holds the uploaded image URL, and empty means no voucher.
     */
    String orderId, reasonId, voucherUrl;

    // 货物状态id(1:售中等待买家发货;2:售中等待买家收货;3:售中已收货)
    String cargoStatusId;

    //售后类型(1:退款无需退货;2:退款退货)
    int refundType;

    /**
     * Cached reasons for the current cargoStatusId; null forces loadRefundReasons to fetch again.
     */
    List<tggReasonBean> refundReasons;
    boolean onlyRefund;
    /**
     * Fixed target file that the crop activity writes to; the crop result case reads the image
     * back from this path.
     */
    Uri cropUri = Uri.parse("file:///sdcard/order_refund_pic_voucher.jpg");
    public static String isEditApplyExtra = "is_edit_apply";
    boolean isEditMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_new_apply_refund;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        // A missing extra means a new application.
        isEditMode = getIntent().getBooleanExtra(isEditApplyExtra, false);
        if (isEditMode) {
            orderId = getIntent().getStringExtra("order_id");
            titleBar.setTitleWhiteTextStyle(false);
            titleBar.setTitle("修改退款申请");
            titleBar.setFinishActivity(this);
            // The form is filled only when this response arrives; until then cargoStatusId and
            // reasonId are null, so submit stops at its first check.
            loadRefundOrderInfo();
        } else {
            titleBar.setTitleWhiteTextStyle(false);
            titleBar.setTitle("申请退款");
            titleBar.setFinishActivity(this);
            // Defaults to true, so without the extra the service-type row is hidden and refundType
            // becomes 1.
            onlyRefund = getIntent().getBooleanExtra("order_only_refund", true);
            if (onlyRefund) {
                order_refund_type.setVisibility(View.GONE);
            } else {
                order_refund_type.setVisibility(View.VISIBLE);
            }
            refundType = onlyRefund ? 1 : 2;
            orderGoodsInfo = (tggOrderGoodsInfoEntity) getIntent().getSerializableExtra("order_info");
            // If the extra is absent, orderId stays null and neither goods info nor shipping info
            // is loaded.
            if (orderGoodsInfo != null) {
                orderId = orderGoodsInfo.getId();
                setGoodsInfo(orderGoodsInfo.getGoods_img(), orderGoodsInfo.getGoods_name(), orderGoodsInfo.getSku_name(), orderGoodsInfo.getUnit_price(), orderGoodsInfo.getBuy_num());
                // false lets the shipping response prefill the refund amount.
                loadShippingInfo(orderGoodsInfo.getId(), false);
            }
        }

    }

    @OnClick({R.id.order_choose_service, R.id.order_goods_status_select, R.id.order_refund_reason_select, R.id.order_upload_voucher_pic, R.id.goto_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_choose_service:
                showServiceTypeDialog();
                break;
            case R.id.order_goods_status_select:
                showGoodsStatusDialog();
                break;
            case R.id.order_refund_reason_select:
                //拉取原因
                if (TextUtils.isEmpty(cargoStatusId)) {
                    ToastUtils.show(mContext, "请先选择货物状态");
                    return;
                }
                loadRefundReasons();
                break;
            case R.id.order_upload_voucher_pic:
                // With a voucher already set, it is previewed with a delete button under request
                // 666; otherwise the picker opens for one photo, with camera, under request 233.
                if (!TextUtils.isEmpty(voucherUrl)) {
                    ArrayList<String> photoList = new ArrayList<>();
                    photoList.add(voucherUrl);
                    PhotoPreview.builder().setPhotos(photoList).setShowDeleteButton(true).setCurrentItem(0)
                            .start(this, 666);
                } else {
                    PhotoPicker.builder().setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(true)
                            .start(this, 233);
                }
                break;
            case R.id.goto_submit:
                submitRefund();
                break;
        }
    }

    private void setGoodsInfo(String goodsImg, String goodsName, String skuName, String price, int buyNum) {
        ImageLoader.load(mContext, order_goods_pic, goodsImg, R.drawable.ic_pic_default);
        order_goods_title.setText(StringUtils.nullToEmpty(goodsName));
        order_goods_model.setText(StringUtils.nullToEmpty(skuName));
        order_goods_price.setText(String2SpannableStringUtil.formatMoney(price));
        // The quantity is shown with an X prefix, for example X2 for buyNum 2.
        order_goods_num.setText(StringUtils.nullToEmpty("X" + buyNum));
    }


    /**
     * The ids 1 and 2 match the refundType values that submitRefund sends.
     */
    private void showServiceTypeDialog() {
        List<tggReasonBean> refundTypeList = new ArrayList<>();
        refundTypeList.add(new tggReasonBean("1", "我要退款（无需退货）"));
        refundTypeList.add(new tggReasonBean("2", "退货退款"));
        tggDialogManager.getInstance(mContext)
                .showReasonSelectDialog(refundTypeList, "服务类型选择", "请选择货物状态（必选）", true, new tggDialogManager.OnCancelOrderDialogListener() {
                    @Override
                    public void onReasonSelected(tggReasonBean reasonBean) {
                        order_choose_service.setContentText(reasonBean.getValue());
                        // An id that cannot be parsed falls back to 0.
                        refundType = StringUtils.toInt(reasonBean.getId(), 0);
                    }
                });
    }

    private void loadRefundReasons() {
        // A cached list for the same goods status is shown at once, with no request.
        if (refundReasons != null) {
            showCancelReasonDialog();
            return;
        }
        showProgressDialog();
        RequestManager.getNewRefundReason(cargoStatusId, new SimpleHttpCallback<tggNewRefundReasonEntity>(mContext) {
            @Override
            public void success(tggNewRefundReasonEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                List<tggNewRefundReasonEntity.ListBean> list = entity.getList();
                // On a null list the progress dialog closes but no dialog opens, and the cache
                // stays null, so the next tap fetches again.
                if (list != null) {
                    refundReasons = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // The voucher flag travels in the bean so the reason dialog can set
                        // needVoucher.
                        tggReasonBean reason = new tggReasonBean(list.get(i).getId(), list.get(i).getName(), list.get(i).isNeedVoucher());
                        refundReasons.add(reason);
                    }
                    showCancelReasonDialog();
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

    // 运费险金额
    String shippingMoney;

    /**
     * The isEditMode parameter shadows the field; when true, the refund amount already loaded for
     * the edit is left alone.
     */
    private void loadShippingInfo(String orderGoodsId, boolean isEditMode) {
        RequestManager.getRefundShipping(orderGoodsId, new SimpleHttpCallback<tggCustomRefundShippingEntity>(mContext) {
            @Override
            public void success(tggCustomRefundShippingEntity entity) {
                super.success(entity);
                // Only shows the freight row; nothing here hides it again.
                if (entity.isAllow()) {
                    view_freight.setVisibility(View.VISIBLE);
                }

                shippingMoney = entity.getShipping_money();
                tv_freight.setText("￥" + shippingMoney);
                String order_goods_money = entity.getOrder_goods_money();
                if (!isEditMode) {
                    // Example: shipping 5 and goods money 100 prefill 105 with the box checked; if
                    // freight is not allowed, the field gets 100.
                    if (entity.isAllow()) {
                        cb_tv_freight.setChecked(true);
                        order_refund_money.setText(BigDecimalMoneyUtils.add(shippingMoney, order_goods_money));
                    } else {
                        order_refund_money.setText(StringUtils.nullToEmpty(order_goods_money));
                    }
                }

                // Puts the cursor at the end of the amount text.
                order_refund_money.setSelection(order_refund_money.getText().toString().length());
                // Registered after the setChecked calls above and in loadRefundOrderInfo, so those
                // initial checks do not fire it and the amount is not added to twice; each new
                // registration replaces the previous listener.
                cb_tv_freight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The adjustment works on whatever the field holds now, so manual edits
                        // are kept: with 80 typed and shipping 5, unchecking gives 75 and checking
                        // again gives 80.
                        String oldValue = order_refund_money.getText().toString().trim();
                        if (isChecked) {
                            // 商品金额+运费险金额
                            order_refund_money.setText(BigDecimalMoneyUtils.add(oldValue, shippingMoney));
                        } else {
                            // 商品金额-运费险金额
                            order_refund_money.setText(BigDecimalMoneyUtils.subtract(oldValue, shippingMoney));
                        }
                    }
                });

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    private void showGoodsStatusDialog() {
        List<tggReasonBean> goodsStatusList = new ArrayList<>();
        goodsStatusList.add(new tggReasonBean("1", "售中等待买家发货"));
        goodsStatusList.add(new tggReasonBean("2", "售中等待买家收货"));
        goodsStatusList.add(new tggReasonBean("3", "售中已收货"));
        tggDialogManager.getInstance(mContext)
                .showReasonSelectDialog(goodsStatusList, "货物状态选择", "请选择货物状态（必选）", true, new tggDialogManager.OnCancelOrderDialogListener() {
                    @Override
                    public void onReasonSelected(tggReasonBean reasonBean) {
                        order_goods_status_select.setContentText(reasonBean.getValue());
                        // Picking a different status drops the cached reasons, because they belong
                        // to the old status; picking the same status keeps the cache.
                        if (!TextUtils.equals(cargoStatusId, reasonBean.getId())) {
                            refundReasons = null;
                        }
                        cargoStatusId = reasonBean.getId();
                    }
                });
    }

    private void showCancelReasonDialog() {
        tggDialogManager.getInstance(mContext)
                .showReasonSelectDialog(refundReasons, "理由选择", "请选择取消订单原因（必选）", true, new tggDialogManager.OnCancelOrderDialogListener() {
                    @Override
                    public void onReasonSelected(tggReasonBean reasonBean) {
                        order_refund_reason_select.setContentText(reasonBean.getValue());
                        reasonId = reasonBean.getId();
                        // Decides whether submitRefund will require an uploaded voucher.
                        needVoucher = reasonBean.isNeedVoucher();

                    }
                });
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns: goods status,
     * reason, amount, description, then voucher.
     */
    private void submitRefund() {
        String describe = et_refund_remark.getText().toString().trim();
        if (TextUtils.isEmpty(cargoStatusId)) {
            ToastUtils.show(mContext, "请选择货物状态");
            return;
        }
        if (TextUtils.isEmpty(reasonId)) {
            ToastUtils.show(mContext, "请选择退款原因");
            return;
        }
        String refundMoney = order_refund_money.getText().toString().trim();
        if (TextUtils.isEmpty(refundMoney)) {
            ToastUtils.show(mContext, "请输入退款金额");
            return;
        }
        // Needs at least 2 characters after trimming.
        if (describe.length() < 2) {
            ToastUtils.show(mContext, "请填写退款说明（2-150字）");
            return;
        }
        if (needVoucher && TextUtils.isEmpty(voucherUrl)) {
            ToastUtils.show(mContext, "请上传图片");
            return;
        }

        // TextUtils.isEmpty is also true for null, so a missing voucher is sent as an empty
        // string.
        if (TextUtils.isEmpty(voucherUrl)) {
            voucherUrl = "";
        }

        showProgressDialog();
        // One callback serves both the apply and the edit request; on success it closes the screen
        // with RESULT_OK.
        SimpleHttpCallback callback = new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                if (isEditMode) {
                    ToastUtils.show(mContext, "修改退款信息成功");
                } else {
                    ToastUtils.show(mContext, "申请退款成功");
                }
                // 通知订单刷新
                tggEventBusManager.getInstance().post(new tggEventBusBean("order_has_change"));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        };
        if (isEditMode) {
            // The freight flag is sent as 1 when the checkbox is checked and 0 when it is not; the
            // rest of the argument list matches applyRefund.
            RequestManager.refundEdit(orderId, refundType, cargoStatusId, reasonId, refundMoney, "", cb_tv_freight.isChecked() ? 1 : 0, describe, voucherUrl, callback);
        } else {
            RequestManager.applyRefund(orderId, refundType, cargoStatusId, reasonId, refundMoney, "", cb_tv_freight.isChecked() ? 1 : 0, describe, voucherUrl, callback);

        }

    }

    /**
     * The path is recorded at once, but voucherUrl changes only on a successful upload, so after a
     * failure the previous URL, or none, remains.
     */
    private void uploadVoucher(String mImagePath) {
        selectedPhotos.add(mImagePath);
        tggRequestManager.upload(new File(mImagePath), "voucher", new SimpleHttpCallback<tggUploadEntity>(mContext) {
            @Override
            public void success(tggUploadEntity entity) {
                super.success(entity);
                voucherUrl = entity.getUrl_full();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED; returning here also avoids reading a null data intent.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 233:
                // The picker returns file paths under this key; only the first one is cropped,
                // using 400 and 401 as width and height.
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                    cropImage(new File(selectedPhotos.get(0)), 400, 401);
                }
                break;
            case 666:
                //回显时预览图片更新
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // An empty list after preview means the photo was deleted, so the voucher is
                // cleared and the empty URL is loaded into the image view.
                if (selectedPhotos == null || selectedPhotos.isEmpty()) {
                    voucherUrl = "";
                    ImageLoader.load(mContext, publish_cover_pic, voucherUrl);
                }
                break;
            case 322:// 返回   裁剪图片uri路径
                // The crop was written to cropUri, so its path is compressed, shown and then
                // uploaded.
                String url = ImageUtils.compressImage(mContext, cropUri.getPath());
                ImageLoader.load(mContext, publish_cover_pic, url);
                uploadVoucher(url);
                break;
        }
    }

    private void cropImage(File imageFile, int cropWidth, int cropHeight) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        // The file is shared through the app's FileProvider authority, package name plus
        // .fileprovider, and the read flag lets the crop app open it.
        Uri imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", imageFile);
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.setDataAndType(imageUri, "image/*");
        cropIntent.putExtra("crop", true);
        // On these models the ratio is sent scaled: for 400 by 401, aspectX is 9999 and aspectY is
        // 9999 * 401 / 400 = 10023 in integer math.
        if (Build.MODEL.contains("HUAWEI") || Build.MODEL.contains("LON")) {
            // 这些机型使用放大的宽高比
            cropIntent.putExtra("aspectX", 9999);
            cropIntent.putExtra("aspectY", 9999 * cropHeight / cropWidth);
        } else {
            /* 设置宽高比例 */
            cropIntent.putExtra("aspectX", cropWidth);
            cropIntent.putExtra("aspectY", cropHeight);
        }
        /* 设置裁剪图片宽高 */
        cropIntent.putExtra("outputX", cropWidth);
        cropIntent.putExtra("outputY", cropHeight);
        // With return-data false, the crop app saves to cropUri instead of returning the bitmap in
        // the result intent.
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        cropIntent.putExtra("return-data", false);
        startActivityForResult(cropIntent, 322);
    }

    /**
     * Fills the form from the stored refund so an edit can be resubmitted without choosing every
     * field again.
     */
    private void loadRefundOrderInfo() {
        RequestManager.getNewRefundOrderInfo(orderId, new SimpleHttpCallback<tggNewRefundOrderEntity>(mContext) {
            @Override
            public void success(tggNewRefundOrderEntity entity) {
                super.success(entity);
                tggNewRefundOrderEntity.OrderGoodsBean orderGood = entity.getOrder_goods();
                // A missing goods block becomes an empty bean, so the getters below run on default
                // values.
                if (orderGood == null) {
                    orderGood = new tggNewRefundOrderEntity.OrderGoodsBean();
                }
                refundType = orderGood.getRefund_type();//1:退款无需退货;2:退款退货
                int refundStatus = orderGood.getRefund_status();//售后状态：-1 和 2 时显示驳回原因
                String refundShipping = orderGood.getRefund_shipping();//是否勾选运费险("1":是)
                // Set before loadShippingInfo registers its listener, so restoring the box does
                // not change the loaded amount.
                cb_tv_freight.setChecked(TextUtils.equals(refundShipping, "1"));
                tggNewRefundOrderEntity.OrderGoodsBean.LastLogBean lastLog = orderGood.getLast_log();
                String orderRemark = "";
                if (lastLog != null) {
                    orderRemark = lastLog.getMessage();
                }
                setGoodsInfo(orderGood.getGoods_picture(), orderGood.getGoods_name(), orderGood.getSku_name(),
                        orderGood.getPrice(), orderGood.getNum());

                // The reject reason appears only for status 2 or -1 and only when the last log has
                // a non-empty message.
                if (refundStatus == 2 || refundStatus == -1) {
                    if (!TextUtils.isEmpty(orderRemark)) {
                        orderRejectReason.setText(orderRemark);
                        layoutRejectReason.setVisibility(View.VISIBLE);
                    } else {
                        layoutRejectReason.setVisibility(View.GONE);
                    }
                } else {
                    layoutRejectReason.setVisibility(View.GONE);
                }

                // Any type other than 1 is shown as return and refund.
                if (refundType == 1) {
                    order_choose_service.setContentText("我要退款（无需退货）");
                } else {
                    order_choose_service.setContentText("退货退款");
                }

                tggNewRefundOrderEntity.RefundBean refund = entity.getRefund();
                if (refund != null) {
                    order_refund_money.setText(StringUtils.nullToEmpty(refund.getRefund_money()));
                    order_refund_money.setSelection(order_refund_money.getText().toString().length());
                    et_refund_remark.setText(StringUtils.nullToEmpty(refund.getDescribe()));
                    order_goods_status_select.setContentText(StringUtils.nullToEmpty(refund.getCargo_desc()));
                    order_refund_reason_select.setContentText(StringUtils.nullToEmpty(refund.getReason_desc()));
                    // A stored voucher is kept as the URL, so tapping the voucher area opens the
                    // preview instead of the picker.
                    if (!TextUtils.isEmpty(refund.getVouchers())) {
                        voucherUrl = refund.getVouchers();
                        ImageLoader.load(mContext, publish_cover_pic, voucherUrl);
                    }
                    if (refundType == 1) {
                        order_refund_type.setVisibility(View.GONE);
                    } else {
                        order_refund_type.setVisibility(View.VISIBLE);
                    }
                    // Restoring the ids lets submit pass its checks; refundReasons stays null, so
                    // tapping the reason row fetches the list for this status.
                    cargoStatusId = refund.getCargo_status();
                    reasonId = refund.getReason_id();
                }

                // Called only after the amount and checkbox are restored, with true so the
                // shipping response does not overwrite the amount.
                loadShippingInfo(orderId, true);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }
}
