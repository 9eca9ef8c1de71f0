/*
 * Holds one user's relation, role, mic state, card background type, paired-user info and
 * supporters, filled by Gson from the JSON keys named in the annotations. It is also passed
 * between Android components as a Parcelable. Only relation, role and the two mic flags travel
 * through the parcel. The Parcel constructor reads them in the same order writeToParcel writes
 * them, and CREATOR routes parcel reads to that constructor. After a parcel round trip, user,
 * cpUser, cpInfo and the supporter fields come back null or 0, and userCardShowBgType comes back 0
 * from its initializer.
 */
package club.dratenia.mgvoice.m_room.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCpInfo;
import club.dratenia.mgvoice.core.model.RelationBean;
import club.dratenia.mgvoice.core.model.SupporterBean;

import java.util.List;

public class UserRelationInfo implements Parcelable {
    public RelationBean relation;
    public String role;
    public User user;

    @SerializedName("is_on_mike")
    public boolean isOnMic;

    @SerializedName("is_closed")
    public boolean isMicClosed;

    @SerializedName("show_bg_type")
    public int userCardShowBgType = 0;


    @SerializedName("cp_user")
    public User cpUser;

    @SerializedName("cp_info")
    public UserCpInfo cpInfo;

    @SerializedName("supporter_list")
    public List<SupporterBean> supporterList;

    @SerializedName("supporter_count")
    public long supporterCount;


    /**
     * Reads a parcelable, then a string, then two bytes, which is exactly the order writeToParcel
     * uses, so any field added to one side must be added at the same position on the other.
     */
    public UserRelationInfo(Parcel in) {
        relation = in.readParcelable(RelationBean.class.getClassLoader());
        role = in.readString();
        // Each boolean is stored as one byte, and any nonzero byte reads back as true.
        isOnMic = in.readByte() != 0;
        isMicClosed = in.readByte() != 0;
    }


    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // The uid prefix appears only when relation is set, so a summary that starts with role
        // means relation was null.
        if (relation != null) {
            sb.append("uid=").append(relation.user_id).append(",");
        }
        sb.append("role=").append(role)
                .append("，isOnMic=").append(isOnMic)
                .append("，isMicClosed=").append(isMicClosed)
                .append("cpInfo=").append(cpInfo);
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this write order in step with the Parcel constructor, which reads relation, role,
        // isOnMic and isMicClosed in this sequence.
        dest.writeParcelable(relation, flags);
        dest.writeString(role);
        dest.writeByte((byte) (isOnMic ? 1 : 0));
        dest.writeByte((byte) (isMicClosed ? 1 : 0));
    }

    public static final Creator<UserRelationInfo> CREATOR = new Creator<UserRelationInfo>() {
        @Override
        public UserRelationInfo createFromParcel(Parcel in) {
            return new UserRelationInfo(in);
        }

        @Override
        public UserRelationInfo[] newArray(int size) {
            return new UserRelationInfo[size];
        }
    };
}
