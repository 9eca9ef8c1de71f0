package club.dratenia.mgvoice.m_room.model.message;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * 语音频道常见消息类型
 */
@Keep
public abstract class RoomCommonMessage extends BaseRoomMessage implements IChatProcess {

    /**
     * 用来描述显示的文本内容，需要解析的地方在实现时候完成
     */
    public abstract CharSequence getMessageShowContent(Context ctx);
}
