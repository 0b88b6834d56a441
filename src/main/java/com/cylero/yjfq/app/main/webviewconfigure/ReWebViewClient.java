/*
 * Keeps link navigation inside the same WebView instead of handing the URL to another app.
 */
package com.cylero.yjfq.app.main.webviewconfigure;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links open inside the web view instead of an outside browser.
 */
public class ReWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true marks the URL as handled here, after loading it in this view.
        return true;
    }
}
