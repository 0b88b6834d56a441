/*
 * Keeps one shared Retrofit builder, configured with a JSON converter and an RxJava2 call adapter,
 * and uses it to create service proxies. getInstance must run before createService, because the
 * builder is only created there. The base URL from the first call is the one kept.
 */
package com.cylero.yjfq.lib.base.util;

import com.cylero.yjfq.lib.base.http.JsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Module: Library
 * Description: Module 工具类
 */
public class ModuleUtil {
    private static ModuleUtil instance;

    private static Retrofit.Builder sBuilder;

    private ModuleUtil() {
        // Prevents instantiation.
    }

    /**
     * 单例初始化
     *
     * @return
     */
    public static ModuleUtil getInstance(String baseUrl) {
        if (instance == null) {
            synchronized (ModuleUtil.class) {
                instance = new ModuleUtil();

                sBuilder = new Retrofit.Builder()
                        .addConverterFactory(JsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .baseUrl(baseUrl);
            }
        }

        return instance;
    }

    /**
     * 动态代理接口，Retrofit＋Observable＋OkHttp
     *
     * @param okHttpClient OkClient
     * @param tClass       需要代理接口
     * @return
     */
    public <T> T createService(OkHttpClient okHttpClient, Class<T> tClass) {

        // Each call sets its client on the shared builder and builds a new Retrofit, so the
        // builder keeps the most recently passed client.
        Retrofit retrofit = sBuilder
                .client(okHttpClient)
                .build();

        return retrofit.create(tClass);
    }
}
