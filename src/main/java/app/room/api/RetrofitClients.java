/*
 * Lazily builds and caches the Retrofit instance and the two room API services created from it.
 * getRetrofit registers the room-specific Gson adapters for MiniGameModel and BaseRoomMessage on
 * the shared builder. It then rebuilds the shared Gson before taking ApiManager's Retrofit. The
 * service getters always go through getRetrofit, so the registration happens before any service is
 * created.
 */
package app.room.api;

import app.gson.GsonConverterFactory;
import app.net.ApiManager;
import club.dratenia.mgvoice.core.model.game.MiniGameModel;
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;
import club.dratenia.mgvoice.m_room.room.minigame.MiniGameParser;
import club.dratenia.mgvoice.m_room.room.websocket.parse.RoomMessageGsonAdapter;
import com.google.gson.GsonBuilder;
import retrofit2.Retrofit;

public final class RetrofitClients {
    public static Retrofit retrofit;
    public static RoomApiService roomApi;
    public static RoomApiService2 miscApi;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            ApiManager.getInstance().getClass();
            GsonConverterFactory.INSTANCE.getClass();
            GsonBuilder gsonBuilder = GsonConverterFactory.gsonBuilder;
            gsonBuilder.registerTypeAdapter(MiniGameModel.class, MiniGameParser.INSTANCE);
            gsonBuilder.registerTypeAdapter(BaseRoomMessage.class, new RoomMessageGsonAdapter());
            // The Gson must be rebuilt after registering; a Gson already created from the builder
            // does not pick up adapters added later.
            GsonConverterFactory.gson = gsonBuilder.create();
            // retrofit is assigned last, so on this thread the null check only passes once the
            // setup above has finished.
            retrofit = ApiManager.getRetrofit();
        }
        return retrofit;
    }

    public static RoomApiService getRoomApi() {
        if (roomApi == null) {
            roomApi = getRetrofit().create(RoomApiService.class);
        }
        return roomApi;
    }

    public static RoomApiService2 getMiscApi() {
        if (miscApi == null) {
            miscApi = getRetrofit().create(RoomApiService2.class);
        }
        return miscApi;
    }
}
