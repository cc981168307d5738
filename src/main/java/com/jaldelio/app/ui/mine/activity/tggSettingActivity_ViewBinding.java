/*
 * Binds the settings screen. Two views are only looked up, sixteen are looked up and also wired to
 * the activity's one onViewClicked handler, and two more are wired for clicks without any field.
 * Each clickable view is kept in a private field here so unbind can detach its listener, and
 * unbind clears the activity fields and these references together. All lookups are required, so
 * binding fails with IllegalStateException when an id is missing from the layout or the view there
 * is not of the expected class. Binding is done once per target, and unbind works only once.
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
import com.jaldelio.app.widget.tggItemButtonLayout;
import com.jaldelio.app.widget.tggLongclickView;

public class tggSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to refuse a second call.
     */
    private tggSettingActivity target;

    /**
     * One reference per clickable view, eighteen in all, held only so unbind can remove their
     * listeners.
     */
    private View viewSettingEditPayPwd;
    private View viewSettingClearCache;
    private View viewSettingPhoto;
    private View viewSettingNickName;
    private View viewSettingWechatNum;
    private View viewSettingEditPwd;
    private View viewSettingBindPhone;
    private View viewSettingBindZfb;
    private View viewSettingBindWx;
    private View viewSettingChangePhoto;
    private View viewSettingAboutUs;
    private View viewSettingTaobaoAuthorization;
    private View viewSettingTaobaoBeian;
    private View viewSettingPrivacy;
    private View viewSettingPersonalRecommend;
    private View viewSettingPermission;
    private View viewSettingPushNotice;
    private View viewSettingUserLogout;

    @UiThread
    public tggSettingActivity_ViewBinding(final tggSettingActivity target, View source) {
        this.target = target;

        // One working reference reused for every clickable row, so the found instance can be both
        // cast into its field and remembered for unbind.
        View view;
        // The title bar and the custom long-click view are bound as fields only; no click listener
        // is attached to either here.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.mine_bt_custom = Utils.findRequiredViewAsType(source, R.id.mine_bt_custom, "field 'mine_bt_custom'", tggLongclickView.class);
        // Steps for each clickable row: find the view once, cast that instance into the activity
        // field, remember it, then attach a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.setting_edit_pay_pwd, "field 'setting_edit_pay_pwd' and method 'onViewClicked'");
        target.setting_edit_pay_pwd = Utils.castView(view, R.id.setting_edit_pay_pwd, "field 'setting_edit_pay_pwd'", tggItemButtonLayout.class);
        viewSettingEditPayPwd = view;
        // All listeners share one handler, so the activity decides which setting was tapped from
        // the view passed in, such as its id; a new clickable row must also be handled there or
        // its taps do nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Cast to the custom item row class; if the layout holds another class at this id, binding
        // stops here with an exception that names settingClearCache.
        view = Utils.findRequiredView(source, R.id.setting_clear_cache, "field 'settingClearCache' and method 'onViewClicked'");
        target.settingClearCache = Utils.castView(view, R.id.setting_clear_cache, "field 'settingClearCache'", tggItemButtonLayout.class);
        viewSettingClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The photo is cast to ImageView rather than the item row class, so the layout must hold
        // an ImageView at this id.
        view = Utils.findRequiredView(source, R.id.setting_photo, "field 'setting_photo' and method 'onViewClicked'");
        target.setting_photo = Utils.castView(view, R.id.setting_photo, "field 'setting_photo'", ImageView.class);
        viewSettingPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same find, cast, remember and listen steps as the rows above; the row's view object is
        // both the activity field and the click source.
        view = Utils.findRequiredView(source, R.id.setting_nickName, "field 'setting_nickName' and method 'onViewClicked'");
        target.setting_nickName = Utils.castView(view, R.id.setting_nickName, "field 'setting_nickName'", tggItemButtonLayout.class);
        viewSettingNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_wechat_num, "field 'settingWechatNum' and method 'onViewClicked'");
        target.settingWechatNum = Utils.castView(view, R.id.setting_wechat_num, "field 'settingWechatNum'", tggItemButtonLayout.class);
        viewSettingWechatNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This row gets a click listener but no activity field; the only reference to it is
        // viewSettingEditPwd, which unbind uses to detach the listener.
        view = Utils.findRequiredView(source, R.id.setting_edit_pwd, "method 'onViewClicked'");
        viewSettingEditPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The account-binding rows are bound one after another in the same way, each cast to the
        // item row class and each forwarding its taps to onViewClicked.
        view = Utils.findRequiredView(source, R.id.setting_bind_phone, "field 'settingBindPhone' and method 'onViewClicked'");
        target.settingBindPhone = Utils.castView(view, R.id.setting_bind_phone, "field 'settingBindPhone'", tggItemButtonLayout.class);
        viewSettingBindPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_bind_zfb, "field 'settingBindZfb' and method 'onViewClicked'");
        target.settingBindZfb = Utils.castView(view, R.id.setting_bind_zfb, "field 'settingBindZfb'", tggItemButtonLayout.class);
        viewSettingBindZfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_bind_wx, "field 'settingBindWx' and method 'onViewClicked'");
        target.settingBindWx = Utils.castView(view, R.id.setting_bind_wx, "field 'settingBindWx'", tggItemButtonLayout.class);
        viewSettingBindWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Like the password row, this one is wired for clicks only and has no field, so the
        // activity can react to it but not reach it through a field.
        view = Utils.findRequiredView(source, R.id.setting_change_photo, "method 'onViewClicked'");
        viewSettingChangePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_about_us, "field 'settingAboutUs' and method 'onViewClicked'");
        target.settingAboutUs = Utils.castView(view, R.id.setting_about_us, "field 'settingAboutUs'", tggItemButtonLayout.class);
        viewSettingAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each block stands on its own, but a failure in any one stops the constructor, so later
        // rows stay unbound while the listeners already attached to earlier rows remain in place.
        view = Utils.findRequiredView(source, R.id.setting_taobao_authorization, "field 'settingTaobaoAuthorization' and method 'onViewClicked'");
        target.settingTaobaoAuthorization = Utils.castView(view, R.id.setting_taobao_authorization, "field 'settingTaobaoAuthorization'", tggItemButtonLayout.class);
        viewSettingTaobaoAuthorization = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_taobao_beian, "field 'settingTaobaoBeian' and method 'onViewClicked'");
        target.settingTaobaoBeian = Utils.castView(view, R.id.setting_taobao_beian, "field 'settingTaobaoBeian'", tggItemButtonLayout.class);
        viewSettingTaobaoBeian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_privacy, "field 'settingPrivacy' and method 'onViewClicked'");
        target.settingPrivacy = Utils.castView(view, R.id.setting_privacy, "field 'settingPrivacy'", tggItemButtonLayout.class);
        viewSettingPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Toggle-style rows are still wired through a plain click listener here; any on or off
        // state is for the activity to keep and show.
        view = Utils.findRequiredView(source, R.id.setting_personal_recommend, "field 'settingPersonalRecommend' and method 'onViewClicked'");
        target.settingPersonalRecommend = Utils.castView(view, R.id.setting_personal_recommend, "field 'settingPersonalRecommend'", tggItemButtonLayout.class);
        viewSettingPersonalRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_permission, "field 'setting_permission' and method 'onViewClicked'");
        target.setting_permission = Utils.castView(view, R.id.setting_permission, "field 'setting_permission'", tggItemButtonLayout.class);
        viewSettingPermission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last item-row binding; it follows the same steps, and its field is cleared near the
        // end of unbind's field list.
        view = Utils.findRequiredView(source, R.id.setting_push_notice, "field 'setting_push_notice' and method 'onViewClicked'");
        target.setting_push_notice = Utils.castView(view, R.id.setting_push_notice, "field 'setting_push_notice'", tggItemButtonLayout.class);
        viewSettingPushNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The logout entry is cast to TextView, unlike the neighbouring rows, so a change of its
        // widget in the layout needs this cast to change too.
        view = Utils.findRequiredView(source, R.id.setting_user_logout, "field 'settingUserLogout' and method 'onViewClicked'");
        target.settingUserLogout = Utils.castView(view, R.id.setting_user_logout, "field 'settingUserLogout'", TextView.class);
        viewSettingUserLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Tears down what the constructor set up; it must run on the UI thread and only once, since a
     * second call finds target already null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        tggSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before anything else, so a repeated call is refused even if a later step throws.
        this.target = null;

        // All eighteen activity fields are nulled; the two click-only rows have no field and are
        // handled only through their listener references below.
        target.setting_photo = null;
        target.setting_nickName = null;
        target.settingWechatNum = null;
        target.settingBindPhone = null;
        target.settingBindWx = null;
        target.settingBindZfb = null;
        target.setting_permission = null;
        target.settingTaobaoAuthorization = null;
        target.settingTaobaoBeian = null;
        target.settingClearCache = null;
        target.settingPrivacy = null;
        target.settingPersonalRecommend = null;
        target.settingAboutUs = null;
        target.titleBar = null;
        target.settingUserLogout = null;
        target.setting_edit_pay_pwd = null;
        target.mine_bt_custom = null;
        target.setting_push_notice = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // holds the activity and would keep it reachable from the view.
        viewSettingEditPayPwd.setOnClickListener(null);
        viewSettingEditPayPwd = null;
        viewSettingClearCache.setOnClickListener(null);
        viewSettingClearCache = null;
        viewSettingPhoto.setOnClickListener(null);
        viewSettingPhoto = null;
        viewSettingNickName.setOnClickListener(null);
        viewSettingNickName = null;
        viewSettingWechatNum.setOnClickListener(null);
        viewSettingWechatNum = null;
        viewSettingEditPwd.setOnClickListener(null);
        viewSettingEditPwd = null;
        viewSettingBindPhone.setOnClickListener(null);
        viewSettingBindPhone = null;
        viewSettingBindZfb.setOnClickListener(null);
        viewSettingBindZfb = null;
        viewSettingBindWx.setOnClickListener(null);
        viewSettingBindWx = null;
        viewSettingChangePhoto.setOnClickListener(null);
        viewSettingChangePhoto = null;
        viewSettingAboutUs.setOnClickListener(null);
        viewSettingAboutUs = null;
        viewSettingTaobaoAuthorization.setOnClickListener(null);
        viewSettingTaobaoAuthorization = null;
        viewSettingTaobaoBeian.setOnClickListener(null);
        viewSettingTaobaoBeian = null;
        viewSettingPrivacy.setOnClickListener(null);
        viewSettingPrivacy = null;
        viewSettingPersonalRecommend.setOnClickListener(null);
        viewSettingPersonalRecommend = null;
        viewSettingPermission.setOnClickListener(null);
        viewSettingPermission = null;
        viewSettingPushNotice.setOnClickListener(null);
        viewSettingPushNotice = null;
        // The last pair; after this the binding holds no views and no activity.
        viewSettingUserLogout.setOnClickListener(null);
        viewSettingUserLogout = null;
    }
}
