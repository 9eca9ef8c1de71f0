/*
 * Runs after an image has been prepared for a room chat. It sends an image chat frame over the
 * room's websocket, built from the big image URL and the image size. It then records a send-image
 * stat with the room id and host id.
 */
package room.message

import app.common.RoomCache
import okio.ByteString.Companion.encodeUtf8
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.message.RoomImageBean
import club.dratenia.mgvoice.m_room.websocket.BackData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import room.message.codec.RoomMessageParser

class ImageSentHandler(
  val ref: Ref.ObjectRef<String?>, val manager: RoomSocketClient, text: String?, pk_id: Int,pk_type:Int
) : Function1<ImageInfo, Unit> {

  override fun invoke(value: ImageInfo): Unit {
    // Code 2 is the frame type (t) of an image chat.
    val ObjectRef =  BackData(RoomImageBean.createImageChat(value.bigImageUrl, value.width, value.height), 2, ref.element.orEmpty())
    val wsClient = manager.webSocket
    // With no open socket the frame is not sent, but the stat below is still recorded.
    if (wsClient != null) {
      val json = RoomMessageParser.gson.toJson(ObjectRef)
      wsClient.send(json.encodeUtf8())
    }
    val builder = HashMap<String, Any?>()
    with(builder) {
      put("torririx_roomId_var", manager.roomId)
      val set = RoomCache.rooms
      // When the room is not in RoomCache, the host id is recorded as an empty string.
      put(
        "torririx_hostId_var",
        (RoomCache.getRoom(manager.roomId) ?: "")
      )
      SalamStatManager.getInstance().statEvent("torririx_sendImage", this)
    }
  }
}
