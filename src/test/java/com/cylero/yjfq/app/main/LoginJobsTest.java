/*
 * Exercises LoginActivity's SMS-code button and login button against the TestSupport backend.
 * Outcomes are read from the latest toast, the button's label, the backend's stored codes and
 * request log, and SPInfoUtil. The countdown is stepped second by second on the paused main
 * looper. The login test reads the real code from the backend so it can send both a wrong one and
 * the right one.
 */
package com.cylero.yjfq.app.main;

import static com.cylero.yjfq.app.main.TestSupport.backend;
import static com.cylero.yjfq.app.main.TestSupport.idleUntil;
import static com.cylero.yjfq.app.main.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cylero.yjfq.app.main.ui.activity.login.LoginActivity;
import com.cylero.yjfq.lib.base.util.SPInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** LoginActivity's SMS code and login against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private LoginActivity activity;
    private TextView getCode;

    @Before
    public void start() throws Exception {
        backend();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        getCode = activity.findViewById(R.id.tv_getCode_in_login);
    }

    /**
     * Sets a field's text directly, which also regroups the text in the phone field.
     */
    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private String login() {
        activity.findViewById(R.id.bt_loginBtn_in_login).performClick();
        // Returns the latest toast, which is the new one only when validation answers at once.
        return toast();
    }

    @Test
    public void getCodeChecksPhoneSendsAndCountsDown() throws Exception {
        getCode.performClick();
        assertEquals("手机号不能为空", toast());
        type(R.id.et_phone_in_login, "12345678");
        getCode.performClick();
        assertEquals("手机号格式错误", toast());
        // A rejected number must never reach the backend.
        assertNull(backend().lastCode("12345678"));

        type(R.id.et_phone_in_login, "13600136000");
        getCode.performClick();
        idleUntil(() -> backend().lastCode("13600136000") != null);
        // The countdown starts at 59 once the code request succeeds.
        assertEquals("重新发送(59)", getCode.getText().toString());
        int asked = Collections.frequency(backend().requests(), "POST GetPhoneCode.spring");
        TestSupport.tap((View) getCode.getParent(), getCode); // a finger's tap while counting sends nothing
        shadowOf(Looper.getMainLooper()).idle();
        // Gives any request the tap might have started time to reach the backend before the count
        // is compared.
        Thread.sleep(300);
        assertEquals(asked, Collections.frequency(backend().requests(), "POST GetPhoneCode.spring"));
        // Each second of looper time lowers the label by one, from 58 to 1, and the next second
        // restores the button.
        for (int left = 58; left >= 1; left--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("重新发送(" + left + ")", getCode.getText().toString());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void loginValidatesInOrderThenLogsIn() throws Exception {
        assertEquals("请填写手机号", login());
        type(R.id.et_verificationCode_in_login, "123456");
        type(R.id.et_phone_in_login, "1380013");
        assertEquals("手机号格式错误", login());
        type(R.id.et_phone_in_login, "13800138000");
        type(R.id.et_verificationCode_in_login, "");
        assertEquals("请填写验证码", login());

        getCode.performClick();
        idleUntil(() -> backend().lastCode("13800138000") != null);
        String code = backend().lastCode("13800138000");
        // Picks a code certain to differ from the one the backend sent.
        type(R.id.et_verificationCode_in_login, code.equals("000000") ? "000001" : "000000");
        login();
        idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(activity.isFinishing());
        // A failed login must not store the phone.
        assertEquals("", SPInfoUtil.getPhone());

        type(R.id.et_verificationCode_in_login, code);
        login();
        // A correct code finishes the activity and stores the phone and a customer id starting
        // with C.
        idleUntil(activity::isFinishing);
        assertEquals("13800138000", SPInfoUtil.getPhone());
        assertTrue(SPInfoUtil.getUserID().startsWith("C"));
    }
}
