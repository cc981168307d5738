/*
 * Ties the fields of tggBindZFBActivity to views under source and routes taps on the SMS code and
 * bind buttons to the page's onViewClicked. The two clickable views are kept so that unbind can
 * remove their listeners. unbind also clears every field, so it can run only once for each
 * binding.
 */
package com.jaldelio.app.ui.mine.activity;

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

public class tggBindZFBActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null target marks the binding as already cleared.
     */
    private tggBindZFBActivity target;

    private View viewTvSmsCode;
    private View viewTvBind;

    @UiThread
    public tggBindZFBActivity_ViewBinding(final tggBindZFBActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
        target.tvZfbTitle = Utils.findRequiredViewAsType(source, R.id.tv_zfb_title, "field 'tvZfbTitle'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The view is looked up as a plain View first so it can both be cast to TimeButton for the
        // field and keep its click listener.
        view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
        target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TimeButton.class);
        viewTvSmsCode = view;
        // The debouncing listener ignores taps that come in quick succession, so a double tap
        // reaches the page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both buttons call the same handler, and the page tells them apart by the clicked
                // view.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        viewTvBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        tggBindZFBActivity target = this.target;
        if (target == null) {
            // A second unbind fails at once instead of clearing views that were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mytitlebar = null;
        target.tvZfbTitle = null;
        target.etAccount = null;
        target.etName = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvBind = null;
        target.tvSmsCode = null;

        // The listeners are removed so the views stop holding the page through the anonymous
        // listener classes.
        viewTvSmsCode.setOnClickListener(null);
        viewTvSmsCode = null;
        viewTvBind.setOnClickListener(null);
        viewTvBind = null;
    }
}
