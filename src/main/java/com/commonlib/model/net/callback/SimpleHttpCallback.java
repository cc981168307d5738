package com.commonlib.model.net.callback;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** A request's answer: the reply parsed into T, or the server's code and message. */
public abstract class SimpleHttpCallback<T> {

    protected Context context;

    public SimpleHttpCallback() {
    }

    public SimpleHttpCallback(Context context) {
        this.context = context;
    }

    public void success(T t) {
    }

    public void error(int code, String msg) {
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
