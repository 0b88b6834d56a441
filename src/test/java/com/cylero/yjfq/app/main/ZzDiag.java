package com.cylero.yjfq.app.main;

import android.os.Looper;
import static org.robolectric.Shadows.shadowOf;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.facebook.common.logging.FLog;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ZzDiag {
    @Test
    public void diag() throws Exception {
        TestSupport.backend();
        FLog.setMinimumLoggingLevel(FLog.VERBOSE); org.robolectric.shadows.ShadowLog.stream = System.out;
        android.app.Activity a = Robolectric.buildActivity(com.cylero.yjfq.app.main.ui.activity.main.MainActivity.class).setup().get();
        for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20); }
        android.view.View d = a.findViewById(R.id.iv_partnerIcon);
        System.out.println("WV " + a.getWindow().getDecorView().getWindowVisibility() + " shown=" + d.isShown() + " att=" + d.isAttachedToWindow()
                + " top=" + ((com.facebook.drawee.view.SimpleDraweeView) d).getTopLevelDrawable().isVisible());
        System.out.println("REQ " + TestSupport.backend().requests());
    }
}
