/*
 * Supplies, as a no-argument Kotlin function, the Observable from getMyCreatedRooms: the request
 * is subscribed on the IO scheduler, and results and unsubscription both happen on the Android
 * main thread.
 */
package app.createroom2;

import app.room.api.RetrofitClients;

import kotlin.jvm.functions.Function0;

public final class StoreGoodsSource implements Function0<io.reactivex.Observable<club.dratenia.mgvoice.core.model.MyCreatedRoomBean>> {
    @Override
    public final io.reactivex.Observable<club.dratenia.mgvoice.core.model.MyCreatedRoomBean> invoke() {
        // Applies the schedulers to the request for the rooms the user created
        return RetrofitClients.getRoomApi().getMyCreatedRooms()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
