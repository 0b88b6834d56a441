/*
 * Declares the home screen's form-encoded POST endpoints relative to the base URL. Each endpoint
 * sends a single paramJson field carrying rawData and returns the reply wrapped in HttpResult.
 */
package com.cylero.yjfq.app.main.data.home;

import com.cylero.yjfq.app.main.bean.BannerBean;
import com.cylero.yjfq.app.main.bean.PartnersPageBean;
import com.cylero.yjfq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeService {

    //获取合作方集合
    @POST("GetIndexList.spring")
    @FormUrlEncoded
    Observable<HttpResult<PartnersPageBean>>getPartners(@Field(value = "paramJson") String rawData);
    //获取轮播图集合
    @POST("GetIndexBanner.spring")
    @FormUrlEncoded
    Observable<HttpResult<List<BannerBean>>>getBanners(@Field(value = "paramJson") String rawData);

    //插入申请日志
    @POST("InsertApplyLog.spring")
    @FormUrlEncoded
    Observable<HttpResult<String>>insertApplyLog(@Field(value = "paramJson") String rawData);

}
