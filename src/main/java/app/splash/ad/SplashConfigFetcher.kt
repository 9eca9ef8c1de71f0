/*
 * Reads ApiHolder.service while holding ApiHolder's lock, then requests the splash ad config.
 */
package app.splash.ad

import app.remote.ApiHolder

/**
 * 拉取开屏配置
 */
class SplashConfigFetcher(
) {
    suspend fun fetch(): Any? {
        val api = synchronized(ApiHolder) { ApiHolder.service }
        return api.getSplashAd()
    }
}
