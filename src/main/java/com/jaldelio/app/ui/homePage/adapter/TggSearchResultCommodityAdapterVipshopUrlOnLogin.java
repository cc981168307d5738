/*
 * Login callback that, once the user is logged in, shows the adapter's loading dialog and requests
 * URL info for url. The dialog is hidden on either outcome. A response carrying URL info is passed
 * to listener, while a response without it, or a request error, shows a failure toast.
 */
package com.jaldelio.app.ui.homePage.adapter;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.entity.commodity.tggVipshopUrlEntity;
import com.jaldelio.app.manager.RequestManager;

class TggSearchResultCommodityAdapterVipshopUrlOnLogin implements LoginCheckUtil.LoginStateListener {
    /**
     * All three fields are package-private and there is no constructor, so they must be assigned
     * before onLogin runs; adapter is dereferenced there, while listener may stay null.
     */
    String url;
    tggSearchResultCommodityAdapter adapter;
    tggSearchResultCommodityAdapter.OnVipshopUrlInfoListener listener;
    @Override
    public void onLogin() {
        tggSearchResultCommodityAdapter.showLoadingOf(adapter);
        RequestManager.getVipUrl(url, new SimpleHttpCallback<tggVipshopUrlEntity>(adapter.context) {
            @Override
            public void success(tggVipshopUrlEntity response) {
                super.success(response);
                tggSearchResultCommodityAdapter.hideLoadingOf(adapter);
                if (response.getUrlInfo() == null) {
                    ToastUtils.show(adapter.context, "获取唯品会信息失败");
                } else {
                    if (listener != null) {
                        listener.onUrlInfoLoaded(response);
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                tggSearchResultCommodityAdapter.hideLoadingOf(adapter);
                ToastUtils.show(adapter.context, "获取唯品会信息失败");
            }
        });
    }
}
