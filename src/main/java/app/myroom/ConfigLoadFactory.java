package app.myroom;

import app.room.api.RetrofitClients;

import kotlin.jvm.functions.Function0;

// Requests the room config from the API.
public final class ConfigLoadFactory implements Function0 {

    @Override
    public Object invoke() {
        // Each call builds a new request; nothing is kept between calls.
        return RetrofitClients.getInstance().getRoomConfig().r(nw.a_2.c).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
