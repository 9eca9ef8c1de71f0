/*
 * Packs a room id, a timestamp and a system-tips payload into one OvoChatData item. It can then be
 * handled wherever OvoChatData is expected, and it is kept from shrinking by @Keep.
 */
package club.dratenia.mgvoice.core.model.ovo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.QBSysContent;

@Keep
public final class QBOvoSysContent implements OvoChatData {

    private String roomId;

    private Long ts;

    @SerializedName(value = "system_tips")
    private QBSysContent systemTips;

    public QBOvoSysContent(String roomId, Long ts, QBSysContent systemTips) {
        this.roomId = roomId;
        this.ts = ts;
        this.systemTips = systemTips;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    public final QBSysContent getSystemTips() {
        return this.systemTips;
    }

    public final Long getTs() {
        return this.ts;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setSystemTips(QBSysContent systemTips) {
        this.systemTips = systemTips;
    }

    public final void setTs(Long ts) {
        this.ts = ts;
    }
}
