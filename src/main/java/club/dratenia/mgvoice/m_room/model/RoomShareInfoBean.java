/*
 * Carries a room's share details (name, url, icon, content, a limit on how many users may share,
 * and a list of allowed show ids) and flattens them into an Android Parcel and back. writeToParcel
 * and the Parcel constructor must keep the same field order, because Parcel reads are positional.
 * CREATOR sends unparcelling through that constructor.
 */
package club.dratenia.mgvoice.m_room.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.KeyAnnotation;

import java.util.ArrayList;

/**
 * Room中的分享信息
 */
@KeyAnnotation(key = "share_info")
public class RoomShareInfoBean implements Parcelable {

    public String name;
    public String url;
    public String icon;
    public String content;
    //限制分享的人数
    public int share_user_limit;
    //限制分享的用户show id
    public ArrayList<String> show_id_limit;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.icon);
        dest.writeString(this.content);
        dest.writeInt(this.share_user_limit);
        dest.writeList(this.show_id_limit);
    }

    public RoomShareInfoBean() {
    }

    public RoomShareInfoBean(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.icon = in.readString();
        this.content = in.readString();
        this.share_user_limit = in.readInt();
        // A fresh list is always created before readList fills it, so show_id_limit is never null
        // after unparcelling.
        this.show_id_limit = new ArrayList<String>();
        in.readList(this.show_id_limit, null);
    }

    public static final Parcelable.Creator<RoomShareInfoBean> CREATOR = new Parcelable.Creator<RoomShareInfoBean>() {
        @Override
        public RoomShareInfoBean createFromParcel(Parcel source) {
            return new RoomShareInfoBean(source);
        }

        @Override
        public RoomShareInfoBean[] newArray(int size) {
            return new RoomShareInfoBean[size];
        }
    };
}
