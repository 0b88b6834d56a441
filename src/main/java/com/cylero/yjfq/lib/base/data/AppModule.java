/*
 * Provides the single OkHttpClient shared by all requests.
 */
package com.cylero.yjfq.lib.base.data;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Module: Library
 * Description: 全局共用的 OkHttpClient
 */
public class AppModule {
    private static OkHttpClient sClient;

    /**
     * Built once on first use and reused afterwards. Synchronized so that concurrent first calls
     * share one client.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            // Connecting and reading each give up after 15 seconds.
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }
}
