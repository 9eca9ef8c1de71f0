/*
 * Loads the lucky draw config for the dialog and routes the outcome to caller callbacks. A result
 * counts as success only when it is successful and carries non-null data.
 */
package app.room.award

import app.common.withHttpResultContext
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.model.LuckyDrawConfigModel
import app.room.api.getLuckyDrawConfig

suspend fun LuckyDrawDialogFragment.fetchLuckyDrawInfo(
    beforeRequest: (() -> Unit)? = null,
    onSuccess: ((LuckyDrawConfigModel) -> Unit),
    onError: ((CoroutineHttpResult<LuckyDrawConfigModel>) -> Unit)? = null,
) {
    beforeRequest?.invoke()
    // Before onSuccess runs, the model is stored on the fragment's config, so the callback and
    // later code see the same config. On failure the whole result goes to the optional onError.
    withHttpResultContext(
        block = { getLuckyDrawConfig() }
    ).also {
        if (it.isSuccessFulAndDataNotNull()) {
            val model = it.data!!
            this@fetchLuckyDrawInfo.config = model
            onSuccess.invoke(model)
        } else {
            onError?.invoke(it)
        }
    }
}
