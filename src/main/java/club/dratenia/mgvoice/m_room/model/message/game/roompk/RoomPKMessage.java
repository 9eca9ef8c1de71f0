/*
 * Holds a room message whose payload is a RoomPK, serialized by Gson under the short key "c".
 */
package club.dratenia.mgvoice.m_room.model.message.game.roompk;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK;

public final class RoomPKMessage extends BaseRoomMessage {

  /**
   * Gson reads and writes this field under the JSON key "c", not "content".
   */
  @SerializedName("c")
  private RoomPK content;

  public final RoomPK getContent() {
    return content;
  }

  public final void setContent(RoomPK content) {
    this.content = content;
  }
}
