/*
 * Runs the phone-and-code login screen. A click on the code button asks the presenter for a code,
 * and the presenter calls back into checkSingleParam() and timing(). A click on the login button
 * runs annotation-driven validation, and its success triggers the presenter's login. The countdown
 * uses the time field and a Handler, and onDestroy() clears that Handler's pending posts.
 */
package com.cylero.yjfq.app.main.ui.activity.login;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.saripaar.Verification;
import com.cylero.yjfq.lib.base.saripaar.VerificationType;
import com.cylero.yjfq.lib.base.ui.base.BaseActivity;
import com.cylero.yjfq.lib.base.util.CommonUtil;
import com.cylero.yjfq.lib.base.util.EventHelper;
import com.cylero.yjfq.lib.base.util.ToastUtil;
import com.cylero.yjfq.lib.base.view.editTextView.ClearEditText;
import com.cylero.yjfq.lib.base.view.editTextView.TelEditText;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements
        LoginContract.View{

    /**
     * Order 1 makes the phone field validate before the code field, which has Order 2.
     */
    @Order(1)
    @Verification(
            message = "请填写手机号",
            types = VerificationType.phone,
            message2 = "手机号格式错误"
    )
    @BindView(R.id.et_phone_in_login)
    TelEditText etPhoneInLogin;

    @Order(2)
    @Verification(
            message = "请填写验证码",
            types = VerificationType.text,
            message2 = "验证码格式错误"
    )
    @BindView(R.id.et_verificationCode_in_login)
    ClearEditText etVerificationCodeInLogin;

    @BindView(R.id.tv_getCode_in_login)
    TextView tvGetCodeInLogin;
    @BindView(R.id.bt_loginBtn_in_login)
    Button btLoginBtnInLogin;
    public int time = 60;
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter initPresent() {
        return new LoginPresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this, tvGetCodeInLogin, btLoginBtnInLogin);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getCode_in_login:
                //获取手机验证码
                mPresenter.getPhoneCode();
                break;
            case R.id.bt_loginBtn_in_login:
                //登录
                validator.validate();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean checkSingleParam() {
        // Spaces are removed first. A false result from judgeNull is treated as an empty number,
        // and that check runs before the format check.
        if(!CommonUtil.judgeNull(etPhoneInLogin.getText().toString().trim().replace(" ",""))){
            ToastUtil.showToast("手机号不能为空");
            return false;
        }else if(!CommonUtil.checkPhone(etPhoneInLogin.getText().toString().trim().replace(" ",""))){
            ToastUtil.showToast("手机号格式错误");
            return false;
        }
        return true;
    }

    @Override
    public void timing() {
        // time equals 60 only when no countdown is running, so repeated code requests during a
        // countdown do not start a second runnable.
        if (time==60){
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Trace: the first run is posted with no delay and drops time from 60 to 59.
                    // About 59 seconds later time reaches 0, the label resets, the view is
                    // re-enabled, and time returns to 60 for the next request.
                    time--;
                    if(time>0){
                        tvGetCodeInLogin.setText("重新发送(" + time + ")");
                        handler.postDelayed(this, 1000);
                    }else{
                        tvGetCodeInLogin.setText("重新获取");
                        tvGetCodeInLogin.setEnabled(true);
                        time = 60;
                    }
                }
            };
            tvGetCodeInLogin.setEnabled(false);
            // A new Handler is created for each countdown. onDestroy clears its pending runnable
            // so the label is not updated after the activity is gone.
            handler = new Handler();
            handler.postDelayed(runnable, 0);
        }
    }

    @Override
    public void onValidationSucceeded() {
        mPresenter.login();
    }

    @Override
    public void showMessage(String msg, int state) {
        // state is ignored; every message is shown as a warning toast.
        ToastUtil.showToast(msg,ToastUtil.PromptType.warning);
    }

    @Override
    public void onError() {
        // Closes the loading dialog that the presenter opened before the request.
        dismissDialog();
    }

    @Override
    public void onSuccess() {
        dismissDialog();
    }

    @Override
    public void loadingData(HttpResult data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }
}
