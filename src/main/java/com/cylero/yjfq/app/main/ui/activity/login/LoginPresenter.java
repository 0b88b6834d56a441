/*
 * Turns login-screen input into JSON request bodies for LoginApi and handles the results. Each
 * request reads field text through the view, opens the loading dialog, subscribes an
 * HttpSubscriber and registers its disposable with mRxManager. A successful login saves the user's
 * id and phone and closes the activity.
 */
package com.cylero.yjfq.app.main.ui.activity.login;

import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.app.main.bean.LoginBean;
import com.cylero.yjfq.app.main.data.login.LoginApi;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.components.okhttp.HttpObserver;
import com.cylero.yjfq.lib.base.ui.base.BasePresenter;
import com.cylero.yjfq.lib.base.ui.base.HttpSubscriber;
import com.cylero.yjfq.lib.base.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面Presenter层
 */

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter{


    public LoginApi mLoginApi;

    public LoginPresenter() {
        super();
        mLoginApi = new LoginApi();
    }
    /**
     * 登录
     */
    @Override
    public void login() {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            // replaceAll(" +", "") drops every run of spaces, so "123 4567 8901" becomes
            // "12345678901". Login sends the result as phone_num and the code as newCode.
            jsonObject.put("phone_num", mView.getTextZ(R.id.et_phone_in_login).toString().replaceAll(" +",""));
            jsonObject.put("newCode", mView.getTextZ(R.id.et_verificationCode_in_login).toString().replaceAll(" +",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mActivity.showLoadDialog();
        HttpSubscriber<LoginBean> subscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<LoginBean>() {
            @Override
            public void onSuccess(HttpResult<LoginBean> o) {
                // Stores the returned id under cust_no and phoneno under phone before finishing
                // the activity.
                CommonUtil.set2SP("cust_no",o.getData().getId());
                CommonUtil.set2SP("phone",o.getData().getPhoneno());
                mActivity.finish();
            }

        });
        mLoginApi.login(jsonObject.toString()).subscribe(subscriber);
        mRxManager.add(subscriber.getDisposable());
    }


    /**
     * 获取手机验证码
     */
    @Override
    public void getPhoneCode() {
        // Nothing is sent unless the phone number passes the view's check. The countdown starts
        // before the request is made, so it runs whatever the response turns out to be.
        if(mView.checkSingleParam()){
            JSONObject jsonObject = null;
            mView.timing();
            try {
                jsonObject = new JSONObject();
                // This endpoint takes the key phoneNum, while login uses phone_num.
                jsonObject.put("phoneNum", mView.getTextZ(R.id.et_phone_in_login).toString().replaceAll(" +",""));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mActivity.showLoadDialog();
            HttpSubscriber<String> subscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<String>() {

                @Override
                public void onSuccess(HttpResult<String> o) {
                }
            });
            mLoginApi.getPhoneCode(jsonObject.toString()).subscribe(subscriber);
            mRxManager.add(subscriber.getDisposable());
        }
    }
}
