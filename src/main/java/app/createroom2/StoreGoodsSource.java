package app.createroom2;

import app.room.api.RetrofitClients;

import kotlin.jvm.functions.Function0;

public final class StoreGoodsSource implements Function0 {
    @Override
    public final Object invoke() {
        // Applies the schedulers to the store goods request
        return RetrofitClients.getRoomApi().getStoreGoods()
                .r(nw.a_2.c)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
