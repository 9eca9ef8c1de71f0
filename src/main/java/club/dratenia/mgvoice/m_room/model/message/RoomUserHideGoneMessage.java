package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

/**
 * 隐身用户离开指令
 */
@Keep
public class RoomUserHideGoneMessage extends RoomCommonOnlineUserMessage {
}
