/*
 * Checks the lib.base screen framework through a probe activity built on BaseActivity with the
 * login layout. ProbeActivity and ProbePresenter append every callback they receive to lists. Each
 * test drives one helper and compares those lists, or the views and intents the helper changed.
 * HttpSubscriber is fed parsed HttpResult objects and exceptions directly with no network, and its
 * assertions spell out how each answer is routed to the view and the observer.
 */
package com.cylero.yjfq.app.main;

import static com.cylero.yjfq.app.main.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cylero.yjfq.app.main.adapter.setting.SettingItemAdapter;
import com.cylero.yjfq.app.main.ui.activity.setting.SettingActivity;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.components.okhttp.HttpObserver;
import com.cylero.yjfq.lib.base.ui.base.BaseActivity;
import com.cylero.yjfq.lib.base.ui.base.BasePresenter;
import com.cylero.yjfq.lib.base.ui.base.HttpSubscriber;
import com.cylero.yjfq.lib.base.ui.base.IView;
import com.cylero.yjfq.lib.base.util.EventHelper;
import com.cylero.yjfq.lib.base.util.ToastUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** lib.base's IView helpers, presenter calls, toasts, click helpers and HttpSubscriber's routing. */
@RunWith(RobolectricTestRunner.class)
public class LibBaseTest {
    /** A screen of the app's own kind: BaseActivity on the login layout, recording what reaches its view. */
    public static class ProbeActivity extends BaseActivity<ProbePresenter> {
        /**
         * Callbacks the view received, in order; the tests compare the list whole.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Exposes the presenter that BaseActivity created from initPresent.
         */
        ProbePresenter presenter() { return mPresenter; }
        @Override protected int getLayoutId() { return R.layout.activity_login; }
        @Override protected ProbePresenter initPresent() { return new ProbePresenter(); }
        @Override protected void initEventAndData() { }
        @Override protected void processClick(View v) { calls.add("processClick"); }
        @Override public void loadingData(HttpResult obj) { }
        @Override public void showMessage(String msg, int state) { calls.add("showMessage " + msg); }
        @Override public void onSuccess() { calls.add("onSuccess"); }
        @Override public void onError() { calls.add("onError"); }
    }

    /**
     * Also a click listener, so EventHelper.click can hand clicks to it.
     */
    public static class ProbePresenter extends BasePresenter<IView> implements View.OnClickListener {
        final List<String> calls = new ArrayList<>();
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode); }
        @Override public void onClick(View v) { calls.add("click"); }
    }

    private ProbeActivity activity;
    private ProbePresenter presenter;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ProbeActivity.class).setup().get();
        // Read after setup, so the test works with the presenter the activity itself created.
        presenter = activity.presenter();
    }

    @Test
    public void viewHelpersActOnTheViewWithThatId() {
        activity.setText(R.id.tv_getCode_in_login, "获取");
        assertEquals("获取", activity.getTextZ(R.id.tv_getCode_in_login).toString());
        activity.setHint(R.id.et_verificationCode_in_login, "验证码");
        assertEquals("验证码", activity.getHint(R.id.et_verificationCode_in_login).toString());
        assertSame(activity.findViewById(R.id.bt_loginBtn_in_login), activity.getView(R.id.bt_loginBtn_in_login));
        // The login layout has no check box, so one with a generated id is added beside the login
        // button for the check helpers.
        CheckBox box = new CheckBox(activity);
        box.setId(View.generateViewId());
        ((ViewGroup) activity.findViewById(R.id.bt_loginBtn_in_login).getParent()).addView(box);
        activity.setChecked(box.getId(), true);
        assertTrue(box.isChecked() && activity.getChecked(box.getId()));
    }

    @Test
    public void phoneFieldGroupsDigitsAndClearIconEmptiesIt() {
        TextView phone = activity.findViewById(R.id.et_phone_in_login);
        // setText runs TelEditText's hook twice, once to regroup and once to find the text already
        // grouped, so 13800138000 becomes 138 0013 8000.
        phone.setText("13800138000");
        assertEquals("138 0013 8000", phone.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The x lies 2px left of the right padding edge, inside the clear icon's band, so the
        // release clears the text and removes the icon.
        TestSupport.drag(phone, phone.getWidth() - phone.getPaddingRight() - 2, 10, 10);
        assertEquals("", phone.getText().toString());
        assertEquals(null, phone.getCompoundDrawables()[2]);
    }

    @Test
    public void presenterStartsScreensWithExtrasAndGetsTheirResults() {
        // Extras are "key,value" strings split at the first comma only, so the URL keeps its own
        // comma.
        presenter.start2Activity(SettingActivity.class, 7, "web_url,https://example.com/a,b", "title_text,标题");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals("https://example.com/a,b", started.intent.getStringExtra("web_url"));
        assertEquals("标题", started.intent.getStringExtra("title_text"));
        // The result must reach the presenter's onActivityResult with the original request code 7.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("result 7"), presenter.calls);

        // start2ActivityPlus puts a single serializable extra under the given key.
        presenter.start2ActivityPlus(SettingActivity.class, 8, "items", new ArrayList<>(Arrays.asList("a", "b")));
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(8, started.requestCode);
        assertEquals(Arrays.asList("a", "b"), started.intent.getSerializableExtra("items"));
    }

    @Test
    public void notDataShowsTheListsEmptyState() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SettingItemAdapter(activity));
        activity.setContentView(list);
        // The assertions expect the empty state as the list's first child, with the hint, the
        // refresh label and a shown icon.
        presenter.notData(list, "暂无数据", com.cylero.yjfq.lib.base.R.drawable.icon_point, "点击刷新");
        shadowOf(Looper.getMainLooper()).idle();
        View empty = list.getChildAt(0);
        assertEquals("暂无数据", ((TextView) empty.findViewById(com.cylero.yjfq.lib.base.R.id.tv_hint_empty)).getText().toString());
        assertEquals("点击刷新", ((TextView) empty.findViewById(com.cylero.yjfq.lib.base.R.id.tv_refresh_empty)).getText().toString());
        assertTrue(empty.findViewById(com.cylero.yjfq.lib.base.R.id.iv_icon_empty).isShown());
    }

    @Test
    public void iconToastsShowTheirTextAndClickHelpersHandOn() {
        // Both the drawable form and the PromptType form of showToast must show the given text.
        ToastUtil.showToast("已保存", com.cylero.yjfq.lib.base.R.drawable.icon_point);
        assertEquals("已保存", toast());
        ToastUtil.showToast("请重试", ToastUtil.PromptType.error);
        assertEquals("请重试", toast());
        View login = activity.findViewById(R.id.bt_loginBtn_in_login);
        EventHelper.click(activity, login);
        login.performClick();
        // Setting the presenter as listener replaces the activity, so each side records exactly
        // one click.
        EventHelper.click(presenter, login);
        login.performClick();
        assertEquals(Arrays.asList("processClick"), activity.calls);
        assertEquals(Arrays.asList("click"), presenter.calls);
    }

    @Test
    public void httpSubscriberRoutesEachAnswer() {
        final List<String> seen = new ArrayList<>();
        HttpObserver<String> observer = new HttpObserver<String>() {
            @Override public void onSuccess(HttpResult<String> result) { seen.add("onSuccess " + result.getData()); }
            @Override public void notData(HttpResult<String> result) { seen.add("notData"); }
            @Override public void onFailed(HttpResult<String> result) { seen.add("onFailed " + result.getCode()); }
        };
        // The first argument is the view that is told of each outcome; a later case passes null
        // there.
        HttpSubscriber<String> subscriber = new HttpSubscriber<>(activity, activity, observer);
        Gson gson = new Gson();
        // A 200 with data sends onSuccess to the view and onSuccess with the data to the observer.
        subscriber.onNext(gson.fromJson("{\"code\":200,\"data\":\"ok\"}", HttpResult.class));
        // A 400 still sends onSuccess to the view, while the observer gets notData.
        subscriber.onNext(gson.fromJson("{\"code\":400}", HttpResult.class));
        // A 300 sends onError and the server's message to the view, and onFailed with code 300 to
        // the observer.
        subscriber.onNext(gson.fromJson("{\"code\":300,\"message\":\"产品不存在\"}", HttpResult.class));
        // Transport errors reach the observer as onFailed 500 and show a timeout or a general
        // service toast, depending on the exception type.
        subscriber.onError(new SocketTimeoutException("timeout"));
        assertEquals(activity.getString(com.cylero.yjfq.lib.base.R.string.service_timeout), toast());
        subscriber.onError(new IOException("reset"));
        assertEquals(activity.getString(com.cylero.yjfq.lib.base.R.string.service_error), toast());
        assertEquals(Arrays.asList("onSuccess", "onSuccess", "onError", "showMessage 产品不存在", "onError", "onError"), activity.calls);
        assertEquals(Arrays.asList("onSuccess ok", "notData", "onFailed 300", "onFailed 500", "onFailed 500"), seen);
        // No routed answer may finish the screen.
        assertFalse(activity.isFinishing());

        // Without an observer 200 is still a success; without a view a transport failure still reaches the observer.
        activity.calls.clear();
        new HttpSubscriber<String>(activity, activity).onNext(gson.fromJson("{\"code\":200}", HttpResult.class));
        assertEquals(Arrays.asList("onSuccess"), activity.calls);
        seen.clear();
        new HttpSubscriber<>(null, activity, observer).onError(new IOException("reset"));
        assertEquals(Arrays.asList("onFailed 500"), seen);
    }
}
