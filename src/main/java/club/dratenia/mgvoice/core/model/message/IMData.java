/*
 * Base payload for IM messages: an integer data type plus two server switches. One decides whether
 * a message opens a conversation, the other whether it raises the unread count. Both switches
 * start at 1, and a null switch also counts as 1, so only an explicit other value such as 0 turns
 * the behavior off.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public class IMData {
    @SerializedName("_data_type")
    @qsbk.app.chat.common.utils.gson.GsonExclude
    public int dataType;

    /**
     * 用于消息未读数动态配置，0-不增加未读数 1-增加未读数
     */
    @SerializedName("is_incr_unread")
    public Integer isIncrUnread;

    /**
     * 用于会话动态配置，0-不展示会话 1-展示会话
     */
    @SerializedName("is_create_session")
    public Integer isCreateSession;

    public IMData(int data_type) {
        this.dataType = data_type;
        //默认，都是 1
        this.isIncrUnread = 1;
        this.isCreateSession = 1;
    }

    /**
     * Bit 1 of mask swaps data_type for Integer.MAX_VALUE, the same value the no-argument
     * constructor uses.
     */
    public IMData(int data_type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Integer.MAX_VALUE : data_type);
    }

    public IMData() {
        this(Integer.MAX_VALUE);
    }

    public final int getDataType() {
        return dataType;
    }

    public final void setDataType(int value) {
        dataType = value;
    }

    /**
     * 是否需要创建会话
     */
    public boolean needCreateSession(){
        // Example: null gives true, 1 gives true, and 0 or 2 give false.
        return (isCreateSession != null && isCreateSession == 1) || isCreateSession == null;
    }

    /**
     * 是否需要添未读数
     */
    public boolean needAddUnreadNum(){
        return (isIncrUnread != null && isIncrUnread == 1) || isIncrUnread == null;
    }

    /**
     * 是否需要创建会话并增加未读数
     */
    public boolean needCreateSessionAndUnread(){
        // Both switches must allow it, so is_create_session 0 gives false even when is_incr_unread
        // is 1.
        return needCreateSession() && needAddUnreadNum();
    }

    public final Integer isIncrUnread() {
        return isIncrUnread;
    }

    public final void setIncrUnread(Integer incrUnread) {
        isIncrUnread = incrUnread;
    }

    public final Integer isCreateSession() {
        return isCreateSession;
    }

    public final void setCreateSession(Integer createSession) {
        isCreateSession = createSession;
    }

    /**
     * Default of no push id and no report, and subclasses can override both.
     */
    public String reportPushId(){
        return null;
    }

    public boolean isNeedReportPushMessage(){
        return false;
    }
}
