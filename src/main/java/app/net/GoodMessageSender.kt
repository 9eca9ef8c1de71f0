/*
 * Makes goods requests and, when a response carries imdata, sends a matching chat message to the
 * contact through IMDataManager. sendAskGoodMessage wraps askGoodCoroutine, and
 * sendGoodSendMessage wraps sendGoodToRequest, each inside withHttpResultContext. Both then build
 * an IMChatMessage from the current user to contactId with a different type code, mark it state 1,
 * and send it. Each returns the wrapped result, whether or not a message went out.
 */
@file:JvmName("GoodMessageSender")

package app.net

import app.common.withHttpResultContext
import app.util3.ServerClock
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.message.IMChatMessage

suspend fun sendAskGoodMessage(goodsId: Int, skuId: Int, contactId: String) =
    withHttpResultContext {
        askGoodCoroutine(
            askFrom = contactId,
            goodsId = goodsId,
            skuId = skuId,
        )
    }.apply {
        // No message is sent when the result has no data or no imdata, but the result is still
        // returned.
        data?.let {
            it.imdata?.let { imdata ->
                val id = UserCenterManager.getId()
                val message = IMChatMessage(
                    202, id,
                    id, contactId, "single",
                    ServerClock.HOLDER.instance.elapsedMillis
                )
                message.data = imdata
                // The local key combines contact id, sender id, a fresh clock reading and the
                // imdata hash.
                message.localId = IMChatMessage.buildHashKey(
                    message.contactId,
                    id,
                    ServerClock.HOLDER.instance.elapsedMillis.toString(),
                    imdata.hashCode().toString()
                )
                message.state = 1
                IMDataManager.sendMessage(message)
            }
        }
    }

suspend fun sendGoodSendMessage(
    goodsId: Int,
    skuId: Int,
    contactId: String
) = withHttpResultContext {
    // Send type 1 with null askRecordId, so the ask record and IM client fields are left out of
    // the request.
    sendGoodToRequest(goodsId, skuId, contactId, 1, null, null)
}.apply {
    data?.let {
        it.imdata?.let { imdata ->
            val id = UserCenterManager.getId()
            val message = IMChatMessage(
                201, id,
                id, contactId, "single",
                ServerClock.HOLDER.instance.elapsedMillis
            )
            message.data = imdata
            message.localId = IMChatMessage.buildHashKey(
                message.contactId,
                id,
                ServerClock.HOLDER.instance.elapsedMillis.toString(),
                imdata.hashCode().toString()
            )
            message.state = 1
            IMDataManager.sendMessage(message)
        }
    }
}
