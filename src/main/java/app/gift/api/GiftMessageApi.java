package app.gift.api;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;

import f00.o_2;

import java.util.Map;

/**
 * Both send calls take a free-form map and return GiftMessageBean results.
 */
public interface GiftMessageApi {
    @o_2("/gift/im/send")
    io.reactivex.Observable<GiftMessageBean> sendGiftIm(@f00.a_2 Map<String, Object> body);

    @o_2("/gift/dial/send")
    io.reactivex.Observable<GiftMessageBean> sendGiftDial(@f00.a_2 Map<String, Object> body);
}
