package com.commonlib.model.net.callback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.commonlib.util.JsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A request's answer: the reply parsed into T, or the server's code and message.
 * A reply arrives at successRaw; rsp_code 1 goes on to success, any other code to resultWithCode and so to error.
 */
public abstract class SimpleHttpCallback<T> {

    public static final int CODE_SUCCESS = 1;
    public static final int CODE_PARSE_ERROR = -3;

    protected Context context;

    /** rsp_msg of the reply being delivered. */
    private String replyMsg;

    public SimpleHttpCallback() {
    }

    public SimpleHttpCallback(Context context) {
        this.context = context;
    }

    public void success(T t) {
    }

    public void error(int code, String msg) {
    }

    /** The reply's body as it arrived: parsed and handed on by its rsp_code. */
    public void successRaw(String reply) {
        JSONObject json;
        try {
            json = JSON.parseObject(reply);
        } catch (Exception e) {
            json = null;
        }
        if (json == null) {
            error(CODE_PARSE_ERROR, "数据解析失败");
            return;
        }
        int code = json.getIntValue("rsp_code");
        replyMsg = json.getString("rsp_msg");
        T entity;
        try {
            entity = JsonUtils.fromJson(reply, getEntityType());
        } catch (Exception e) {
            error(code == CODE_SUCCESS ? CODE_PARSE_ERROR : code, code == CODE_SUCCESS ? "数据解析失败" : replyMsg);
            return;
        }
        if (code == CODE_SUCCESS) {
            success(entity);
        } else {
            resultWithCode(code, entity);
        }
    }

    /** A reply whose rsp_code is not success, parsed into T: by default its code and message go to error. */
    public void resultWithCode(int code, T entity) {
        error(code, replyMsg);
    }

    /** The entity type that the reply is parsed into: the callback's type argument. */
    public Type getEntityType() {
        Class<?> cls = getClass();
        while (!(cls.getGenericSuperclass() instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
        }
        return ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
