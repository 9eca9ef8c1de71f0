package club.dratenia.mgvoice.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

/**
 * One member of a user's supporter list: the user and the coins they gave. The supporter list is
 * shown in the room rank rows, which need no rank number for it.
 */
@Keep
public class SupporterBean implements Parcelable, IUserRankBean {

    public User user;
    public String total_coin;

    public SupporterBean() {
    }

    protected SupporterBean(Parcel in) {
        user = in.readParcelable(User.class.getClassLoader());
        total_coin = in.readString();
    }

    public User getUser() {
        return user;
    }

    public String getTotalCoin() {
        return total_coin;
    }

    @Override
    public User getRankUser() {
        return user;
    }

    @Override
    public String getRankNumber() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getRankCount() {
        return total_coin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeString(total_coin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SupporterBean> CREATOR = new Creator<SupporterBean>() {
        @Override
        public SupporterBean createFromParcel(Parcel in) {
            return new SupporterBean(in);
        }

        @Override
        public SupporterBean[] newArray(int size) {
            return new SupporterBean[size];
        }
    };
}
