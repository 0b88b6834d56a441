/*
 * Shows the settings screen: a list of rows built by the presenter, the app version, and a logout
 * button. initEventAndData wires the button click, creates the confirm popup, fills the list and
 * hands the RecyclerView to the presenter for item clicks. The button opens the popup, and a popup
 * callback with type 1 asks the presenter to log out. Network callbacks only dismiss the loading
 * dialog or show a toast.
 */
package com.cylero.yjfq.app.main.ui.activity.setting;

import android.content.pm.PackageManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.app.main.adapter.setting.SettingItemAdapter;
import com.cylero.yjfq.app.main.popupwindow.PopExitConfirm;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.ui.base.BaseActivity;
import com.cylero.yjfq.lib.base.util.CommonUtil;
import com.cylero.yjfq.lib.base.util.EventHelper;
import com.cylero.yjfq.lib.base.util.ToastUtil;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContact.View, PopExitConfirm.OptionDialogCallBack {
    @BindView(R.id.rv_content_in_setting)
    RecyclerView rvContentInSetting;
    @BindView(R.id.btn_exitLogin_in_setting)
    Button btnExitLoginInSetting;
    @BindView(R.id.tv_version_in_setting)
    TextView tvVersionInSetting;
    /**
     * Created in initEventAndData, so processClick relies on that method having run before any
     * click arrives.
     */
    private PopExitConfirm optionDialog;

    @Override
    protected void processClick(View v) {
        // Only the logout button is registered for clicks in initEventAndData, so it is the only
        // id handled here.
        switch (v.getId()) {
            case R.id.btn_exitLogin_in_setting:
                optionDialog.show("确定退出", "", "取消", "确认", this, 0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity__setting;
    }

    @Override
    protected SettingPresenter initPresent() {
        return new SettingPresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this, btnExitLoginInSetting);
        optionDialog = new PopExitConfirm(this);
        // A failed version lookup is caught so the screen still opens, and the version text keeps
        // whatever the layout gives it.
        try {
            tvVersionInSetting.setText("版本号v" + CommonUtil.getAPKVersionName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SettingItemAdapter mAdapter = new SettingItemAdapter(this);
        // The presenter supplies the row data; the adapter must be attached before the presenter
        // adds its item touch listener below.
        mAdapter.setNewData(mPresenter.initSettingItem());
        rvContentInSetting.setLayoutManager(new LinearLayoutManager(this));
        rvContentInSetting.setAdapter(mAdapter);
        mPresenter.initInfoItemclickListener(rvContentInSetting);
    }

    @Override
    public void loadingData(HttpResult result) {
    }

    @Override
    public void showMessage(String msg, int state) {
        // The state argument is ignored, so every message is shown as a warning toast.
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);

    }

    @Override
    public void onError() {
        dismissDialog();
    }

    @Override
    public void onSuccess() {
        dismissDialog();
    }


    @Override
    public void popBtnClick(int type, int flag) {
        // Only type 1 leads to logout; any other type passed back by the popup has no effect here.
        switch (type) {
            case 1:// 退出登录
                mPresenter.exitLogin();
                break;
        }
    }


}
