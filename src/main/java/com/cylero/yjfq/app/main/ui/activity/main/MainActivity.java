/*
 * Hosts the app's main screen: a pager that cannot be swiped, with a header bar, driven by
 * MainPresenter. On setup it asks for the permissions the presenter lists and starts three
 * analytics SDKs. It then has the presenter build the pager adapter, which comes back through
 * initAdapter. A click on the header's right side opens settings or login, depending on the stored
 * user data. A back press must be repeated within two seconds to exit the app.
 */
package com.cylero.yjfq.app.main.ui.activity.main;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.app.main.ui.activity.login.LoginActivity;
import com.cylero.yjfq.app.main.ui.activity.setting.SettingActivity;
import com.cylero.yjfq.app.main.view.MyNoScrollViewPager;
import com.cylero.yjfq.lib.base.AppManager;
import com.cylero.yjfq.lib.base.adapter.commonadapter.BasePagerAdapter;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.ui.base.BaseActivity;
import com.cylero.yjfq.lib.base.util.EventHelper;
import com.cylero.yjfq.lib.base.util.SPInfoUtil;
import com.cylero.yjfq.lib.base.util.ToastUtil;
import com.cylero.yjfq.lib.base.view.HeaderView;

public class MainActivity
        extends BaseActivity<MainPresenter>
        implements MainContract.View, HeaderView.HeaderViewOnclickListener {
    @BindView(R.id.vp_container_main)
    MyNoScrollViewPager mContainer;
    @BindView(R.id.headerView)
    HeaderView headerView;
    private FragmentManager fm;
    /**
     * Time of the last back press that showed the exit tip. It starts at 0, so the first press
     * always shows the tip.
     */
    private long mExitTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity__main;
    }

    @Override
    protected MainPresenter initPresent() {
        return new MainPresenter();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initEventAndData() {
        // The same request code comes back to onFinish, which matches on it. The permission list
        // itself comes from the presenter in applicationAuthority.
        applicationAuthority(58596);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        initBaiduMtj();
        initTalkingdata();


        fm = getSupportFragmentManager();
        // The presenter fills its fragment list and sets the adapter on mContainer. It then calls
        // initAdapter below, which sets the adapter a second time, so fm and mContainer must be
        // ready before this call.
        mPresenter.initAdapter(mContainer, fm);
        headerView.setOnclickListener(this);
        EventHelper.click(this);
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        mContainer.setOffscreenPageLimit(3);

    }

    public void initBaiduMtj() {
        StatService.setDebugOn(false);
        StatService.start(this);

    }

    public void initTalkingdata() {
        TCAgent.LOG_ON=true;
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);
    }

    /**
     * 初始化适配器
     *
     * @param basePagerAdapter
     */
    @Override
    public void initAdapter(BasePagerAdapter basePagerAdapter) {
        mContainer.setAdapter(basePagerAdapter);
    }

    /**
     * 切换显示的界面
     *
     * @param tabNum
     */
    public void setCurrentTab(int tabNum) {
        mPresenter.setCurrentShowingPage(tabNum);
    }

    @Override
    public void loadingData(HttpResult result) {
    }

    @Override
    public void showMessage(String msg, int state) {
        // The state argument is ignored, so every message is shown with the warning style.
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats from a held-down key have a repeat count above 0 and fall through to the default
        // handling, so holding the key never counts as the second press.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Example: a press at t shows the tip and stores t. A second press at t+1500 exits
            // through AppExit, while one at t+2500 only shows the tip again and restarts the
            // two-second window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, R.string.exit_tip, Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(this);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the onResume call so the session timing stops while the activity is in the
        // background.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one rather than the
        // launch intent.
        setIntent(intent);
    }

    @Override
    public void applicationAuthority(int requestCode) {
        super.applicationAuthority(mPresenter.initPermission(), requestCode);
    }

    @Override
    public void onFinish(int code) {
        switch (code) {
            //app存储授权
            case 58596:
                break;

        }
    }

    @Override
    public void onSuccess() {
        // Both presenter callbacks only close the loading dialog.
        super.dismissDialog();
    }

    @Override
    public void onError() {
        super.dismissDialog();
    }

    @Override
    public void leftClick() {
    }

    @Override
    public void rightClick() {
        // The user is treated as logged in and sent to settings only when both a user ID and a
        // phone number are stored. Otherwise login opens. Both cases use request code 106.
        if (!TextUtils.isEmpty(SPInfoUtil.getUserID()) && !TextUtils.isEmpty(SPInfoUtil.getPhone()))
            mPresenter.start2Activity(SettingActivity.class, 106);
        else
            mPresenter.start2Activity(LoginActivity.class, 106);
    }
}
