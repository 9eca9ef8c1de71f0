package room.message

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage

/**
 * One step of the room socket's message chain: interceptors[index - 1] gets this chain, and
 * proceed hands the message to the next interceptor, or back out when none is left.
 */
class MessageChain(@JvmField val message: BaseRoomMessage, val index: Int, val interceptors: List<MessageFactory>) {

    fun proceed(message: BaseRoomMessage): BaseRoomMessage? {
        if (index >= interceptors.size) {
            return message
        }
        return interceptors[index].createMessage(MessageChain(message, index + 1, interceptors))
    }
}
