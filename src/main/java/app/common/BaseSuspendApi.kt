/*
 * Runs suspend network blocks behind a network check and reports failures as null, through an
 * error callback, or as a CoroutineHttpResult. Each entry point first asks AppContextHolder
 * whether the network is available and returns early if not. A call made on the main looper bumps
 * the shared counter, runs the block on Dispatchers.IO and hands the result back through
 * Dispatchers.Main, while other threads run it in place. Exceptions are converted by
 * ServerException.ErrorConverter.
 */
package app.common

import android.os.Looper
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.net.exception.ServerException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在主线程发起网络请求的次数
var mainThreadRequestCount = 0

/**
 * Any Exception from the block gives null, so to the caller a failure looks the same as a null
 * result.
 */
internal suspend fun <T> invokeSafely(block: suspend () -> T?): T? {
    return try {
        block()
    } catch (e: Exception) {
        null
    }
}

/**
 * On an Exception the converted error goes to errorBlock on the Main dispatcher, and then null is
 * returned.
 */
internal suspend fun <T> invokeWithFallback(
    block: suspend () -> T?,
    errorBlock: (CustomHttpException) -> Unit
): T? {
    try {
        return block()
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            errorBlock(ServerException.ErrorConverter.convert(e))
        }
    }
    return null
}

/**
 * The success result is built first with flag true, and a failure builds a new one carrying the
 * converted code, message and payload plus the original exception.
 */
internal suspend fun <T : Any> invokeForHttpResult(block: suspend () -> T?): CoroutineHttpResult<T> {
    val result = CoroutineHttpResult<T>(true)
    try {
        result.data = block()
        return result
    } catch (e: Exception) {
        val serverException = ServerException.ErrorConverter.convert(e)
        return CoroutineHttpResult(false, null, serverException.code, serverException.message, serverException.payload, e)
    }
}

internal fun incrementRequestCounter() {
    // Post-increment means count holds the value from before this call, so the first main-thread
    // request gives 0.
    val count = mainThreadRequestCount++
    // 日志文本只被构建，不再输出
    "kotlin协程,在主线程做网络请求等操作计数=$count"
}

suspend fun <T : Any> withHttpContext(
    block: suspend () -> T?, errorBlock: (CustomHttpException) -> Unit
): T? {
    // When offline the block never runs, and errorBlock gets code -10010 on Main.
    if (!AppContextHolder.isNetworkAvailable) {
        val exception: CustomHttpException =
            CustomHttpException(ResourceHelper.getString(R.string.notice_network_unavailable), -10010)
        withContext(Dispatchers.Main) {
            errorBlock(ServerException.ErrorConverter.convert(exception))
        }
        return null
    }
    // Only calls on the main looper are counted and moved to IO.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        incrementRequestCounter()
        val result = withContext(Dispatchers.IO) {
            invokeWithFallback(block, errorBlock)
        }
        return withContext(Dispatchers.Main) {
            result
        }
    }

    return invokeWithFallback(block, errorBlock)
}

suspend fun <T : Any> withHttpContext(block: suspend () -> T?): T? {
    if (!AppContextHolder.isNetworkAvailable) {
        return null
    }
    if (Looper.myLooper() == Looper.getMainLooper()) {
        incrementRequestCounter()
        val result = withContext(Dispatchers.IO) {
            invokeSafely(block)
        }
        return withContext(Dispatchers.Main) {
            result
        }
    }
    return invokeSafely(block)
}

internal suspend fun <T : Any> withHttpResultContext(block: suspend () -> T?): CoroutineHttpResult<T> {

    // Offline gives code -1 and no exception, unlike the -10010 passed by the callback variant.
    if (!AppContextHolder.isNetworkAvailable) {
        return CoroutineHttpResult(false, null, -1, ResourceHelper.getString(R.string.notice_network_unavailable), null, null)
    }

    if (Looper.myLooper() == Looper.getMainLooper()) {
        incrementRequestCounter()
        val result = withContext(Dispatchers.IO) {
            invokeForHttpResult(block)
        }
        return withContext(Dispatchers.Main) {
            result
        }
    }
    return invokeForHttpResult(block)
}
