/*
 * Builds a single Gson at construction with a user-bound IMBaseMessage deserializer, an IMData
 * adapter and an exclusion strategy, then exposes it through the gson field.
 */
package app.chat.message

import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMData
import club.dratenia.mgvoice.m_message.parser.IMDataAdapter
import club.dratenia.mgvoice.m_message.parser.MessageDeserializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import qsbk.app.chat.common.utils.gson.ExcludeAnnotatedFieldStrategy

class MessageGsonFactory(userId: String) {
    val gson: Gson

    init {
        val builder = GsonBuilder()
        // The userId is fixed here, so another user needs a new factory.
        builder.registerTypeAdapter(IMBaseMessage::class.java, MessageDeserializer(userId))
        builder.registerTypeAdapter(IMData::class.java, IMDataAdapter())
        builder.setExclusionStrategies(ExcludeAnnotatedFieldStrategy.INSTANCE)
        gson = builder.create()
    }
}
