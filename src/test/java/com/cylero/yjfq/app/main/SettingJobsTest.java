package com.cylero.yjfq.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylero.yjfq.app.main.ui.activity.login.LoginActivity;
import com.cylero.yjfq.app.main.ui.activity.main.MainActivity;
import com.cylero.yjfq.app.main.ui.activity.setting.SettingActivity;
import com.cylero.yjfq.lib.base.util.SPInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The header's user button, and the settings screen with its logout confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    @Before
    public void backend() throws Exception {
        TestSupport.backend();
    }

    private static void logIn() {
        SPInfoUtil.setUserID("C1001");
        SPInfoUtil.setPhone("13800138000");
        SPInfoUtil.setUserName("user");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void userButtonOpensLoginOrSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the storage permission's request
        View user = main.findViewById(com.cylero.yjfq.lib.base.R.id.right1);
        user.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(106, started.requestCode);
        logIn();
        user.performClick();
        started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(106, started.requestCode);
    }

    @Test
    public void settingsShowPhoneVersionAndLogoutAsksFirst() {
        logIn();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(R.id.rv_content_in_setting);
        assertEquals("手机号", text(rows.getChildAt(0), R.id.settingItem_name));
        assertEquals("13800138000", text(rows.getChildAt(0), R.id.settingItem_notes));
        assertEquals("版本号v1.0.0", text(activity.getWindow().getDecorView(), R.id.tv_version_in_setting));

        activity.findViewById(R.id.btn_exitLogin_in_setting).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View confirm = popup.getContentView();
        assertEquals("确定退出", text(confirm, R.id.tv_title));
        assertEquals("取消", text(confirm, R.id.btn_left));
        assertEquals("确认", text(confirm, R.id.btn_right));
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_promptContent).getVisibility());
        confirm.findViewById(R.id.btn_left).performClick();
        assertFalse(popup.isShowing());
        assertEquals("C1001", SPInfoUtil.getUserID());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_exitLogin_in_setting).performClick();
        confirm.findViewById(R.id.btn_right).performClick();
        assertEquals("", SPInfoUtil.getUserID() + SPInfoUtil.getPhone() + SPInfoUtil.getUserName());
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(104, login.requestCode);
        assertTrue(activity.isFinishing());
    }
}
