// Stand-in for OkGo's GetRequest (OkGo is not served by the registry): runs one GET through OkHttp on a background thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    /** Saves the body through the callback; onSuccess or onError then runs on the main thread. */
    public void execute(final FileCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Response<File> result;
                try (okhttp3.Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    result = new Response<>(callback.convertResponse(response), null);
                } catch (Exception e) {
                    result = new Response<>(null, e);
                }
                final Response<File> done = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (done.getException() == null) callback.onSuccess(done);
                        else callback.onError(done);
                    }
                });
            }
        }).start();
    }
}
