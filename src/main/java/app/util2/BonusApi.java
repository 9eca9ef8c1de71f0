/*
 * Retrofit endpoint that posts a bonus delivery as a suspend-style call.
 */
package app.util2;

import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface BonusApi {

    @POST("/bonus/delivery")
    Object postBonusDelivery(Continuation<Object> c);
}
