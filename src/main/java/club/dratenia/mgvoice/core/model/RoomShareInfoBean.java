/*
 * Carries a room's share data: name, link, icon, text, a user limit and a list of id strings. It
 * is passed between components as a Parcelable, and the write and read order must match.
 */
package club.dratenia.mgvoice.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.KeyAnnotation;

import java.util.ArrayList;

@KeyAnnotation(key = "share_info")
public class RoomShareInfoBean implements Parcelable {
    public String name;
    public String url;
    public String icon;
    public String content;
    public int share_user_limit;
    public ArrayList<String> show_id_limit;

    public RoomShareInfoBean() {
    }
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

    public RoomShareInfoBean(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.icon = in.readString();
        this.content = in.readString();
        this.share_user_limit = in.readInt();
        // A new list is made before readList, so a bean read from a parcel never has a null
        // show_id_limit. A null class loader is enough here because the list holds only strings,
        // which Parcel handles itself.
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
