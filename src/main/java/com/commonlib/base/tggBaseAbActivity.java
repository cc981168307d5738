/*
 * Gives every activity of the app a shared base. onCreate keeps the activity as mContext, and
 * getPermissionManager returns the permission manager for this activity. One progress dialog per
 * activity is built lazily on the first showProgressDialog and reused after that. Show and dismiss
 * may be called in any order and any number of times, and onDestroy dismisses the dialog before
 * the activity goes away.
 */
package com.commonlib.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.commonlib.manager.tggPermissionManager;

/**
 * Root of the app's activities: the activity's context, the permission manager and the
 * request progress dialog that every screen shows while it waits for the server.
 */
public abstract class tggBaseAbActivity extends AppCompatActivity {

    public Context mContext;
    /**
     * Null until the first showProgressDialog, so a dismiss that comes before any show does
     * nothing; once built, it is kept for the activity's life.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public tggPermissionManager getPermissionManager() {
        return tggPermissionManager.getInstance(this);
    }

    public void showProgressDialog() {
        // A dialog cannot be attached to an activity that is finishing or destroyed, so the
        // request is dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.setContentView(new ProgressBar(this));
            progressDialog.setCanceledOnTouchOutside(false);
            if (progressDialog.getWindow() != null) {
                // The transparent window background leaves only the spinner visible, with no
                // dialog frame around it.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Guards against a second show while the dialog is already up, so repeated calls from
        // overlapping requests leave one dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog does not outlive the window it is attached to.
        dismissProgressDialog();
        super.onDestroy();
    }
}
