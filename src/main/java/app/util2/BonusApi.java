package app.util2;

import http.PostRequest;

import coroutines.Continuation;

public interface BonusApi {

    /**
     * This call sends no parameters, and its untyped result arrives through the Continuation.
     */
    @PostRequest("/bonus/delivery")
    Object postBonusDelivery(Continuation<Object> c);
}
