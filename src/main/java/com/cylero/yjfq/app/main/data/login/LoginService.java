package com.cylero.yjfq.app.main.data.login;

import com.cylero.yjfq.app.main.bean.LoginBean;
import com.cylero.yjfq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录ApiService
 */
public interface LoginService {
    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("Login.spring")
    Observable<HttpResult<LoginBean>> login(@Field("paramJson") String paramJson);

    /**
     * 获取手机验证码
     */
    @FormUrlEncoded
    @POST("GetPhoneCode.spring")
    Observable<HttpResult<String>> getPhoneCode(@Field("paramJson") String paramJson);
}
