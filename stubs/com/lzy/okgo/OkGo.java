// Stand-in for OkGo (not served by the registry): only the GET download the app makes.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
