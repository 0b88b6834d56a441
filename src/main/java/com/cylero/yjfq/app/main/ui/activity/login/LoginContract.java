/*
 * Pairs the login view and presenter: the presenter sends code and login requests, and the view
 * checks the phone and runs the countdown.
 */
package com.cylero.yjfq.app.main.ui.activity.login;

import com.cylero.yjfq.lib.base.ui.base.IPresenter;
import com.cylero.yjfq.lib.base.ui.base.IView;

/**
 * 登录契约类
 */

public class LoginContract {

    interface View extends IView{
        boolean checkSingleParam();
        void timing();
    }
    interface Presenter extends IPresenter<View> {
        void login();

        void getPhoneCode();
    }
}
