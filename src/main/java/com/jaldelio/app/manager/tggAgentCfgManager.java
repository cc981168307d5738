package com.jaldelio.app.manager;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.manager.tggRequestManager;
import com.commonlib.manager.tggSPManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.JsonUtils;
import com.jaldelio.app.entity.zongdai.tggAgentPayCfgEntity;

/**
 * The agent area's pay config (which pay types the agent payment offers, whether the agent may change a fan's
 * level): fetched from the API server (route "agentPayCfg") when the agent page opens and kept in SP, so that the
 * agent pages read it at once.
 */
public class tggAgentCfgManager {

    public static final String ROUTE_PAY_CFG = "agentPayCfg";
    private static final String KEY_PAY_CFG = "agent_pay_cfg_json";

    /** Fetches the pay config and keeps it. */
    public static void requestPayCfg(Context context) {
        tggRequestManager.request(ROUTE_PAY_CFG, new SimpleHttpCallback<tggAgentPayCfgEntity>(context) {
            @Override
            public void success(tggAgentPayCfgEntity entity) {
                if (entity != null) {
                    tggSPManager.getInstance().putString(KEY_PAY_CFG, JsonUtils.toJson(entity));
                }
            }
        });
    }

    /** The pay config last fetched; an empty one (nothing offered) before. */
    public static tggAgentPayCfgEntity getPayCfg() {
        String json = tggSPManager.getInstance().getString(KEY_PAY_CFG, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                tggAgentPayCfgEntity entity = JsonUtils.fromJson(json, tggAgentPayCfgEntity.class);
                if (entity != null) {
                    return entity;
                }
            } catch (Exception ignored) {
            }
        }
        return new tggAgentPayCfgEntity();
    }
}
