/*
 * A Retrofit converter factory that parses every response body with Gson into the declared return
 * type of the interface method. One Gson instance serves all calls, and a new converter is built
 * for each requested type.
 */
package com.cylero.yjfq.lib.base.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Module: Library
 * Description: Retrofit 响应转换（Gson 读成接口方法声明的类型）
 */
public class JsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved from the full generic type. For example, HttpResult<LoginBean>
        // keeps its type argument, so data is parsed as a LoginBean.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    // Malformed JSON surfaces here as an exception from Gson.
                    return adapter.fromJson(body.charStream());
                } finally {
                    // The body is closed even when parsing throws, so the connection is released.
                    body.close();
                }
            }
        };
    }
}
