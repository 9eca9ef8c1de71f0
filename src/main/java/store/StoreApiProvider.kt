package store

import app.net.ApiManager

/** Creates the store's Retrofit service once, on the app's shared Retrofit. */
object StoreApiProvider {

    private val api: StoreApi by lazy { ApiManager.retrofit.create(StoreApi::class.java) }

    @JvmStatic
    fun storeApi(): StoreApi = api
}
