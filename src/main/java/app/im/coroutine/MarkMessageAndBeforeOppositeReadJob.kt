package app.im.coroutine

import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMReadInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A read receipt (ReadReceiptProcessor): the other side of contactId read up to readInfo's time,
 * so my sent messages of that conversation up to then are marked opposite-read, in the loaded
 * conversation and in the store.
 */
class MarkMessageAndBeforeOppositeReadJob(
    private val manager: IMManager,
    private val readInfo: IMReadInfo,
    private val contactId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val readTs = readInfo.readTs ?: return
        val liveData = manager.messageLiveData[contactId] ?: return
        val buffer = liveData.value ?: return
        val read = buffer.messages.filter { it.isFromMe && it.isSent() && it.timeMs <= readTs }
        if (read.isEmpty()) return
        read.forEach { it.markOppositeRead() }
        liveData.postValue(buffer)
        withContext(Dispatchers.IO) {
            read.forEach { manager.database?.messageDao?.saveMessage(it) }
        }
    }
}
