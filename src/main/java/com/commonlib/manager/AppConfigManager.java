package com.commonlib.manager;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.commonlib.BaseApplication;
import com.commonlib.entity.AgentCfgEntity;
import com.commonlib.entity.CSActSettingEntity;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggHomeTabBean;
import com.commonlib.entity.tggMinePageConfigEntityNew;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's decoration config ("装修": home tabs, home modules, template colours, switches), fetched from the API
 * server (route "appcfg") and kept in SP as the server sent it, plus the mine-page, agent and custom-shop configs
 * that their pages fetch and hand over.
 */
public class AppConfigManager {

    public static final String ROUTE_APP_CONFIG = "appcfg";
    private static final String KEY_APP_CONFIG = "app_config_json";
    private static final String KEY_MINE_CONFIG = "mine_page_config_json";
    private static final String KEY_AGENT_CONFIG = "agent_cfg_json_";
    private static final String KEY_CS_ACT_SETTING = "cs_act_setting_json_";
    private static final int DEFAULT_THEME_COLOR = Color.parseColor("#F0393C");

    private static final AppConfigManager instance = new AppConfigManager();

    private String parsedJson;
    private tggAppConfigEntity parsed;

    public static AppConfigManager getInstance() {
        return instance;
    }

    /** Fetches the config; onDone (may be null) runs when the server has answered, whether it succeeded or not. */
    public void requestAppConfig(final Runnable onDone) {
        tggRequestManager.request(ROUTE_APP_CONFIG, new SimpleHttpCallback<JSONObject>(BaseApplication.getInstance()) {
            @Override
            public void success(JSONObject reply) {
                if (reply != null) {
                    saveAppConfig(reply.toJSONString());
                }
                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void error(int code, String msg) {
                if (onDone != null) {
                    onDone.run();
                }
            }
        }, "hash", getAppConfig().getHash());
    }

    /** Keeps the config as the server's JSON. */
    public void saveAppConfig(String json) {
        tggSPManager.getInstance().putString(KEY_APP_CONFIG, json);
    }

    /** The whole config; an empty one before the first fetch. */
    public synchronized tggAppConfigEntity getAppConfig() {
        String json = tggSPManager.getInstance().getString(KEY_APP_CONFIG, null);
        if (parsed == null || !TextUtils.equals(json, parsedJson)) {
            tggAppConfigEntity entity = null;
            if (!TextUtils.isEmpty(json)) {
                try {
                    entity = JsonUtils.fromJson(json, tggAppConfigEntity.class);
                } catch (Exception ignored) {
                }
            }
            parsed = entity != null ? entity : new tggAppConfigEntity();
            parsedJson = json;
        }
        return parsed;
    }

    /** The app settings part of the config (never null). */
    public tggAppConfigEntity.Appcfg getAppcfg() {
        tggAppConfigEntity.Appcfg appcfg = getAppConfig().getAppcfg();
        return appcfg != null ? appcfg : new tggAppConfigEntity.Appcfg();
    }

    /** The home page's modules. */
    public List<tggAppConfigEntity.Index> getIndexList() {
        List<tggAppConfigEntity.Index> index = getAppConfig().getIndex();
        return index != null ? index : new ArrayList<tggAppConfigEntity.Index>();
    }

    /** The bottom tabs (the config's "footer"); empty before the first fetch. */
    public List<tggHomeTabBean> getHomeTabList() {
        String json = tggSPManager.getInstance().getString(KEY_APP_CONFIG, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray footer = JSON.parseObject(json).getJSONArray("footer");
                if (footer != null) {
                    return JsonUtils.fromJsonList(footer.toJSONString(), tggHomeTabBean.class);
                }
            } catch (Exception ignored) {
            }
        }
        return new ArrayList<>();
    }

    /** Audit mode (the server sends an audit text): selling functions such as sharing for rebate are hidden. */
    public boolean isShielded() {
        return !TextUtils.isEmpty(getAppcfg().getIos_audit_content());
    }

    /** The plain white template (no template colour, or white): headers white, theme colour on text only. */
    public boolean isSimpleMode() {
        String start = getAppcfg().getTemplate_color_start();
        return TextUtils.isEmpty(start) || ColorUtils.parseColor(start, Color.WHITE) == Color.WHITE;
    }

    /** The template's main colour. */
    public int getThemeColor() {
        return ColorUtils.parseColor(getAppcfg().getTemplate_color_start(), DEFAULT_THEME_COLOR);
    }

    /** The mine page's config as last fetched; an empty one before. */
    public tggMinePageConfigEntityNew getMinePageConfig() {
        tggMinePageConfigEntityNew entity = read(KEY_MINE_CONFIG, tggMinePageConfigEntityNew.class);
        return entity != null ? entity : new tggMinePageConfigEntityNew();
    }

    public void saveMinePageConfig(tggMinePageConfigEntityNew entity) {
        write(KEY_MINE_CONFIG, entity);
    }

    /** The agent config kept for the package; null before the first fetch. */
    public AgentCfgEntity getAgentCfgEntity(String packageName) {
        return read(KEY_AGENT_CONFIG + packageName, AgentCfgEntity.class);
    }

    public void saveAgentCfgEntity(AgentCfgEntity entity, String packageName) {
        write(KEY_AGENT_CONFIG + packageName, entity);
    }

    /** The custom shop's activity settings kept for the package; null when none are kept. */
    public CSActSettingEntity getCSActSettingEntity(String packageName) {
        return read(KEY_CS_ACT_SETTING + packageName, CSActSettingEntity.class);
    }

    private static <T> T read(String key, Class<T> cls) {
        String json = tggSPManager.getInstance().getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonUtils.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    private static void write(String key, Object entity) {
        tggSPManager.getInstance().putString(key, entity == null ? null : JsonUtils.toJson(entity));
    }
}
