/*
 * A shared instance runs the registration check. It skips the server when the listener says this
 * page already passed or the goods are neither type 1 nor 2. Otherwise it shows loading and calls
 * checkBeian, and need_beian 0 passes. Any other value opens a dialog offering a Taobao login
 * through tggAlibcManager, and a successful login runs the check again. Each path ends in onPass,
 * onFailed or onCancel, or loops back through a fresh check.
 */
package com.commonlib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.commonlib.entity.tggCheckBeianEntity;
import com.commonlib.manager.tggAlibcManager;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;

/**
 * Taobao's rule: goods of Taobao/Tmall are shared or bought only by a user whose Taobao account is registered
 * ("备案") with the platform. Asks the server (checkBeian "1"); a user not registered is asked to authorise Taobao.
 */
public class CheckBeiAnUtils {

    private static final CheckBeiAnUtils instance = new CheckBeiAnUtils();

    /**
     * Only onPass must be implemented; loading and the other outcomes default to doing nothing.
     */
    public interface BeiAnListener {
        /** true when this page already knows the user passed: the check is skipped. */
        default boolean isChecked() {
            return false;
        }

        default void showLoading() {
        }

        default void dismissLoading() {
        }

        void onPass();

        default void onFailed() {
        }

        default void onCancel() {
        }
    }

    public static CheckBeiAnUtils getInstance() {
        return instance;
    }

    /**
     * Defaults to type 1, so the server is asked unless isChecked says otherwise.
     */
    public void checkBeiAn(Context context, BeiAnListener listener) {
        checkBeiAn(context, 1, listener);
    }

    /** commodityType: the goods' platform (1 Taobao, 2 Tmall; others need no check). */
    public void checkBeiAn(final Context context, int commodityType, final BeiAnListener listener) {
        // Skipping here calls onPass with no loading and no request.
        if (listener.isChecked() || (commodityType != 1 && commodityType != 2)) {
            listener.onPass();
            return;
        }
        // Paired with dismissLoading in both callbacks, always before the outcome is reported.
        listener.showLoading();
        tggRequestManager.checkBeian("1", new SimpleHttpCallback<tggCheckBeianEntity>(context) {
            @Override
            public void success(tggCheckBeianEntity entity) {
                listener.dismissLoading();
                // Only 0 passes; every other value leads to the authorisation dialog.
                if (entity.getNeed_beian() == 0) {
                    listener.onPass();
                } else {
                    askAuthorise(context, listener);
                }
            }

            @Override
            public void error(int code, String msg) {
                listener.dismissLoading();
                // The server's message is shown before onFailed.
                ToastUtils.show(context, msg);
                listener.onFailed();
            }
        });
    }

    private void askAuthorise(final Context context, final BeiAnListener listener) {
        // Not cancellable, so the user must pick a button and either onCancel or a login always
        // follows.
        new AlertDialog.Builder(context)
                .setTitle("淘宝授权")
                .setMessage("根据淘宝要求，分享或购买淘宝商品前需要先完成淘宝授权")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tggAlibcManager.getInstance(context).login(new tggAlibcManager.OnLoginCallback() {
                            @Override
                            public void onSuccess() {
                                // The re-check uses type 1 and the same listener, so loading shows
                                // again and an account still unregistered gets the dialog again.
                                checkBeiAn(context, 1, listener);
                            }

                            @Override
                            public void onFailure() {
                                ToastUtils.show(context, "淘宝授权失败");
                                listener.onFailed();
                            }
                        });
                    }
                })
                .setCancelable(false)
                .show();
    }
}
