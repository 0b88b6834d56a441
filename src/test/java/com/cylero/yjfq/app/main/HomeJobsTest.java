/*
 * Drives MainActivity's home tab end to end against the backend from TestSupport. Each test starts
 * the activity, waits for the first list page and three banner pages, then pulls, taps or calls a
 * presenter directly. The evidence is the backend's request log and recorded applications, the
 * adapter's item count, and started intents, popups, toasts and dialogs read from Robolectric
 * shadows. The intent queue is drained in setup, so every test sees only the intents it causes.
 */
package com.cylero.yjfq.app.main;

import static com.cylero.yjfq.app.main.TestSupport.backend;
import static com.cylero.yjfq.app.main.TestSupport.drag;
import static com.cylero.yjfq.app.main.TestSupport.idleUntil;
import static com.cylero.yjfq.app.main.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.cylero.yjfq.app.main.ui.activity.login.LoginActivity;
import com.cylero.yjfq.app.main.ui.activity.main.MainActivity;
import com.cylero.yjfq.app.main.ui.activity.mainwebview.MainWebViewActivity;
import com.cylero.yjfq.app.main.ui.fragment.home.HomeFragment;
import com.cylero.yjfq.app.main.ui.fragment.home.HomePresenter;
import com.cylero.yjfq.lib.base.util.SPInfoUtil;
import com.tendcloud.tenddata.TCAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/** The home screen and its list's failures: MainActivity started, HomeFragment talking to the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the window is shown, so Fresco's drawees attach and fetch
public class HomeJobsTest {
    private MainActivity activity;
    private RecyclerView list;
    private View refresh;

    @Before
    public void start() throws Exception {
        backend();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_content_home);
        refresh = activity.findViewById(R.id.refreshLayout);
        // Six rows and three banner pages mean the first page has loaded. The counts 6, 11 and 13
        // used below match one row before the partners plus pages of five, five and two.
        idleUntil(() -> list.getAdapter().getItemCount() == 6 && banner().getAdapter().getCount() == 3);
        layout();
        // Drains that intent so getNextStartedActivity inside a test returns only what the test
        // starts.
        shadowOf(activity).getNextStartedActivity(); // the storage permission's request
    }

    private ViewPager banner() {
        // The banner view's first child is the ViewPager whose adapter holds the pages.
        return (ViewPager) ((ViewGroup) activity.findViewById(R.id.cb_banner_img)).getChildAt(0);
    }

    private void layout() {
        // Advances the main looper 100ms so posted layout passes and callbacks run. Call it before
        // reading views that scrolling or data changes have moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View refreshHeader() {
        return ((ViewGroup) refresh).getChildAt(0);
    }

    /** A presenter like HomeFragment's own, attached to the shown fragment. */
    private HomePresenter homePresenter() {
        // A fresh presenter, not the fragment's own, lets a test call requests directly while
        // results still reach the visible fragment.
        HomePresenter presenter = new HomePresenter();
        presenter.attachView((HomeFragment) activity.getSupportFragmentManager().getFragments().get(0), activity);
        return presenter;
    }

    private int listRequests() throws Exception {
        // Counts list-page requests in the backend's log, where each entry is the method plus the
        // path.
        return Collections.frequency(backend().requests(), "POST GetIndexList.spring");
    }

    private String row(int position, int id) {
        // The row must be laid out, otherwise findViewHolderForAdapterPosition returns null and
        // this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void pullUp() throws Exception {
        // Scrolls to the last row first, so the upward drag from y 400 to 50 happens at the list's
        // end and asks for more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout();
        drag(refresh, 100, 400, 50);
    }

    @Test
    public void startShowsHeaderHomeAndAsksStorage() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(),
                activity.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.headerView).getVisibility());
        ViewPager pager = activity.findViewById(R.id.vp_container_main);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeFragment);
        // The request code is whatever MainActivity passes with its storage permission request.
        assertEquals(58596, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // StatService and TCAgent must both report started after launch.
        assertTrue(StatService.started && TCAgent.started);
    }

    @Test
    public void partnerListShowsFirstPageUnderBanner() throws Exception {
        assertEquals("闪电贷", row(1, R.id.iv_partnerName));
        assertEquals("500-3000元", row(1, R.id.iv_partnerQuota));
        assertEquals("7-30天", row(1, R.id.iv_partnerTerm));
        assertEquals("闪电贷：最快10分钟到账", row(1, R.id.iv_partnerDescribe));
        // Keeps laying out until the first partner's image has been requested from the backend.
        idleUntil(() -> {
            layout();
            return backend().requests().contains("GET img/p1.png");
        });
    }

    @Test
    public void pullDownLoadsFirstPageAgain() throws Exception {
        pullUp();
        // Waits for the second page, when 6 rows become 11.
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        int before = listRequests();
        list.scrollToPosition(0);
        layout();
        // Dragging down at the top starts a refresh, and the header must show while it runs.
        drag(refresh, 100, 50, 400);
        View header = refreshHeader();
        assertEquals(View.VISIBLE, header.getVisibility());
        // A refresh replaces rows rather than appending them, so 11 rows fall back to 6 after
        // exactly one more list request.
        idleUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(before + 1, listRequests());
        assertEquals(View.GONE, header.getVisibility());
    }

    @Test
    public void pullUpAppendsPagesUntilTheLast() throws Exception {
        pullUp();
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        pullUp();
        idleUntil(() -> list.getAdapter().getItemCount() == 13);
        int requests = listRequests();
        // After the short page of two the list is at its end, so another pull sends no request and
        // 13 rows remain.
        pullUp();
        layout();
        assertEquals(requests, listRequests());
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void bannerPagesOpenTheirActivityPage() throws Exception {
        ViewPager banner = banner();
        // The first page's click opens the web screen with that banner's URL and the operation
        // type LB.
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/activity/1", web.getStringExtra("web_url"));
        assertEquals("LB", web.getStringExtra("operationType"));
        banner.setCurrentItem(2, false);
        layout();
        // After a jump to the third page, the last child is taken as that page. Its click starts
        // nothing.
        banner.getChildAt(banner.getChildCount() - 1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private PopupWindow tapProduct(int position) {
        layout();
        // Lays out first so the row's holder exists, then taps it and returns the newest popup
        // window the application saw.
        tap(list, list.findViewHolderForAdapterPosition(position).itemView);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private String pop(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void productRowOpensPopupAndCloseClosesIt() {
        PopupWindow popup = tapProduct(2);
        assertTrue(popup.isShowing());
        assertEquals("极速借", pop(popup, R.id.iv_partnerName_in_popApply));
        assertEquals("500-3000元", pop(popup, R.id.iv_partnerQuota_in_popApply));
        assertEquals("7-30天", pop(popup, R.id.iv_partnerTerm_in_popApply));
        assertEquals("0.5%", pop(popup, R.id.iv_partnerRate_in_popApply));
        assertFalse(pop(popup, R.id.iv_partnerDescribe_in_popApply).isEmpty());
        assertFalse(pop(popup, R.id.iv_partnerCondition_in_popApply).isEmpty());
        popup.getContentView().findViewById(R.id.iv_closeBtn_in_popApply).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void applyAsksLoginThenRecordsAndOpensProductPage() throws Exception {
        tapProduct(2).getContentView().findViewById(R.id.bt_applyBtn_in_popApply).performClick();
        // Without a logged-in user, apply leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Logs in at the backend and stores the returned customer number and the phone as the
        // app's session.
        String custNo = TestSupport.login("13900139000");
        SPInfoUtil.setUserID(custNo);
        SPInfoUtil.setPhone("13900139000");
        tapProduct(2).getContentView().findViewById(R.id.bt_applyBtn_in_popApply).performClick();
        // The product page starts asynchronously after the apply request, so the test waits for
        // it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/apply/P002", web.getStringExtra("web_url"));
        assertEquals("极速借", web.getStringExtra("title_text"));
        // The backend's newest application must pair this customer with product P002.
        String[] last = backend().applications().get(backend().applications().size() - 1);
        assertEquals(custNo + " P002", last[0] + " " + last[1]);
    }

    @Test
    public void pagePastTheEndLeavesListAndStopsSpinners() throws Exception {
        HomePresenter presenter = homePresenter();
        drag(refresh, 100, 50, 400);
        // Called while the pull's refresh is running. The assertions expect the header and the
        // loading dialog to close and the six rows to stay.
        presenter.initPartners(4, 5, 1);
        idleUntil(() -> refreshHeader().getVisibility() == View.GONE && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void refusedApplicationShowsServerMessageAndOpensNothing() throws Exception {
        // The login helper supplies a real customer number, so only the product id leads to the
        // server's refusal message.
        homePresenter().insertApplyLog(TestSupport.login("13700137000"), "P999", "https://example.com/apply/P999", "无");
        idleUntil(() -> "产品不存在".equals(TestSupport.toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backendNotAnsweringShowsServiceError() throws Exception {
        // The finally block restores answering even if the wait times out.
        backend().setAnswering(false);
        try {
            drag(refresh, 100, 50, 400);
            idleUntil(() -> refreshHeader().getVisibility() == View.GONE);
        } finally {
            backend().setAnswering(true);
        }
        // A transport failure shows the library's service_error text, closes the dialog and leaves
        // the six rows in place.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.cylero.yjfq.lib.base.R.string.service_error), TestSupport.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
