package com.commonlib.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.commonlib.entity.tggOrderIconEntity;
import com.commonlib.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/** The platform icons of orders (by order type), as the server's order-icon config gives them. */
public class tggOrderIconManager {

    private static final tggOrderIconManager instance = new tggOrderIconManager();
    private final Map<Integer, String> icons = new HashMap<>();

    public static tggOrderIconManager getInstance() {
        return instance;
    }

    /** Takes the icons from the config: every list in it of items with a "type" and an "icon". */
    public synchronized void setOrderIcon(tggOrderIconEntity entity) {
        icons.clear();
        if (entity == null) {
            return;
        }
        JSONObject json = JSON.parseObject(JsonUtils.toJson(entity));
        for (Object value : json.values()) {
            if (!(value instanceof JSONArray)) {
                continue;
            }
            for (Object item : (JSONArray) value) {
                if (item instanceof JSONObject && ((JSONObject) item).containsKey("type")) {
                    JSONObject icon = (JSONObject) item;
                    icons.put(icon.getIntValue("type"), icon.getString("icon"));
                }
            }
        }
    }

    /** The icon url of the order type; empty when the config has none. */
    public synchronized String getOrderTypeIcon(int type) {
        String icon = icons.get(type);
        return icon == null ? "" : icon;
    }
}
