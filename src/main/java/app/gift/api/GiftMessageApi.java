/*
 * Retrofit service that posts a gift message body as a map and emits the server's GiftMessageBean
 * through an RxJava Observable.
 */
package app.gift.api;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;

import retrofit2.http.POST;

import java.util.Map;

public interface GiftMessageApi {
    @POST("/gift/im/send")
    io.reactivex.Observable<GiftMessageBean> sendGiftIm(@retrofit2.http.Body Map<String, Object> body);

    @POST("/gift/dial/send")
    io.reactivex.Observable<GiftMessageBean> sendGiftDial(@retrofit2.http.Body Map<String, Object> body);
}
