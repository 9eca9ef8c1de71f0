/*
 * Holds the current user's standing in a room: role string, collected flag, a retained-time value
 * and super-admin info. Role checks compare the role against fixed strings. Parcelable support
 * writes and reads the four fields in one fixed order.
 */
package club.dratenia.mgvoice.m_room.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.SuperAdminInfo;

import app.image.StringFormatter;

@Keep
public class UserInRoomInfo implements Parcelable {
    public String role;
    public boolean is_collected;
    public long black_retain_time;
    public SuperAdminInfo super_adminer_info;

    /**
     * True for owner, admin or super; member and any other role give false.
     */
    public boolean hasManagerRole() {
        return isOwner() || isManager() || isSuper();
    }

    public boolean isSuper() {
        return StringFormatter.isEqual("super", role);
    }

    public boolean isManager() {
        return StringFormatter.isEqual("admin", role);
    }

    public boolean isOwner() {
        return StringFormatter.isEqual("owner", role);
    }

    /**
     * Only an empty role counts as visitor; a null role does not match.
     */
    public boolean isVisitor() {
        return "".equals(role);
    }

    /**
     * Maps roles to statistics labels: owner to host, admin to manager, member stays member. Any
     * other value, including super or null, gives visitor.
     */
    public String statRole() {
        if ("owner".equals(role)) {
            return "host";
        } else if ("admin".equals(role)) {
            return "manager";
        } else if ("member".equals(role)) {
            return "member";
        }
        return "visitor";
    }



    /**
     * No-arg constructor, used when the object is built without a parcel, including by Gson.
     */
    public UserInRoomInfo() {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes role, flag, time, then admin info. The parcel constructor reads them back in this
        // exact order, so a change here must be mirrored there.
        dest.writeString(this.role);
        dest.writeByte(this.is_collected ? (byte) 1 : (byte) 0);
        dest.writeLong(this.black_retain_time);
        dest.writeParcelable(this.super_adminer_info, flags);
    }

    public UserInRoomInfo(Parcel in) {
        this.role = in.readString();
        // The flag travels as one byte, and any nonzero byte reads back as true.
        this.is_collected = in.readByte() != 0;
        this.black_retain_time = in.readLong();
        // Uses the SuperAdminInfo class loader so that class can be found while reading the
        // parcel.
        this.super_adminer_info = in.readParcelable(SuperAdminInfo.class.getClassLoader());
    }

    /**
     * The framework uses CREATOR to rebuild instances from a parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<UserInRoomInfo> CREATOR = new Parcelable.Creator<UserInRoomInfo>() {
        @Override
        public UserInRoomInfo createFromParcel(Parcel source) {
            return new UserInRoomInfo(source);
        }

        @Override
        public UserInRoomInfo[] newArray(int size) {
            return new UserInRoomInfo[size];
        }
    };
}
