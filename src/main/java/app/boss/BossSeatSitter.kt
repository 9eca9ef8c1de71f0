/*
 * Runs boss-seat HTTP calls through withHttpContext and hands any non-null result to the caller's
 * callback on the main dispatcher. The two entry points differ in their request and error
 * handling: one fetches seat info with EmptyHttpErrorHandler, the other sits down and routes
 * failures through BossSeatSitDownErrorHandler.
 */
package app.boss

import app.common.withHttpContext
import app.room.api.getBossSeatInfo
import app.room.api.bossSeatSitDown
import app.room.api.EmptyHttpErrorHandler
import app.room.api.ErrorConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BossSeatSitter {

    /**
     * Requests seat info only, not a sit-down; a null result from withHttpContext skips the
     * callback.
     */
    suspend fun sitDown(
        roomId: String,
        callback: BossSeatRefreshCallback?,
    ) {
        withHttpContext(
            { getBossSeatInfo(roomId) },
            EmptyHttpErrorHandler()
        )?.let { seatInfoModel ->
            callback?.let {
                withContext(Dispatchers.Main) {
                    it.invoke(seatInfoModel)
                }
            }
        }
    }

    /**
     * 请求坐下；失败时交给错误回调，成功时在主线程通知回调
     */
    suspend fun sitDownWithCallback(
        roomId: String,
        callback: BossSeatModelCallback?,
        errorCallback: BossSeatErrorCallback?,
    ) {
        val errorHandler = BossSeatSitDownErrorHandler(errorCallback)
        
        withHttpContext(
            { bossSeatSitDown(roomId) },
            ErrorConsumer(errorHandler)
        )?.let { seatInfoModel ->
            callback?.let {
                // The callback runs on Main, not the request dispatcher.
                withContext(Dispatchers.Main) {
                    it.invoke(seatInfoModel)
                }
            }
        }
    }
}
