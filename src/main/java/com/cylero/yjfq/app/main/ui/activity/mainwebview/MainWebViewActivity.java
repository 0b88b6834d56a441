/*
 * Shows a web page in a WebView under a header bar. The page address, an operation type and an
 * optional title arrive as intent extras and go to MainWebViewPresenter. The presenter configures
 * and loads the WebView and calls setTitleText when a page title should replace the header. Back
 * presses and the back1 button step back through the page history before leaving. The activity is
 * also registered with the WebView as a JavaScript object, so pages can call its
 * @JavascriptInterface methods.
 */
package com.cylero.yjfq.app.main.ui.activity.mainwebview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.ui.base.BaseActivity;
import com.cylero.yjfq.lib.base.util.LogUtil;
import com.cylero.yjfq.lib.base.util.ToastUtil;
import com.cylero.yjfq.lib.base.view.HeaderView;

/**
 * The JavaScript lint warning is suppressed because the presenter enables JavaScript on this
 * activity's WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class MainWebViewActivity extends BaseActivity<MainWebViewPresenter> implements MainWebViewContract.View {
    @BindView(R.id.wb_container_main)
    WebView wbContainerMain;
    @BindView(R.id.myProgressBar)
    ProgressBar progressBar;
private String stageUrl;
    @BindView(R.id.layout_box)
    LinearLayout layoutBox;
    @BindView(R.id.headerView)
    HeaderView headerView;
    /**
     * Read from the operationType extra; the presenter swaps in page titles only when it is LB.
     */
    public String operationType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_main;
    }

    @Override
    protected MainWebViewPresenter initPresent() {
        return new MainWebViewPresenter();
    }

    @Override
    protected void initEventAndData() {
        stageUrl = getIntent().getStringExtra("web_url");
        operationType =getIntent().getStringExtra("operationType");
        // A non-empty title_text extra sets the header at start. For the LB type, page titles can
        // still replace it later.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title_text")))
            headerView.setHeadText(getIntent().getStringExtra("title_text"));

        LogUtil.e("MainWebViewActivity——当前的url为："+stageUrl);
        mPresenter.initWebView(stageUrl,progressBar,operationType);
    }

    @Override
    public WebView getWebView() {
        return wbContainerMain;
    }
    @Override
    public void loadingData(HttpResult result) {
    }
    @Override
    public void showMessage(String msg, int state) {
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }
    @Override
    public void onError() {
        super.dismissDialog();
    }
    @Override
    public void onSuccess() {
        super.dismissDialog();
    }
    @SuppressWarnings("NullableProblems")
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the page has history. Once none is left, the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbContainerMain.canGoBack()) {
            wbContainerMain.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
    @Override
    public void onValidationSucceeded() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wbContainerMain != null) {
            // Child views are removed before destroy. Any Throwable from destroy is swallowed so
            // teardown continues, and the field is then nulled.
            wbContainerMain.removeAllViews();
            try {
                wbContainerMain.destroy();
            } catch (Throwable ex) {

            }
            wbContainerMain = null;
        }
    }

    @Override
    public void onSuccessCall() {
    }

    @JavascriptInterface
    public void initTitleText(String titleText) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Follows the same back rule as onKeyDown, but finishes the activity explicitly when
            // there is no history.
            case R.id.back1:
                if (wbContainerMain.canGoBack()){
                    wbContainerMain.goBack();
                }else {
                    finish();
                }
                break;
        }

    }
    @Override
    public void setTitleText(String titleText){
        // Null or empty titles are ignored, so the header keeps its current text.
        if (!TextUtils.isEmpty(titleText)) {
            headerView.setHeadText(titleText);
        }
    }
}
