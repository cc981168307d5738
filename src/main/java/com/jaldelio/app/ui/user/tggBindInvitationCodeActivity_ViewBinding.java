/*
 * Binds the invitation-code screen's views to fields on tggBindInvitationCodeActivity and sends
 * clicks from three of them to its single onViewClicked handler. The constructor looks up each
 * view by resource id in the given root, casts it to the field's type, and gives the login button,
 * the step text and the scan icon a debouncing click listener. Those three views are also kept in
 * private fields so that unbind can detach their listeners. unbind clears the target reference
 * first, so it can run only once per binding.
 */
package com.jaldelio.app.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggBindInvitationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private tggBindInvitationCodeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose.
   */
  private View bindInvitationCodeLoginView;

  private View tvStepView;

  private View scanQrCodeView;

  /**
   * Runs on the UI thread against the inflated layout. Each findRequired call throws if its id is
   * absent, and the quoted description names the missing field in the error.
   */
  @UiThread
  public tggBindInvitationCodeActivity_ViewBinding(final tggBindInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.et_invitation_code = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'et_invitation_code'", EditText.class);
    target.invita_person_layout = Utils.findRequiredView(source, R.id.invita_person_layout, "field 'invita_person_layout'");
    target.invita_person_photo = Utils.findRequiredViewAsType(source, R.id.invita_person_photo, "field 'invita_person_photo'", ImageView.class);
    target.invita_person_name = Utils.findRequiredViewAsType(source, R.id.invita_person_name, "field 'invita_person_name'", TextView.class);
    // The view is found once and then cast, so the same instance backs both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bind_invitation_code_login, "field 'bindInvitationCodeLogin' and method 'onViewClicked'");
    target.bindInvitationCodeLogin = Utils.castView(view, R.id.bind_invitation_code_login, "field 'bindInvitationCodeLogin'", TextView.class);
    bindInvitationCodeLoginView = view;
    // The listener captures target, so it holds the activity for as long as the view keeps the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_step, "field 'tvStep' and method 'onViewClicked'");
    target.tvStep = Utils.castView(view, R.id.tv_step, "field 'tvStep'", TextView.class);
    tvStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_invite_code_tip = Utils.findRequiredViewAsType(source, R.id.tv_invite_code_tip, "field 'tv_invite_code_tip'", TextView.class);
    // The scan icon has no field on the target and only gets a listener, so this private reference
    // is the only handle unbind has to it.
    view = Utils.findRequiredView(source, R.id.iv_scan_qr_code, "method 'onViewClicked'");
    scanQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so a second call throws instead of
    // clearing twice.
    tggBindInvitationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_invitation_code = null;
    target.invita_person_layout = null;
    target.invita_person_photo = null;
    target.invita_person_name = null;
    target.bindInvitationCodeLogin = null;
    target.progressBar = null;
    target.tvStep = null;
    target.tv_invite_code_tip = null;

    // Removing the listeners drops the anonymous callbacks that capture the activity, so the views
    // no longer reference it.
    bindInvitationCodeLoginView.setOnClickListener(null);
    bindInvitationCodeLoginView = null;
    tvStepView.setOnClickListener(null);
    tvStepView = null;
    scanQrCodeView.setOnClickListener(null);
    scanQrCodeView = null;
  }
}
