package app.gift.client

import app.gift.api.GiftApi
import app.net.ApiManager

private val lazyGiftApi: GiftApi by lazy { ApiManager.retrofit.create(GiftApi::class.java) }

/**
 * The gift service on the app's Retrofit, created on first use and shared.
 */
fun getGiftApi(): GiftApi = lazyGiftApi
