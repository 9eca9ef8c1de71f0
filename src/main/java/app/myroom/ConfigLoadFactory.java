/*
 * Builds an Observable for the user's created rooms from the room API, without subscribing to it.
 */
package app.myroom;

import app.room.api.RetrofitClients;

import kotlin.jvm.functions.Function0;

// Requests the rooms the user created.
public final class ConfigLoadFactory implements Function0<io.reactivex.Observable<club.dratenia.mgvoice.core.model.MyCreatedRoomBean>> {

    @Override
    public io.reactivex.Observable<club.dratenia.mgvoice.core.model.MyCreatedRoomBean> invoke() {
        // The request runs on the IO scheduler, while results and unsubscription happen on the
        // Android main thread.
        return RetrofitClients.getRoomApi().getMyCreatedRooms().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
