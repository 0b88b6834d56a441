/*
 * Implements the login service by delegating each call to the service instance from ApiModule and
 * decorating the returned Observable. Both methods apply the RxSchedulers.io_main() transformer
 * and add a map step that logs the result as JSON. That map returns its input unchanged, so
 * callers receive the same HttpResult the service emits.
 */
package com.cylero.yjfq.app.main.data.login;

import com.cylero.yjfq.app.main.api.ApiModule;
import com.cylero.yjfq.app.main.bean.LoginBean;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.rxjava.RxSchedulers;
import com.cylero.yjfq.lib.base.util.JsonUtil;
import com.cylero.yjfq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;
import retrofit2.http.Query;

/**
 * 用户登录接口实现类
 */

public class LoginApi implements LoginService {

    /**
     * Obtained once when a LoginApi is constructed; every call below goes through this instance.
     */
    private LoginService mLoginService = ApiModule.getLoginService();

    /**
     * 登录
     */
    @Override
    public Observable<HttpResult<LoginBean>> login(@Query("paramJson") String paramJson) {
        return mLoginService.login(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<HttpResult<LoginBean>, HttpResult<LoginBean>>() {
                    @Override
                    public HttpResult<LoginBean> apply(@NonNull HttpResult<LoginBean> loginBeanHttpResult) throws Exception {
                        // Logging only: the map returns its input as is, so dropping this step
                        // changes nothing downstream.
                        LogUtil.e("登录 : login -> " +  JsonUtil.parseBeanToJson(loginBeanHttpResult.toString()));
                        return loginBeanHttpResult;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> getPhoneCode(@Field("paramJson") String paramJson) {
        return mLoginService.getPhoneCode(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> stringHttpResult) throws Exception {
                        // Same pass-through logging as in login, labelled for the phone-code
                        // request.
                        LogUtil.e("获取手机验证码 : getPhoneCode -> " +  JsonUtil.parseBeanToJson(stringHttpResult.toString()));
                        return stringHttpResult;
                    }
                });
    }
}
