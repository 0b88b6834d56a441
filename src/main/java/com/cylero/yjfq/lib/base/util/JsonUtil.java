/*
 * Serializes any object to a JSON string through one Gson instance that the whole class shares.
 */
package com.cylero.yjfq.lib.base.util;

import com.google.gson.Gson;

/**
 * Module: Library
 * Description: JSON 工具类
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * 对象转JSON字符串
     */
    public static String parseBeanToJson(Object bean) {
        return GSON.toJson(bean);
    }
}
