/*
 * The envelope for every API reply: a status code, a message and a typed payload. Only code has a
 * setter, so message and data are filled by Gson's reflective field access.
 */
package com.cylero.yjfq.lib.base.bean;

/**
 * Module: Library
 * Description: 接口统一返回结构（字段名与后台JSON一致）
 */
public class HttpResult<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Payload text comes from data's own toString, or "null" when there is no data.
        return "HttpResult{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
