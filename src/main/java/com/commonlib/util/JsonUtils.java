/*
 * Converts between JSON and beans through fastjson, with one parser config and one serializer
 * config built once and shared by every call.
 */
package com.commonlib.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.lang.reflect.Type;
import java.util.List;

/** JSON to and from beans by their fields (the beans need no setters). */
public class JsonUtils {

    /**
     * Constructed with true, which gives the field-based access the class comment describes.
     */
    private static final ParserConfig PARSER = new ParserConfig(true);
    private static final SerializeConfig SERIALIZER = new SerializeConfig(true);

    public static <T> T fromJson(String json, Type type) {
        return JSON.parseObject(json, type, PARSER);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        return JSON.parseArray(json, cls, PARSER);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object, SERIALIZER);
    }
}
