/*
 * Connects the login screen's fields to their views and sends clicks on four views to
 * tggLoginbyPhoneActivity.onViewClicked. The constructor fails at once through Butter Knife's
 * Utils lookups if a required view is missing or has the wrong type. It keeps each clickable view
 * so that unbind can later remove its listener. unbind may run only once; it sets the target's
 * fields and these view references to null.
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

import com.commonlib.widget.TimeButton;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggLoginbyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private tggLoginbyPhoneActivity target;

    /**
     * Held only so that unbind can remove the click listeners.
     */
    private View viewGotoLogin;
    private View viewCountryCode;
    private View viewSmsCode;
    private View viewHelp;

    @UiThread
    public tggLoginbyPhoneActivity_ViewBinding(final tggLoginbyPhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_goto_login, "field 'tvGotoLogin' and method 'onViewClicked'");
        target.tvGotoLogin = Utils.castView(view, R.id.tv_goto_login, "field 'tvGotoLogin'", TextView.class);
        viewGotoLogin = view;
        // DebouncingOnClickListener drops clicks that follow closely after one already taken, so a
        // quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.phone_login_et_phone, "field 'et_phone'", EditText.class);
        target.et_smsCode = Utils.findRequiredViewAsType(source, R.id.phone_login_et_sms_code, "field 'et_smsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.phone_login_choose_country_code, "field 'tv_countryCode' and method 'onViewClicked'");
        target.tv_countryCode = Utils.castView(view, R.id.phone_login_choose_country_code, "field 'tv_countryCode'", TextView.class);
        viewCountryCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeBtn_get_sms_code, "field 'timeBtn' and method 'onViewClicked'");
        target.timeBtn = Utils.castView(view, R.id.timeBtn_get_sms_code, "field 'timeBtn'", TimeButton.class);
        viewSmsCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_help has no field; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
        viewHelp = view;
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
        tggLoginbyPhoneActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvGotoLogin = null;
        target.titleBar = null;
        target.et_phone = null;
        target.et_smsCode = null;
        target.tv_countryCode = null;
        target.timeBtn = null;

        viewGotoLogin.setOnClickListener(null);
        viewGotoLogin = null;
        viewCountryCode.setOnClickListener(null);
        viewCountryCode = null;
        viewSmsCode.setOnClickListener(null);
        viewSmsCode = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
    }
}
