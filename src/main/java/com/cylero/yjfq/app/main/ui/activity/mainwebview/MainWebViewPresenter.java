/*
 * Configures the screen's WebView and loads the given URL. It turns zoom off and JavaScript on,
 * exposes the activity to pages as local_obj, and attaches custom chrome and web clients. For the
 * LB operation type, page titles that pass CommonUtil.checkTextIsChinese become the header text.
 */
package com.cylero.yjfq.app.main.ui.activity.mainwebview;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cylero.yjfq.app.main.webviewconfigure.ReWebChomeClient;
import com.cylero.yjfq.app.main.webviewconfigure.ReWebViewClient;
import com.cylero.yjfq.lib.base.ui.base.BasePresenter;
import com.cylero.yjfq.lib.base.util.CommonUtil;
import com.cylero.yjfq.lib.base.util.LogUtil;

public class MainWebViewPresenter extends BasePresenter<MainWebViewContract.View> implements MainWebViewContract.Presenter {
    private WebView webView;

    @Override
    public void initWebView(final String stageUrl, final ProgressBar progressBar, final String operationType) {
        webView = mView.getWebView();
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);

        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(mActivity, "local_obj");
        webView.setWebChromeClient(new ReWebChomeClient(progressBar) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A null operationType is mapped to an empty string because switching on a null
                // String throws NullPointerException. Any type other than LB leaves the header
                // alone.
                switch (operationType == null ? "" : operationType) {
                    case "LB":
                        if (CommonUtil.checkTextIsChinese(title))
                            mView.setTitleText(title);
                        break;
                }
            }
        });
        webView.setWebViewClient(new ReWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.e("当前url：", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        // Loaded last so the first page's callbacks already reach the clients set above.
        webView.loadUrl(stageUrl);
    }
}
