/*
 * Declares how the web screen and its presenter talk. The view lends its WebView and accepts title
 * changes. The presenter sets up and loads a page from a URL, a progress bar and an operation
 * type.
 */
package com.cylero.yjfq.app.main.ui.activity.mainwebview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cylero.yjfq.lib.base.ui.base.IPresenter;
import com.cylero.yjfq.lib.base.ui.base.IView;

public interface MainWebViewContract {
    interface View extends IView {
        /**
         * The presenter takes this WebView and configures it in place rather than creating its
         * own.
         */
        WebView getWebView();

        @JavascriptInterface
        void onSuccessCall();

        @Override
        void showMessage(String msg, int state);

        @Override
        void onError();

        @Override
        void onSuccess();

        /**
         * 设置标题
         *
         * @param titleText
         */
        void setTitleText(String titleText);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * 初始化页面
         *
         * @param stageUrl
         * @param progressBar
         * @param operationType
         */
        void initWebView(final String stageUrl, final ProgressBar progressBar, final String operationType);
    }
}
