/*
 * Fills each row of the tggitem_type_order layout from an order entry: convert casts the item, and
 * bindOrder sets the visibility, text, images and colours of the row's views. The
 * comparison-banner switches, their texts and the single-goods-search flag are read once from the
 * mine-page config in the constructor. showPrice and selectEnabled can change later through
 * setters that rebind all rows. Amounts are drawn through setPriceSpan, and the status badge
 * colour comes from getStatusColor; the order number, comparison banner and select view are
 * registered as child clicks for the hosting screen.
 */
package com.jaldelio.app.ui.mine.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.entity.tggMinePageConfigEntityNew;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.tggOrderIconManager;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.PicSizeUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RoundGradientTextView2;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.order.tggOrderListEntity;

import java.util.List;

public class tggOrderListAdapter extends BaseQuickAdapter {
    /**
     * When false, the estimated commission is shown as *** with no currency sign; the paid amount
     * is never masked this way.
     */
    private boolean showPrice;
    /**
     * Defaults to true; the select view appears only while this and singleGoodsSearch are both
     * true.
     */
    private boolean selectEnabled = true;
    /**
     * True only when the config's single_goods_search value equals "1"; stays false when the
     * config section is absent.
     */
    private boolean singleGoodsSearch = false;

    public tggOrderListAdapter(List<tggOrderListEntity.OrderInfo> data, boolean showPrice) {
        super(R.layout.tggitem_type_order, data);
        this.showPrice = showPrice;

        // Config is read only here, so a later config change reaches rows only through a new
        // adapter. If getCfg() returns null, both switches stay 0 and both texts null, which hides
        // the comparison banner on every row.
        tggMinePageConfigEntityNew minePageConfigEntity = AppConfigManager.getInstance().getMinePageConfig();
        if (minePageConfigEntity.getCfg() != null) {
            bijiaSwitch = minePageConfigEntity.getCfg().getOrder_bijia_switch();
            bijiaText = minePageConfigEntity.getCfg().getOrder_bijia_text();
            pddBijiaSwitch = minePageConfigEntity.getCfg().getOrder_pdd_bijia_switch();
            pddBijiaText = minePageConfigEntity.getCfg().getOrder_pdd_bijia_text();
            singleGoodsSearch = TextUtils.equals(minePageConfigEntity.getCfg().getSingle_goods_search(), "1");
        }
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        // notifyDataSetChanged rebinds every row so the masking change shows at once;
        // setSelectEnabled below does the same for the select view.
        notifyDataSetChanged();
    }

    public void setSelectEnabled(boolean selectEnabled) {
        this.selectEnabled = selectEnabled;
        notifyDataSetChanged();
    }

    /**
     * Only the value 1 turns the matching banner on; any other value, including the default 0,
     * hides it.
     */
    private int bijiaSwitch;
    private String bijiaText;
    private int pddBijiaSwitch;
    private String pddBijiaText;

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // Every item must be an OrderInfo; anything else throws ClassCastException here.
        tggOrderListEntity.OrderInfo bean = (tggOrderListEntity.OrderInfo) o;
        bindOrder(helper, bean);

    }

    protected void bindOrder(BaseViewHolder helper, tggOrderListEntity.OrderInfo bean) {
        boolean showCheck = singleGoodsSearch && selectEnabled;
        helper.getView(R.id.tv_select).setVisibility(showCheck ? View.VISIBLE : View.GONE);

        LinearLayout ll_bijia = helper.getView(R.id.ll_bijia);
        TextView tv_bijia_des = helper.getView(R.id.tv_bijia_des);
        // Only flow_source 1 can show the banner. Every branch sets its visibility explicitly
        // because row views are recycled, so a banner from an earlier row cannot show through.
        if (bean.getFlow_source() == 1) {
            // types 1 and 2 use the general comparison switch, type 4 the pdd one
            switch (bean.getType()) {
                case 1:
                case 2:
                    if (bijiaSwitch == 1) {
                        ll_bijia.setVisibility(View.VISIBLE);
                        tv_bijia_des.setText(StringUtils.nullToEmpty(bijiaText));
                    } else {
                        ll_bijia.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    if (pddBijiaSwitch == 1) {
                        ll_bijia.setVisibility(View.VISIBLE);
                        tv_bijia_des.setText(StringUtils.nullToEmpty(pddBijiaText));
                    } else {
                        ll_bijia.setVisibility(View.GONE);
                    }

                    break;
                default:
                    ll_bijia.setVisibility(View.GONE);
                    break;
            }
        } else {
            ll_bijia.setVisibility(View.GONE);
        }

        // The same layout carries member info for the team-order list; in this list it is always
        // hidden.
        helper.getView(R.id.ll_user_info).setVisibility(View.GONE);
        ImageView plate_icon_imgScreen = helper.getView(R.id.iv_plate_icon);
        ImageLoader.load(mContext, plate_icon_imgScreen, tggOrderIconManager.getInstance().getOrderTypeIcon(bean.getType()));
        ImageView iv_commodity_photo = (ImageView) helper.getView(R.id.iv_commodity_photo);
        String picUrlStr = PicSizeUtils.getSizedUrl(bean.getPicUrl(), "_200x200");
        ImageLoader.loadRoundImage(mContext, iv_commodity_photo, picUrlStr, 2, 0);

        ((TextView) helper.getView(R.id.tv_commodity_name)).setText(StringUtils.nullToEmpty(bean.getTitle()));


        // Status "3" hides the settlement line, and any other status shows it.
        // BaseViewHolder.setGone takes a visible flag, so true shows the view and false makes it
        // gone. Settlement status 0 shows the unsettled text; any other value shows the settlement
        // time, which is empty when null.
        if (isStatusDone(bean.getStatus())) {
            helper.setGone(R.id.tv_state_commission, false);
        } else {
            helper.setGone(R.id.tv_state_commission, true);
            if (bean.getSettlement_status() == 0) {
                helper.setText(R.id.tv_state_commission, "订单结算状态：未结算");
            } else {
                helper.setText(R.id.tv_state_commission, "订单结算时间：" + StringUtils.nullToEmpty(bean.getSettlement_at()));
            }
        }

        helper.setText(R.id.tv_commodity_type, StringUtils.nullToEmpty(bean.getRebate_type_label()));
        helper.setText(R.id.tv_commodity_des, StringUtils.nullToEmpty("订单号：" + bean.getOrder_sn()));
        // Taps on these three child views go to the adapter's item-child click listener set by the
        // hosting screen, not to the row click.
        helper.addOnClickListener(R.id.ll_order_sn, R.id.ll_bijia, R.id.tv_select);

        // The failure time shows only for status "3" with a non-empty text. Every other case sets
        // it gone, so a recycled row cannot keep an old value.
        if (isStatusDone(bean.getStatus())) {
            String failuretime_text = bean.getFailuretime_text();
            if (TextUtils.isEmpty(failuretime_text)) {
                helper.getView(R.id.tv_failure_time).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_failure_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_failure_time, "失效时间：" + failuretime_text);

            }

        } else {
            helper.getView(R.id.tv_failure_time).setVisibility(View.GONE);
        }


        // Receipt time depends only on its own text being non-empty, not on status.
        if (TextUtils.isEmpty(bean.getOrder_receive_time_text())) {
            helper.getView(R.id.tv_receiving_time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_receiving_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_receiving_time, "确认收货时间：" + bean.getOrder_receive_time_text());
        }


        // shouldShowPrice on the commission value decides whether the line appears at all. With
        // showPrice true it reads, for example, 预估佣金 ￥1.20; with it false it reads 预估佣金 *** and
        // the sign part is empty.
        if (AppConstants.shouldShowPrice(bean.getPrice())) {
            helper.setGone(R.id.tv_yg, true);
            setPriceSpan((TextView) helper.getView(R.id.tv_yg), "预估佣金 ", this.showPrice ? "￥" : "", this.showPrice ? StringUtils.nullToEmpty(bean.getPrice()) : "***", 12, 12, 16);
        } else {
            helper.setGone(R.id.tv_yg, false);
        }
        setPriceSpan((TextView) helper.getView(R.id.tv_monty), "", "￥", StringUtils.nullToEmpty(bean.getPayment_price()), 12, 12, 16);


        helper.setText(R.id.tv_status, StringUtils.nullToEmpty(bean.getStatus_label()));
        RoundGradientTextView2 tv_status = helper.getView(R.id.tv_status);
        // One colour, picked from status and lock flag, drives both the badge stroke and its text.
        String statusColor = getStatusColor(bean.getStatus(), bean.getIs_lock());
        int color = ColorUtils.parseColor(statusColor);
        tv_status.setStokeColor(color);
        tv_status.setTextColor(color);


        ImageView tv_pre_title = helper.getView(R.id.tv_pre_title);
        // The tag image is hidden when its URL is empty and loaded otherwise.
        if (TextUtils.isEmpty(bean.getOrder_tag_img())) {
            tv_pre_title.setVisibility(View.GONE);
        } else {
            tv_pre_title.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, tv_pre_title, bean.getOrder_tag_img());
        }

        //定金字段
        if (bean.getIs_deposit() == 1) {
            // Deposit orders (is_deposit 1) show the deposit payment time and deposit amount, with
            // label and amount in purple; the else branch shows creation time and payment amount
            // in grey tones. Both branches set all four views, so recycled rows never mix the two
            // styles.
            helper.setText(R.id.tv_time, "定金支付时间：" + bean.getTk_deposit_time_text());
            helper.setText(R.id.tv_pay_title, "支付定金 ");
            helper.setTextColor(R.id.tv_pay_title, Color.parseColor("#9112FF"));
            setPriceSpan((TextView) helper.getView(R.id.tv_monty), "", "￥", StringUtils.nullToEmpty(bean.getDeposit_price()), 12, 12, 16);
            helper.setTextColor(R.id.tv_monty, Color.parseColor("#9112FF"));
        } else {
            helper.setText(R.id.tv_time, "下单时间：" + bean.getCreatetime());
            helper.setText(R.id.tv_pay_title, "付款金额 ");
            helper.setTextColor(R.id.tv_pay_title, Color.parseColor("#444444"));
            setPriceSpan((TextView) helper.getView(R.id.tv_monty), "", "￥", StringUtils.nullToEmpty(bean.getPayment_price()), 12, 12, 16);
            helper.setTextColor(R.id.tv_monty, Color.parseColor("#232323"));
        }
    }

    /**
     * Joins title, flag and price into one string and sizes the three consecutive ranges
     * separately, converting the dp sizes to pixels. For title "预估佣金 " (5 chars), flag "￥" and
     * price "1.20", the spans cover 0–5, 5–6 and 6–10, so with sizes 12, 12 and 16 the amount is
     * drawn largest.
     */
    private void setPriceSpan(TextView textView, String title, String flag, String price, int titleSize, int flagSize, int priceSize) {
        String content = title + flag + price;
        SpannableString spannableString = new SpannableString(content);
        AbsoluteSizeSpan titleSpan = new AbsoluteSizeSpan(CommonUtils.dip2px(mContext, titleSize));
        spannableString.setSpan(titleSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan flagSpan = new AbsoluteSizeSpan(CommonUtils.dip2px(mContext, flagSize));
        spannableString.setSpan(flagSpan, title.length(), (title + flag).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(CommonUtils.dip2px(mContext, priceSize));
        spannableString.setSpan(priceSpan, (title + flag).length(), (title + flag + price).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Precondition: orderStatus is non-null, because a switch on a null String throws
     * NullPointerException. "3" maps to grey and "2" to red. "1" and any unknown value fall
     * through to the lock check, which gives orange when isLock is 0 and green otherwise; for
     * example ("1", 1) returns #4cc552.
     */
    private String getStatusColor(String orderStatus, int isLock) {
        int statusCode = -1;
        switch (orderStatus) {
            case "1":
                statusCode = 1;
                break;
            case "2":
                statusCode = 2;
                break;
            case "3":
                statusCode = 3;
                break;
            default:
                statusCode = -1;
                break;
        }
        switch (statusCode) {
            case 3:
                return "#cecece";
            case 2:
                return "#ff361a";
            default:
                if (isLock == 0) {
                    return "#fe8c1b";
                } else {
                    return "#4cc552";
                }

        }
    }


    /**
     * Only an exact "3" counts; null or any other value gives false.
     */
    private boolean isStatusDone(String orderStatus) {
        return TextUtils.equals(orderStatus, "3");
    }
}
