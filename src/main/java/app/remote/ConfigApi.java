/*
 * Retrofit endpoints for global config, the splash cover, and the anniversary gift list and
 * collection, each written as a suspend-style call that takes a Continuation and returns Object.
 */
package app.remote;

import club.dratenia.mgvoice.core.model.ConfigModel;
import club.dratenia.mgvoice.core.model.RspAnniversaryGift;
import club.dratenia.mgvoice.splash.ad.SplashAd;

import retrofit2.http.GET;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface ConfigApi {

    @GET("config/global")
    Object getGlobalConfig(Continuation<? super ConfigModel> c);

    @GET("config/cover")
    Object getSplashAd(Continuation<? super SplashAd> c);

    @POST("anniversary/gift/collect")
    Object collectAnniversaryGift(Continuation<Object> c);

    //纪念日校验
    @GET("anniversary/gift/list")
    Object getAnniversaryGiftList(Continuation<? super RspAnniversaryGift> c);
}
