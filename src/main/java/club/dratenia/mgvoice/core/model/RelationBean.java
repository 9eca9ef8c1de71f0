/*
 * Records the relation between user_id and rel_uid: friend, follow, fan and the two block
 * directions. It travels as a Parcelable, and update lets a fresh answer overwrite the flags while
 * the two ids set by init stay the same.
 */
package club.dratenia.mgvoice.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RelationBean implements Parcelable {
    public String user_id;
    public String rel_uid;
    public boolean is_black;
    //是否被拉黑
    public boolean is_blacked;

    public boolean is_friend;//是否为好友
    public boolean is_follow;//是否已关注
    public boolean is_fan;//是否为粉丝
    /**
     * Maps the block flags to a stats label. is_black gives "blacklist" whatever is_blacked is;
     * is_blacked alone gives "beBlacklist"; with neither flag set the result is "followLimit".
     */
    public String getStatResult(){
        String result = "followLimit";
        if (is_blacked && !is_black) {
            result = "beBlacklist";
        } else if (is_black) {
            result = "blacklist";
        }
        return result;
    }
    public void init(String userId, String relUid){
        user_id = userId;
        rel_uid = relUid;
    }
    /**
     * Copies only the five flags; user_id and rel_uid are left unchanged.
     */
    public void update(RelationBean bean){
        is_black = bean.is_black;
        is_blacked = bean.is_blacked;
        is_fan = bean.is_fan;
        is_follow = bean.is_follow;
        is_friend = bean.is_friend;
    }

    public RelationBean() {
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the ids, then friend, follow, fan, black and blacked. This differs from
     * the field order and must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.rel_uid);
        dest.writeByte(this.is_friend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_follow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_fan ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_black ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_blacked ? (byte) 1 : (byte) 0);
    }

    public RelationBean(Parcel in) {
        this.user_id = in.readString();
        this.rel_uid = in.readString();
        this.is_friend = in.readByte() != 0;
        this.is_follow = in.readByte() != 0;
        this.is_fan = in.readByte() != 0;
        this.is_black = in.readByte() != 0;
        this.is_blacked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RelationBean> CREATOR = new Parcelable.Creator<RelationBean>() {
        @Override
        public RelationBean createFromParcel(Parcel source) {
            return new RelationBean(source);
        }

        @Override
        public RelationBean[] newArray(int size) {
            return new RelationBean[size];
        }
    };
}
