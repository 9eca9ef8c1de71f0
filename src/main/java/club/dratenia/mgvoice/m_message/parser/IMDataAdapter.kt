/*
 * Converts the data payload of a message to and from its concrete IMData subclass, keyed by an
 * integer type code. getDataClass is the one table both directions use: deserialize reads the code
 * from the _data_type entry and hands the object to the Gson context for the mapped class, while
 * serialize looks up the object's dataType. A payload whose code has no entry is wrapped in
 * IMDataUnknown as raw JSON text and parsed back from that text on serialization, so unknown
 * content survives a read and write cycle.
 */
package club.dratenia.mgvoice.m_message.parser

import club.dratenia.mgvoice.m_message.message.IMAskGoodInfo
import club.dratenia.mgvoice.m_message.message.IMChatGift
import club.dratenia.mgvoice.m_message.message.IMCommonInviteInfo
import club.dratenia.mgvoice.m_message.message.IMCpCertificateInfo
import club.dratenia.mgvoice.m_message.message.IMCpInviteInfo
import club.dratenia.mgvoice.m_message.message.IMCpTips
import club.dratenia.mgvoice.m_message.message.IMCreateAgencyInviteInfo
import club.dratenia.mgvoice.m_message.message.IMData
import club.dratenia.mgvoice.m_message.message.IMExplodeCrystalNotice
import club.dratenia.mgvoice.m_message.message.IMGoodSendInfo
import club.dratenia.mgvoice.m_message.message.IMImage
import club.dratenia.mgvoice.m_message.message.IMOfficialCue
import club.dratenia.mgvoice.m_message.message.IMOfficialText
import club.dratenia.mgvoice.m_message.message.IMOfficialText2
import club.dratenia.mgvoice.m_message.message.IMOfficialTextBigImage
import club.dratenia.mgvoice.m_message.message.IMOfficialTextLittleImage
import club.dratenia.mgvoice.m_message.message.IMOvoContent
import club.dratenia.mgvoice.m_message.message.IMPKInviteInfo
import club.dratenia.mgvoice.m_message.message.IMPartyInfo
import club.dratenia.mgvoice.m_message.message.IMReadInfo
import club.dratenia.mgvoice.m_message.message.IMSysContent
import club.dratenia.mgvoice.m_message.message.IMTemplateActivityRankReward
import club.dratenia.mgvoice.m_message.message.IMText
import club.dratenia.mgvoice.m_message.message.IMUserCard
import club.dratenia.mgvoice.m_message.message.IMVideo
import club.dratenia.mgvoice.m_message.message.IMVoice

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException

import app.crashreport.CrashReporter
import app.error.MessageException
import club.dratenia.mgvoice.m_message.message.IMDataUnknown
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.lang.reflect.Type
import chat.message.ImSessionHolder

import java.io.IOException
import java.io.StringReader

/**
 * gson:类型适配器, 自定义IMData的序列化与反序列化方式
 */
class IMDataAdapter : JsonDeserializer<IMData>, JsonSerializer<IMData> {
    companion object {
        @JvmStatic
        fun getDataClass(type: Int): Class<*>? {
            return when (type) {
                1 -> IMText::class.java
                2 -> IMImage::class.java
                3 -> IMVoice::class.java
                4 -> IMVideo::class.java
                /**
                 * 群系统消息(小灰条)
                 */
                5 -> IMSysContent::class.java
                6 -> IMOvoContent::class.java

                /**
                 * custom message type
                 */
                100 -> IMOfficialText::class.java
                101 -> IMOfficialTextLittleImage::class.java
                102 -> IMOfficialTextBigImage::class.java
                104 -> IMReadInfo::class.java
                105 -> IMUserCard::class.java
                106 -> IMOfficialCue::class.java
                /**
                 * business message type
                 */
                201 -> IMGoodSendInfo::class.java
                202 -> IMAskGoodInfo::class.java
                203 -> IMOfficialText2::class.java
                204 -> IMChatGift::class.java
                205 -> IMPartyInfo::class.java
                206 -> IMCpInviteInfo::class.java
                207 -> IMCpTips::class.java
                208 -> IMCpCertificateInfo::class.java
                209 -> IMCreateAgencyInviteInfo::class.java
                212 -> IMCommonInviteInfo::class.java
                213 -> IMPKInviteInfo::class.java
                214 -> IMExplodeCrystalNotice::class.java
                215 -> IMTemplateActivityRankReward::class.java
                else -> null
            }
        }
    }

    /**
     * Reads the _data_type entry that MessageDeserializer copies from the outer message type into
     * data. A missing entry or an unmapped type is not an error. The whole object is kept as text
     * in IMDataUnknown so it can be written back unchanged.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): IMData? {
        val jsonObject = json.getAsJsonObject()
        val jsonElement = jsonObject.get("_data_type")
        // A JSON null here, which MessageDeserializer writes when the outer message has no type,
        // is handled like a missing entry and goes to the IMDataUnknown fallback.
        if (null != jsonElement && !jsonElement.isJsonNull) {
            val dataClass = getDataClass(jsonElement.getAsInt())
            if (null != dataClass) {
                // With a known type but no context there is nothing to delegate to, so null comes
                // back instead of the IMDataUnknown fallback.
                if (null == context) {
                    return null
                }
                // A known type whose payload fails to deserialize is reported with its full JSON
                // and yields null, not the fallback. The exception does not escape, so one bad
                // payload does not abort the enclosing parse.
                // The type is set from _data_type: the message Gson skips that field, and a class
                // without a no-argument constructor is made without running IMData's.
                return try {
                    context.deserialize<IMData>(jsonObject, dataClass)?.apply { dataType = jsonElement.asInt }
                } catch (e: Exception) {
                    try {
                        ImSessionHolder.session?.reportError(MessageException(jsonObject.toString()))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    CrashReporter.reportCrash(e)
                    null
                }
            }
        }
        // Reached when _data_type is absent, JSON null, or mapped to no class. For example,
        // _data_type 210 gives an IMDataUnknown whose text is the whole object, including the
        // _data_type entry itself.
        return IMDataUnknown(jsonObject.toString())
    }

    override fun serialize(src: IMData, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        // Unknown payloads skip the type table and are rebuilt only from their stored text, so the
        // output is the JSON that was read, not a view of any field on the object.
        if (src is IMDataUnknown) {
            val reader = StringReader(src.rawData)
            return try {
                val readerJson = JsonReader(reader)
                val element = JsonParser.parseReader(readerJson)
                // check is complete
                if (element !is JsonNull && readerJson.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                element
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }
        // dataType must hold a mapped code. deserialize sets it from _data_type, so objects read
        // through this adapter come back to the same class, e.g. dataType 2 is written as IMImage.
        val dataClass = getDataClass(src.dataType)
        if (dataClass == null || context == null) {
            return null
        }
        try {
            // Passing the concrete class as the declared type makes Gson pick the adapter for that
            // subclass, so its own fields are written and not only those declared on IMData.
            val toTree = context.serialize(src, dataClass)
            return toTree
        } catch (e: Throwable) {
            // Any failure, Errors included, is printed and ends as a null tree for this payload
            // rather than failing the enclosing serialization.
            e.printStackTrace()
        }
        return null
    }
}
