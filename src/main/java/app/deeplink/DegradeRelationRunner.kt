/*
 * Suspend function object taking a CoroutineScope that runs the given relation request with path.
 * On success it reports the deeplink stat for uri and posts a success toast to the main thread;
 * otherwise it logs the error message.
 */
package app.deeplink

import android.net.Uri

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.stat.StatDeeplinkHelp

import kotlinx.coroutines.CoroutineScope

import logging.Logger

import app.image.EventBus

import app.util3.ResIdToastRunnable

/**
 * 执行关系请求，成功时上报 deeplink 统计并提示操作成功
 */
class DegradeRelationRunner(
    private val block: suspend (String) -> CoroutineHttpResult<*>,
    private val path: String,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the request runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = block.invoke(path)
        if (result.successFul) {
            StatDeeplinkHelp.handleDeeplinkStatEvent(uri)
            EventBus.runOnMainThread(ResIdToastRunnable(R.string.operation_success))
        } else Logger.error(result.errMsg)
    }
}
