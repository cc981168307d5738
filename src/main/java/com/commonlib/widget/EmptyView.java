package com.commonlib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pages' loading / empty / error view. Codes of 5000 and above are "no data" states
 * (5006 no records, 5007 empty list, 5008 no orders, ...); any other code is a failed load,
 * shown with a reload button that calls the {@link BaseEmptyView.OnReloadListener}.
 */
public class EmptyView extends BaseEmptyView {

    private static final int CODE_NO_DATA = 5000;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        showLoadingState("加载中...");
    }

    public void setErrorCode(int code, String msg) {
        if (code >= CODE_NO_DATA) {
            showMessageState(TextUtils.isEmpty(msg) ? "暂无数据" : msg, null, null);
            return;
        }
        String message = TextUtils.isEmpty(msg) ? "网络异常，请稍后重试" : msg;
        if (onReloadListener == null) {
            showMessageState(message, null, null);
            return;
        }
        showMessageState(message, "重新加载", new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                onReloadListener.reload();
            }
        });
    }

    /** Shows {@code msg} with a button labelled {@code buttonText} that calls {@code listener}. */
    public void showErrorView(String msg, String buttonText, View.OnClickListener listener) {
        showMessageState(msg, buttonText, listener);
    }
}
