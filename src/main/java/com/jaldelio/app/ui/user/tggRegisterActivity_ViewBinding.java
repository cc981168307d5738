/*
 * Connects the register screen's views to the activity's fields by id. Taps on the country-code
 * text and on the go-to-register text are sent to the activity's onViewClicked, with the tapped
 * view passed along. Every lookup is a required one and fails if its id is missing from the
 * layout. unbind clears the four fields and removes both click listeners in a single pass.
 */
package com.jaldelio.app.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggRegisterActivity_ViewBinding implements Unbinder {
    private tggRegisterActivity target;

    /**
     * These two views are kept only so that unbind can remove their click listeners.
     */
    private View viewChooseCountryCode;
    private View viewGotoRegister;

    @UiThread
    public tggRegisterActivity_ViewBinding(final tggRegisterActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone_login_et_phone, "field 'etPhone'", EditText.class);
        // This view is both stored in a field and given a click handler, so it is looked up once
        // and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.phone_login_choose_country_code, "field 'phoneLoginChooseCountryCode' and method 'onViewClicked'");
        target.phoneLoginChooseCountryCode = Utils.castView(view, R.id.phone_login_choose_country_code, "field 'phoneLoginChooseCountryCode'", TextView.class);
        viewChooseCountryCode = view;
        // DebouncingOnClickListener merges rapid repeated taps into a single doClick, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goto_register, "field 'tvGotoRegister' and method 'onViewClicked'");
        target.tvGotoRegister = Utils.castView(view, R.id.tv_goto_register, "field 'tvGotoRegister'", TextView.class);
        viewGotoRegister = view;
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
        tggRegisterActivity target = this.target;
        // target is set to null on the first unbind, so a second unbind throws here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etPhone = null;
        target.phoneLoginChooseCountryCode = null;
        target.tvGotoRegister = null;

        // Clearing the listeners releases the anonymous handlers, which keep a reference to the
        // activity.
        viewChooseCountryCode.setOnClickListener(null);
        viewChooseCountryCode = null;
        viewGotoRegister.setOnClickListener(null);
        viewGotoRegister = null;
    }
}
