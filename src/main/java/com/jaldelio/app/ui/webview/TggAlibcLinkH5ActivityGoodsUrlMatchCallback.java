/*
 * Relays the server's answer to a short-link goods lookup to its listener. On success it passes on
 * the returned id and type. On any error it reports an empty id with type 0, which the listener
 * reads as no match.
 */
package com.jaldelio.app.ui.webview;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.jaldelio.app.entity.comm.tggHookEntity;

class TggAlibcLinkH5ActivityGoodsUrlMatchCallback extends SimpleHttpCallback<tggHookEntity> {
    tggAlibcLinkH5Activity.OnMatchListener listener;

    @Override
    public void success(tggHookEntity tggHookEntity) {
        super.success(tggHookEntity);
        listener.onMatched(tggHookEntity.getId(), tggHookEntity.getType());
    }

    @Override
    public void error(int code, String msg) {
        super.error(code, msg);
        listener.onMatched("", 0);
    }

    protected TggAlibcLinkH5ActivityGoodsUrlMatchCallback() {
        super(null);
    }
}
