/*
 * A WebChromeClient that drives a ProgressBar from page load progress. The bar hides once a load
 * completes.
 */
package com.cylero.yjfq.app.main.webviewconfigure;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The progress bar follows the page's loading progress and hides when the page is complete.
 */
public class ReWebChomeClient extends WebChromeClient {
    private ProgressBar progressBar;

    public ReWebChomeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At exactly 100 the bar hides. Any lower value, including 0 when a new load starts, shows
        // it again.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }
}
