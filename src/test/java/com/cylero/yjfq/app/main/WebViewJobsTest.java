package com.cylero.yjfq.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylero.yjfq.app.main.ui.activity.mainwebview.MainWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** MainWebViewActivity's page, progress bar, title (also the banner page's) and back navigation. */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobsTest {
    private MainWebViewActivity open(String operationType, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainWebViewActivity.class)
                .putExtra("web_url", "https://example.com/apply/P002").putExtra("operationType", operationType);
        if (title != null) intent.putExtra("title_text", title);
        return Robolectric.buildActivity(MainWebViewActivity.class, intent).setup().get();
    }

    private static String title(MainWebViewActivity activity) {
        return ((TextView) activity.findViewById(com.cylero.yjfq.lib.base.R.id.tv_title_header)).getText().toString();
    }

    @Test
    public void pageLoadsWithProgressTitleAndBackNavigation() {
        MainWebViewActivity activity = open("ITEM", "极速借");
        WebView web = activity.findViewById(R.id.wb_container_main);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://example.com/apply/P002", shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertSame(activity, shadow.getJavascriptInterface("local_obj"));
        assertEquals("极速借", title(activity));
        ProgressBar bar = activity.findViewById(R.id.myProgressBar);
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/next"));
        assertEquals("https://example.com/next", shadow.getLastLoadedUrl());

        shadow.setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.findViewById(com.cylero.yjfq.lib.base.R.id.back1).performClick();
        assertEquals(2, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        activity.findViewById(com.cylero.yjfq.lib.base.R.id.back1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerPageTakesAChineseTitleOnly() {
        MainWebViewActivity activity = open("LB", null);
        WebView web = activity.findViewById(R.id.wb_container_main);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "example.com");
        assertEquals("", title(activity));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "新春活动");
        assertEquals("新春活动", title(activity));

        // Started without operationType, the page's title changes nothing.
        activity = open(null, "极速借");
        web = activity.findViewById(R.id.wb_container_main);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "新春活动");
        assertEquals("极速借", title(activity));
    }
}
