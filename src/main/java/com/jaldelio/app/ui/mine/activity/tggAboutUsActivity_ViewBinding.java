/*
 * Connects the about page's views to the activity: the constructor looks up each required view in
 * the source tree, stores the five field views on the activity, and attaches a debouncing click
 * listener to six views that all forward to onViewClicked. References to the clicked views are
 * kept so unbind can detach their listeners. unbind may run only once; it clears the activity's
 * fields and the listeners.
 */
package com.jaldelio.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggAboutUsActivity_ViewBinding implements Unbinder {
    private tggAboutUsActivity target;

    /**
     * Kept only so unbind can remove each listener, including on views that have no field on the
     * activity.
     */
    private View viewAboutLogo;
    private View viewAboutPrivacy;
    private View viewAboutService;
    private View viewAboutShare;
    private View viewUserDelete;
    private View viewAppUpdate;

    @UiThread
    public tggAboutUsActivity_ViewBinding(final tggAboutUsActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookups throw when the id is missing or the view has another
        // type; the quoted text names the binding in that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.tvAbooutVersion = Utils.findRequiredViewAsType(source, R.id.tv_aboout_version, "field 'tvAbooutVersion'", TextView.class);
        target.tvAppUpdate = Utils.findRequiredViewAsType(source, R.id.tv_app_update, "field 'tvAppUpdate'", TextView.class);
        // Looked up once and then cast, because this view is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_about_share, "field 'tv_about_share' and method 'onViewClicked'");
        target.tv_about_share = Utils.castView(view, R.id.tv_about_share, "field 'tv_about_share'", TextView.class);
        viewAboutShare = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
        // dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_about_logo, "field 'ivAboutLogo' and method 'onViewClicked'");
        target.ivAboutLogo = Utils.castView(view, R.id.iv_about_logo, "field 'ivAboutLogo'", ImageView.class);
        viewAboutLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A click-only binding, so no activity field is set.
        view = Utils.findRequiredView(source, R.id.setting_user_delete, "method 'onViewClicked'");
        viewUserDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about_service, "method 'onViewClicked'");
        viewAboutService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_app_update, "method 'onViewClicked'");
        viewAppUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about_privacy, "method 'onViewClicked'");
        viewAboutPrivacy = view;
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
        tggAboutUsActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.titleBar = null;
        target.tvAbooutVersion = null;
        target.tvAppUpdate = null;
        target.tv_about_share = null;
        target.ivAboutLogo = null;

        // Each listener captures the activity, so it is removed before the view reference is
        // dropped.
        viewAboutShare.setOnClickListener(null);
        viewAboutShare = null;
        viewAboutLogo.setOnClickListener(null);
        viewAboutLogo = null;
        viewUserDelete.setOnClickListener(null);
        viewUserDelete = null;
        viewAboutService.setOnClickListener(null);
        viewAboutService = null;
        viewAppUpdate.setOnClickListener(null);
        viewAppUpdate = null;
        viewAboutPrivacy.setOnClickListener(null);
        viewAboutPrivacy = null;
    }
}
