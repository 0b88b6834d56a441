/*
 * Wraps the Retrofit HomeService so callers get observables ready to use. The constructor builds
 * the underlying service once from ApiModule. Each method forwards the raw paramJson string,
 * applies RxSchedulers.io_main, and adds a map step that only logs the result and passes it on
 * unchanged. Because HomeApi implements HomeService itself, it can be used wherever the plain
 * interface is expected.
 */
package com.cylero.yjfq.app.main.data.home;

import com.cylero.yjfq.app.main.api.ApiModule;
import com.cylero.yjfq.app.main.bean.BannerBean;
import com.cylero.yjfq.app.main.bean.PartnersPageBean;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.rxjava.RxSchedulers;
import com.cylero.yjfq.lib.base.util.JsonUtil;
import com.cylero.yjfq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.http.Field;

public class HomeApi implements HomeService {

    /**
     * Created once per HomeApi, so every call uses the base URL that was in effect at
     * construction.
     */
    private HomeService homeService;

    public HomeApi() {
        homeService = ApiModule.getHomeService( );
    }

    //获取合作方集合
    @Override
    public Observable<HttpResult<PartnersPageBean>> getPartners(@Field("paramJson") String rawData) {
        // compose comes before map, so the logging step runs downstream of the scheduler switch
        // that io_main sets up.
        return homeService.getPartners( rawData )
                .compose( RxSchedulers.<HttpResult<PartnersPageBean>>io_main( ) ).map( new Function<HttpResult<PartnersPageBean>, HttpResult<PartnersPageBean>>() {
                    @Override
                    public HttpResult<PartnersPageBean> apply(@NonNull HttpResult<PartnersPageBean> partnersPageBeanHttpResult) throws Exception {
                        // This map is an identity step used only for logging; an exception thrown
                        // while building the log text reaches the subscriber as an error.
                        LogUtil.e( "获取合作方集合 : getPartners -> "+ JsonUtil.parseBeanToJson(partnersPageBeanHttpResult.toString( )) );
                        return partnersPageBeanHttpResult;
                    }
                } );
    }

    //获取Banner图
    @Override
    public Observable<HttpResult<List<BannerBean>>> getBanners(@Field("paramJson") String rawData) {
        // Same pattern as getPartners, but the payload is the banner list wrapped in HttpResult.
        return homeService.getBanners( rawData )
                .compose( RxSchedulers.<HttpResult<List<BannerBean>>>io_main( ) ).map( new Function<HttpResult<List<BannerBean>>, HttpResult<List<BannerBean>>>() {
                    @Override
                    public HttpResult<List<BannerBean>> apply(@NonNull HttpResult<List<BannerBean>> bannerBeansHttpResult) throws Exception {
                        LogUtil.e( "获取轮播图集合 : getBanners -> "+ JsonUtil.parseBeanToJson(bannerBeansHttpResult.toString( )) );
                        return bannerBeansHttpResult;
                    }
                } );
    }


    //插入申请日志
    @Override
    public Observable<HttpResult<String>> insertApplyLog(@Field(value = "paramJson") String rawData) {
        // Same pattern again; here the result payload is a plain string.
        return homeService.insertApplyLog( rawData )
                .compose( RxSchedulers.<HttpResult<String>>io_main() ).map( new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> stringHttpResult) throws Exception {
                        LogUtil.e( "插入申请日志 : insertApplyLog -> "+ JsonUtil.parseBeanToJson(stringHttpResult.toString( )) );
                        return stringHttpResult;
                    }
                } );
    }
}
