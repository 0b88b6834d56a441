package com.cylero.yjfq.app.main;

import static com.cylero.yjfq.app.main.TestSupport.backend;
import static com.cylero.yjfq.app.main.TestSupport.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.cylero.yjfq.app.main.bean.UpDataBean;
import com.cylero.yjfq.app.main.data.main.MainApi;
import com.cylero.yjfq.app.main.ui.activity.login.LoginActivity;
import com.cylero.yjfq.app.main.ui.activity.main.MainActivity;
import com.cylero.yjfq.app.main.ui.activity.main.MainPresenter;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.qihoo360.replugin.RePlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Leaving the app, the update info and the plugin update, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        backend();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).getNextStartedActivity(); // the storage permission's request
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesEveryActivity() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.exit_tip), TestSupport.toast());
        Thread.sleep(2100); // the app times the presses with the wall clock
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing() || login.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing() && login.isFinishing());
    }

    @Test
    public void updateInfoComesFromCheckUpdate() throws Exception {
        final List<HttpResult<UpDataBean>> results = new ArrayList<>();
        new MainApi().getUpdateInfo().subscribe(results::add);
        idleUntil(() -> !results.isEmpty());
        UpDataBean update = results.get(0).getData();
        assertEquals(200, results.get(0).getCode());
        assertEquals("1.0.1", update.SCAVersionName);
        assertEquals(2, update.SCAVersionCode);
        assertEquals("download/app.login-release.apk", update.cliUrl);
    }

    @Test
    public void pluginUpdateDownloadsInstallsAndStartsPlugin() throws Exception {
        MainPresenter presenter = new MainPresenter();
        presenter.attachView(activity, activity);
        presenter.checkNewVersion();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(ShadowLog.getLogsForTag("process").isEmpty()); // downloadProgress was called
        File apk = new File(activity.getFilesDir(), "plugins/demo3.apk");
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/plugin.apk").toPath()), Files.readAllBytes(apk.toPath()));
        assertTrue(RePlugin.installed.contains(apk.getAbsolutePath()));
        Intent plugin = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.cylero.yjfq.app.login", plugin.getComponent().getPackageName());
        assertEquals("com.cylero.yjfq.app.login.ui.login.LoginActivity", plugin.getComponent().getClassName());
    }

    @Test
    public void failedDownloadInstallsNothing() throws Exception {
        int installed = RePlugin.installed.size();
        System.setProperty("yjfq.plugin.url", backend().baseUrl() + "download/missing.apk");
        try {
            MainPresenter presenter = new MainPresenter();
            presenter.attachView(activity, activity);
            presenter.checkNewVersion();
            idleUntil(() -> backend().requests().contains("GET download/missing.apk"));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setProperty("yjfq.plugin.url", backend().baseUrl() + "download/app.login-release.apk");
        }
        assertEquals(installed, RePlugin.installed.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
