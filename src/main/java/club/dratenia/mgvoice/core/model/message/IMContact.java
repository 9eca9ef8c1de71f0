/*
 * Holds one conversation entry: the contact, the time and local id of the last message, and
 * per-session display flags. Instances are built from a user id, from a chat message, or from a
 * Parcel. They are then updated in place: updateMessageInfo or copyMessageInfo refresh the
 * last-message fields, and updateSessionInfo refreshes the flags. Identity is the contact id
 * alone, so two entries for the same contact are equal whatever their other fields hold. A Parcel
 * round trip carries seven of the nine fields, and isShowRead and lastReadMsgId come back as FALSE
 * and null.
 */
package club.dratenia.mgvoice.core.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.UserSessionBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are public and also reachable through getters and setters. The session flags are boxed so
 * that null can mark session info not yet loaded, which lackSessionInfo checks.
 */
@Keep
public final class IMContact implements Parcelable {
    /**
     * Sole key for equals and hashCode.
     */
    public String contactId;
    public long timeMs;
    public String lastMessageLocalId;
    public String sessionType;
    public Boolean isShowSend;
    public Integer sortWeight;
    public Boolean isShowUserPage;
    public Boolean isShowRead;
    public String lastReadMsgId;

    public IMContact(
            final String contactId,
            final long timeMs,
            final String lastMessageLocalId,
            final String sessionType,
            final Boolean isShowSend,
            final Integer sortWeight,
            final Boolean isShowUserPage,
            final Boolean isShowRead,
            final String lastReadMsgId) {
        this.contactId = contactId;
        this.timeMs = timeMs;
        this.lastMessageLocalId = lastMessageLocalId;
        this.sessionType = sessionType;
        this.isShowSend = isShowSend;
        this.sortWeight = sortWeight;
        this.isShowUserPage = isShowUserPage;
        this.isShowRead = isShowRead;
        this.lastReadMsgId = lastReadMsgId;
    }

    /**
     * Each set bit in mask swaps one argument for a fixed default: 16 sets isShowSend to TRUE, 32
     * sets sortWeight to 0, 64 sets isShowUserPage to TRUE, 128 sets isShowRead to FALSE and 256
     * sets lastReadMsgId to null. The marker is not read.
     */
    public IMContact(
            final String contactId,
            final long timeMs,
            final String lastMessageLocalId,
            final String sessionType,
            final Boolean isShowSend,
            final Integer sortWeight,
            final Boolean isShowUserPage,
            final Boolean isShowRead,
            final String lastReadMsgId,
            int mask,
            DefaultConstructorMarker marker) {
        this(
                contactId, timeMs, lastMessageLocalId, sessionType,
                (mask & 16) != 0 ? Boolean.TRUE : isShowSend, // 默认可以发送
                (mask & 32) != 0 ? Integer.valueOf(0) : sortWeight,   // 排序
                (mask & 64) != 0 ? Boolean.TRUE : isShowUserPage, // 默认可以查看用户信息
                (mask & 128) != 0 ? Boolean.FALSE : isShowRead,  // 默认不显示已读状态
                (mask & 256) != 0 ? null : lastReadMsgId // 默认没有已读 id
        );
    }

    public IMContact(final Parcel parcel) {
        // Reads fields in exactly the order writeToParcel writes them, and changing one side alone
        // shifts every later read. isShowRead and lastReadMsgId are not in the parcel, so they are
        // reset here.
        this(
                readStringOrEmpty(parcel),
                parcel.readLong(),
                readStringOrEmpty(parcel),
                readStringOrEmpty(parcel),
                readBoolean(parcel), // 是否可以发送
                readInteger(parcel),   // 排序
                readBoolean(parcel), // 是否可以查看用户信息
                Boolean.FALSE,   // 默认不显示已读状态
                null
        );
    }

    // a missing string is read as ""
    private static String readStringOrEmpty(final Parcel parcel) {
        String value = parcel.readString();
        return value != null ? value : "";
    }

    /**
     * A null written by writeValue reads back as null, and any non-Boolean also becomes null, so
     * an unloaded flag stays null across the round trip.
     */
    private static Boolean readBoolean(final Parcel parcel) {
        Object value = parcel.readValue(boolean.class.getClassLoader());
        return value instanceof Boolean ? (Boolean) value : null;
    }

    private static Integer readInteger(final Parcel parcel) {
        Object value = parcel.readValue(int.class.getClassLoader());
        return value instanceof Integer ? (Integer) value : null;
    }

    public IMContact(final String myUserId) {
        // Mask 384 is bits 128 and 256, so isShowRead becomes FALSE and lastReadMsgId null. The
        // rest is given directly: a "single" entry with timeMs 0, an empty last message id, send
        // and user-page flags true and weight 0.
        this(myUserId, 0L, "", "single", true, 0, true, null, null, 384, null);
    }


    /**
     * Parcelable requires a public static field named CREATOR, and here it holds an instance of
     * the nested class of the same name.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<IMContact> {
        public CREATOR() {}

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public IMContact[] newArray(final int size) {
            return new IMContact[size];
        }

        @Override
        public IMContact createFromParcel(final Parcel parcel) {
            return new IMContact(parcel);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(contactId);
        parcel.writeLong(timeMs);
        parcel.writeString(lastMessageLocalId);
        parcel.writeString(sessionType);
        parcel.writeValue(isShowSend);
        parcel.writeValue(sortWeight);
        parcel.writeValue(isShowUserPage);
    }

    public IMContact(final String myUserId, final IMChatMessage message) {
        // Mask 496 sets bits 16 through 256, so all five null arguments are replaced: send and
        // user-page TRUE, sort weight 0, read state FALSE, no read id. An entry built this way
        // therefore reports lackSessionInfo false until updateSessionInfo overwrites the flags.
        this(message.toContactId(myUserId), message.getTimeMs(), message.getLocalId(), message.getSessionType(),
                null, null, null, null, null, 496, null);
    }

    /**
     * True only when sort weight, send flag and user-page flag are all null. isShowRead is not
     * checked.
     */
    public final boolean lackSessionInfo() {
        return sortWeight == null && isShowSend == null && isShowUserPage == null;
    }

    /**
     * Copies only the last-message time and local id. A null argument leaves this entry unchanged.
     */
    public final void copyMessageInfo(final IMContact other) {
        if (other != null) {
            timeMs = other.getTimeMs();
            lastMessageLocalId = other.getLastMessageLocalId();
        }
    }

    public boolean equals(final Object other) {
        return this == other || (other instanceof IMContact && Intrinsics.areEqual(contactId, ((IMContact) other).contactId));
    }

    public int hashCode() {
        return contactId.hashCode();
    }

    /**
     * Overwrites four flags with whatever the bean holds and leaves lastReadMsgId untouched. A
     * null bean is ignored.
     */
    public final void updateSessionInfo(final UserSessionBean sessionBean) {
        if (sessionBean != null) {
            sortWeight = sessionBean.sort_weight;
            isShowSend = sessionBean.is_show_send;
            isShowUserPage = sessionBean.is_show_user_page;
            isShowRead = sessionBean.is_show_read;
        }
    }

    /**
     * Same effect as copyMessageInfo, but taken from a message, and unlike that method it does not
     * check for null.
     */
    public final void updateMessageInfo(final IMChatMessage message) {
        timeMs = message.getTimeMs();
        lastMessageLocalId = message.getLocalId();
    }

    public final void setTimeMs(final long value) {
        timeMs = value;
    }

    public final void setLastMessageLocalId(final String value) {
        lastMessageLocalId = value;
    }

    public final String getContactId() {
        return contactId;
    }

    public final void setContactId(final String value) {
        contactId = value;
    }

    public final long getTimeMs() {
        return timeMs;
    }

    public final String getLastMessageLocalId() {
        return lastMessageLocalId;
    }

    public final String getSessionType() {
        return sessionType;
    }

    public final void setSessionType(final String value) {
        sessionType = value;
    }

    public final Boolean isShowSend() {
        return isShowSend;
    }

    public final void setShowSend(final Boolean value) {
        isShowSend = value;
    }

    public final Integer getSortWeight() {
        return sortWeight;
    }

    public final void setSortWeight(final Integer value) {
        sortWeight = value;
    }

    public final Boolean isShowUserPage() {
        return isShowUserPage;
    }

    public final void setShowUserPage(final Boolean value) {
        isShowUserPage = value;
    }

    public final Boolean isShowRead() {
        return isShowRead;
    }

    public final void setShowRead(final Boolean value) {
        isShowRead = value;
    }

    public final String getLastReadMsgId() {
        return lastReadMsgId;
    }

    public final void setLastReadMsgId(final String value) {
        lastReadMsgId = value;
    }
}
