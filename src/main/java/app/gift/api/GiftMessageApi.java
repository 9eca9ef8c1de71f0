package app.gift.api;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;

import retrofit2.http.POST;

import java.util.Map;

/**
 * Both send calls take a free-form map and return GiftMessageBean results.
 */
public interface GiftMessageApi {
    @POST("/gift/im/send")
    qv.g_2<GiftMessageBean> sendGiftIm(@retrofit2.http.Body Map<String, Object> body);

    @POST("/gift/dial/send")
    qv.g_2<GiftMessageBean> sendGiftDial(@retrofit2.http.Body Map<String, Object> body);
}
