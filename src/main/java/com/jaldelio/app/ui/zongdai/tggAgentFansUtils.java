/*
 * Loads the agent level list once per process and hands it to a listener, serving later calls from
 * a static cache.
 */
package com.jaldelio.app.ui.zongdai;

import android.content.Context;

import com.commonlib.entity.tggAgentLevelEntity;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.jaldelio.app.manager.RequestManager;

public class tggAgentFansUtils {
    /**
     * Set only on a successful response and never cleared, so later calls reuse that first list;
     * errors are not cached, so the next call retries.
     */
    private static tggAgentLevelEntity cachedLevelList;

    private tggAgentFansUtils() {}

    public interface OnGetLevelListListener {
        void onLevelListLoaded(tggAgentLevelEntity entity);

        void onLevelListError(int code, String msg);
    }

    public static void getLevelList(Context context, final OnGetLevelListListener listener) {
        if (cachedLevelList != null) {
            // A null listener is allowed; the fetch still fills the cache.
            if (listener != null) {
                listener.onLevelListLoaded(cachedLevelList);
            }
            return;
        }
        // Calls made before the first response arrives each send their own request, and the last
        // success replaces the cache.
        RequestManager.getAgentLevelList(new SimpleHttpCallback<tggAgentLevelEntity>(context) {
            @Override
            public void success(tggAgentLevelEntity entity) {
                super.success(entity);
                cachedLevelList = entity;
                if (listener != null) {
                    listener.onLevelListLoaded(cachedLevelList);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (listener != null) {
                    listener.onLevelListError(code, msg);
                }
            }
        });
    }
}
