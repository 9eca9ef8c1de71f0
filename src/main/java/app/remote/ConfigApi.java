package app.remote;

import club.dratenia.mgvoice.core.model.ConfigModel;
import club.dratenia.mgvoice.core.model.RspAnniversaryGift;
import club.dratenia.mgvoice.splash.ad.SplashAd;

import http.GetRequest;
import http.PostRequest;

import coroutines.Continuation;

/**
 * Config endpoints. Each call's result is delivered through its Continuation argument.
 */
public interface ConfigApi {

    @GetRequest("config/global")
    Object getGlobalConfig(Continuation<? super ConfigModel> c);

    @GetRequest("config/cover")
    Object getSplashAd(Continuation<? super SplashAd> c);

    /**
     * This call sends no parameters, and its result is untyped.
     */
    @PostRequest("anniversary/gift/collect")
    Object collectAnniversaryGift(Continuation<Object> c);

    //纪念日校验
    @GetRequest("anniversary/gift/list")
    Object getAnniversaryGiftList(Continuation<? super RspAnniversaryGift> c);
}
