/*
 * Binds the order confirmation activity's views in ButterKnife style. The constructor looks up
 * each view by id in source, stores it in the activity's fields and routes clicks on seven of them
 * to target.onViewClicked. unbind reverses this by clearing the activity fields and detaching
 * every stored click listener. The constructor must run on the UI thread once the layout holding
 * these ids exists, and unbind may run only once. The private view fields exist only so unbind can
 * reach the views that carry listeners.
 */
package com.jaldelio.app.ui.liveOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggSureOrderCustomActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the binding as cleared and makes a second unbind throw.
     */
    private tggSureOrderCustomActivity target;

    /**
     * Views with click listeners, kept so unbind can detach them; the submit and change-address
     * buttons are held only here, with no activity field.
     */
    private View viewLayoutDefaultAddress;
    private View viewLayoutNoneAddress;
    private View viewLayoutOrderChooseCoupon;
    private View viewTvBalanceMoney;
    private View viewLayoutOrderChooseReduce;
    private View viewBtSubmitOrder;
    private View viewBtGotoChangeAddress;

    @UiThread
    public tggSureOrderCustomActivity_ViewBinding(final tggSureOrderCustomActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both an activity field and a click listener.
        View view;
        // findRequiredViewAsType throws if the id is not found in source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
        // Clickable views are fetched untyped first, so one reference can be stored in the
        // activity, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.layout_default_address, "field 'layout_default_address' and method 'onViewClicked'");
        target.layout_default_address = view;
        viewLayoutDefaultAddress = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks; all seven listeners call the
        // same onViewClicked, so the activity must tell them apart through v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_none_address, "field 'layout_none_address' and method 'onViewClicked'");
        target.layout_none_address = view;
        viewLayoutNoneAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.address_is_default = Utils.findRequiredViewAsType(source, R.id.address_is_default, "field 'address_is_default'", TextView.class);
        target.address_tag = Utils.findRequiredViewAsType(source, R.id.address_tag, "field 'address_tag'", TextView.class);
        target.address_area = Utils.findRequiredViewAsType(source, R.id.address_area, "field 'address_area'", TextView.class);
        target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
        target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
        target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
        target.order_store_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_store_goods_recyclerView, "field 'order_store_goods_recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_order_choose_coupon, "field 'layout_order_choose_coupon' and method 'onViewClicked'");
        target.layout_order_choose_coupon = view;
        viewLayoutOrderChooseCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as plain View with no type check; layout_order_balance and radio_line get no click
        // handling.
        target.layout_order_balance = Utils.findRequiredView(source, R.id.layout_order_balance, "field 'layout_order_balance'");
        view = Utils.findRequiredView(source, R.id.tv_balance_money, "field 'tv_balance_money' and method 'onViewClicked'");
        // castView checks that the view fetched untyped for the click listener is a TextView
        // before it goes into the field.
        target.tv_balance_money = Utils.castView(view, R.id.tv_balance_money, "field 'tv_balance_money'", TextView.class);
        viewTvBalanceMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // checkbox_use_balance and radioButtonScore are both bound as Switch, so the activity
        // fields must accept that type.
        target.checkbox_use_balance = Utils.findRequiredViewAsType(source, R.id.checkbox_use_balance, "field 'checkbox_use_balance'", Switch.class);
        // Both the pay-type group and each of its three buttons are bound, giving the activity
        // separate references to all four.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_payType, "field 'radioGroup'", RadioGroup.class);
        target.radioButton_zfb = Utils.findRequiredViewAsType(source, R.id.radioButton_zfb, "field 'radioButton_zfb'", RadioButton.class);
        target.radioButton_wx = Utils.findRequiredViewAsType(source, R.id.radioButton_wx, "field 'radioButton_wx'", RadioButton.class);
        target.radioButton_balance = Utils.findRequiredViewAsType(source, R.id.radioButton_balance, "field 'radioButton_balance'", RadioButton.class);
        target.radio_line = Utils.findRequiredView(source, R.id.radio_line, "field 'radio_line'");
        target.order_goods_total_money = Utils.findRequiredViewAsType(source, R.id.order_goods_total_money, "field 'order_goods_total_money'", TextView.class);
        target.order_coupon_money = Utils.findRequiredViewAsType(source, R.id.order_coupon_money, "field 'order_coupon_money'", TextView.class);
        target.order_pay_total_money = Utils.findRequiredViewAsType(source, R.id.order_pay_total_money, "field 'order_pay_total_money'", TextView.class);
        target.layout_order_score = Utils.findRequiredViewAsType(source, R.id.layout_order_score, "field 'layout_order_score'", LinearLayout.class);
        target.tvOrderScore = Utils.findRequiredViewAsType(source, R.id.tv_order_score, "field 'tvOrderScore'", TextView.class);
        target.radioButtonScore = Utils.findRequiredViewAsType(source, R.id.radioButton_score, "field 'radioButtonScore'", Switch.class);
        view = Utils.findRequiredView(source, R.id.layout_order_choose_reduce, "field 'layout_order_choose_reduce' and method 'onViewClicked'");
        target.layout_order_choose_reduce = view;
        viewLayoutOrderChooseReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_reduce_view = Utils.findRequiredViewAsType(source, R.id.tv_reduce_view, "field 'tv_reduce_view'", TextView.class);
        // Bound only for clicks: no activity field receives this button, so viewBtSubmitOrder
        // holds the only reference.
        view = Utils.findRequiredView(source, R.id.bt_submit_order, "method 'onViewClicked'");
        viewBtSubmitOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the submit button, this one exists in the binding only to carry a click listener.
        view = Utils.findRequiredView(source, R.id.bt_goto_change_address, "method 'onViewClicked'");
        viewBtGotoChangeAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        tggSureOrderCustomActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each field is nulled so the activity drops its view references; code that reads them
        // after unbind gets null.
        target.titleBar = null;
        target.pageLoading = null;
        target.layout_default_address = null;
        target.layout_none_address = null;
        target.address_is_default = null;
        target.address_tag = null;
        target.address_area = null;
        target.address_info = null;
        target.address_name = null;
        target.address_phone = null;
        target.order_store_goods_recyclerView = null;
        target.layout_order_choose_coupon = null;
        target.layout_order_balance = null;
        target.tv_balance_money = null;
        target.checkbox_use_balance = null;
        target.radioGroup = null;
        target.radioButton_zfb = null;
        target.radioButton_wx = null;
        target.radioButton_balance = null;
        target.radio_line = null;
        target.order_goods_total_money = null;
        target.order_coupon_money = null;
        target.order_pay_total_money = null;
        target.layout_order_score = null;
        target.tvOrderScore = null;
        target.radioButtonScore = null;
        target.layout_order_choose_reduce = null;
        target.tv_reduce_view = null;
        // Listeners are removed before the references go; each anonymous listener holds target, so
        // a view left with one would keep calling into the activity.
        this.viewLayoutDefaultAddress.setOnClickListener(null);
        this.viewLayoutDefaultAddress = null;
        this.viewLayoutNoneAddress.setOnClickListener(null);
        this.viewLayoutNoneAddress = null;
        this.viewLayoutOrderChooseCoupon.setOnClickListener(null);
        this.viewLayoutOrderChooseCoupon = null;
        this.viewTvBalanceMoney.setOnClickListener(null);
        this.viewTvBalanceMoney = null;
        this.viewLayoutOrderChooseReduce.setOnClickListener(null);
        this.viewLayoutOrderChooseReduce = null;
        this.viewBtSubmitOrder.setOnClickListener(null);
        this.viewBtSubmitOrder = null;
        this.viewBtGotoChangeAddress.setOnClickListener(null);
        this.viewBtGotoChangeAddress = null;
    }
}
