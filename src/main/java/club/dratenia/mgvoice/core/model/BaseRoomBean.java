package club.dratenia.mgvoice.core.model;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.chat.view.UiUtilsKt;
import app.common.resource.ResourceHelper;
import app.util3.FestivalCrystalManager;

import club.dratenia.mgvoice.R;

import app.log.LogFormat;

import java.util.List;

import app.image.DpConverter;

@Keep
public class BaseRoomBean implements Parcelable {

    /**
     * Values of logo that pick the list icon in setLogoDrawable. PERSON_IN_MIC has no case there,
     * so it shows no icon.
     */
    private static final int ICON_TURNTABLE = 1;    //转盘
    private static final int ICON_GIFT = 2;         //多人收礼
    private static final int ICON_MIC = 3;          //多人麦位
    private static final int ICON_COLLECT = 4;
    public static final int PERSON_IN_MIC = 5;      //当前麦位上多少人
    public static final int ICON_CRYSTAL_BLUE = 6;      //水晶爆炸
    public static final int ICON_CRYSTAL_GREEN = 7;
    public static final int ICON_CRYSTAL_VIOLET = 8;
    private static final int ICON_ROOM_PK = 9;//pk
    public static final int ICON_LUDO_PLUS = 10;  //Ludo Plus

    public String id = "";
    public String nick = "";
    private String icon = "";
    public String country = "";
    public String country_icon = "";
    public String tag = "";
    public int active_count;
    public String announce_title = "";
    public String creator_id = "";
    public BaseFamilyBean family;
    public List<InterestedUser> interest_person;
    public ReportInfo report_info;
    public int logo = 0;
    @com.google.gson.annotations.SerializedName("small_icon")
    private String smallIcon = "";

    @com.google.gson.annotations.SerializedName("room_lock")
    public int roomLock = 0;

    @com.google.gson.annotations.SerializedName("room_lock_auto_enter")
    public int roomLockAutoEnter = 0;


    @com.google.gson.annotations.SerializedName("is_collect")
    public boolean isCollected = false;

    @com.google.gson.annotations.SerializedName("is_visit")
    public boolean isVisited = false;

    @com.google.gson.annotations.SerializedName("is_join")
    public boolean isJoined = false;

    public boolean isGridType = false;
    public boolean isCardType = false;
    public boolean isItemTitleType = false;
    public String itemTitle = "";

    @com.google.gson.annotations.SerializedName("country_badge")
    public CountryBadge countryBadge;

    public String show_id;

    public boolean shouldStat = true;

    @com.google.gson.annotations.SerializedName("invite_room_tag")
    public String inviteRoomTag = "";

    /**
     * Locked when roomLock is exactly 1.
     */
    public boolean isRoomLocked() {
        return roomLock == 1;
    }

    /**
     * True only when the room is locked and auto-enter is also 1.
     */
    public boolean isRoomUnLockedForMe() {
        return roomLock == 1 && roomLockAutoEnter == 1;
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans are equal when their ids match. Any other type falls back to identity.
        if (obj instanceof BaseRoomBean) {
            return id != null && id.equals(((BaseRoomBean) obj).id);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public String getCountryBadgePic() {
        return countryBadge != null ? countryBadge.pic : null;
    }

    /**
     * Without a badge the size defaults to 44x16 dp in pixels. With a badge, its stored width and
     * height are used as they are.
     */
    public int getCountryBadgeWidth() {
        return countryBadge != null ? countryBadge.width : DpConverter.dpToPx(44.0F);
    }

    public int getCountryBadgeHeight() {
        return countryBadge != null ? countryBadge.height : DpConverter.dpToPx(16.0F);
    }

    /**
     * 针对大图
     */
    public String getRealIconUrl() {
        return icon;
    }

    /**
     * Prefers the small icon when it is non-empty, otherwise the full icon. getRealIconUrl always
     * returns the full one.
     */
    public String getIcon() {
        return !TextUtils.isEmpty(smallIcon) ? smallIcon : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public CharSequence showIdWithPrefix() {
        return LogFormat.format("ID:", show_id);
    }

    /**
     * A logo value with no case leaves the drawable null, which clears any previous compound
     * drawable.
     */
    public void setLogoDrawable(TextView icon) {
        Drawable logoDrawable = null;
        if (icon == null) {
            return;
        }
        Resources resources = icon.getResources();
        switch (logo) {
            case ICON_COLLECT:
                logoDrawable = resources.getDrawable(R.drawable.ic_room_list_heart);
                break;
            case ICON_GIFT:
                logoDrawable = resources.getDrawable(R.drawable.ic_room_list_gift);
                break;
            case ICON_MIC:
                logoDrawable = resources.getDrawable(R.drawable.ic_room_list_mic);
                break;
            case ICON_TURNTABLE:
                logoDrawable = resources.getDrawable(R.drawable.ic_room_list_circle);
                break;
            case ICON_ROOM_PK:
                logoDrawable = resources.getDrawable(R.drawable.ic_room_list_pk);
                break;
            case ICON_CRYSTAL_BLUE:
            case ICON_CRYSTAL_GREEN:
            case ICON_CRYSTAL_VIOLET:
                int resId = 0;
                // Crystal icons switch to the festival set while FestivalCrystalManager.isFestival
                // is on.
                if (FestivalCrystalManager.isFestival) {
                    if (logo == ICON_CRYSTAL_BLUE) {
                        resId = R.drawable.ic_explode_msg_item_crystal_award_step_1_gebj;
                    } else if (logo == ICON_CRYSTAL_GREEN) {
                        resId = R.drawable.ic_explode_msg_item_crystal_award_step_2_gebj;
                    } else if (logo == ICON_CRYSTAL_VIOLET) {
                        resId = R.drawable.ic_explode_msg_item_crystal_award_step_3_gebj;
                    }
                } else {
                    if (logo == ICON_CRYSTAL_BLUE) {
                        resId = R.drawable.ic_explode_room_list_crystal_blue;
                    } else if (logo == ICON_CRYSTAL_GREEN) {
                        resId = R.drawable.ic_explode_room_list_crystal_green;
                    } else if (logo == ICON_CRYSTAL_VIOLET) {
                        resId = R.drawable.ic_explode_room_list_crystal_violet;
                    }
                }
                // 0 means no crystal resource was chosen, so the drawable stays null.
                if (0 != resId) {
                    logoDrawable = ResourceHelper.getDrawable(resId);
                }
                break;
            case ICON_LUDO_PLUS:
                logoDrawable = resources.getDrawable(R.drawable.ic_ludo_plus);
                break;
        }

        // In RTL locales the icon goes on the left, otherwise on the right, so it trails the text
        // in both.
        if (UiUtilsKt.isRtlLocale(this)) {
            icon.setCompoundDrawablesWithIntrinsicBounds(logoDrawable, null, null, null);
        } else {
            icon.setCompoundDrawablesWithIntrinsicBounds(null, null, logoDrawable, null);
        }

    }

    /**
     * 确认房间全部信息
     */
    public void update(FullRoomBean bean) {
        id = bean.id;
        show_id = bean.show_id;
        nick = bean.nick;
        icon = bean.getIcon();
        smallIcon = bean.getSmallIcon();
        country = bean.country;
        country_icon = bean.country_icon;
        tag = bean.tag;
        active_count = bean.active_count;
        announce_title = bean.announce_title;
        creator_id = bean.creator_id;
        family = bean.family;
        roomLock = bean.roomLock;
        roomLockAutoEnter = bean.roomLockAutoEnter;
        isCollected = bean.isCollected;
        isVisited = bean.isVisited;
        isJoined = bean.isJoined;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nick);
        dest.writeString(this.icon);
        dest.writeString(this.smallIcon);
        dest.writeString(this.country);
        dest.writeString(this.country_icon);
        dest.writeString(this.tag);
        dest.writeString(this.show_id);
        dest.writeInt(this.active_count);
        dest.writeString(this.announce_title);
        dest.writeString(this.creator_id);
        dest.writeInt(this.roomLock);
        dest.writeInt(this.roomLockAutoEnter);
        // Booleans travel as one byte each: 1 for true, 0 for false.
        dest.writeByte(this.isCollected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVisited ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isJoined ? (byte) 1 : (byte) 0);
        // Of the badge, only country and pic are written, so width and height read back as 0.
        dest.writeParcelable(this.countryBadge, flags);
    }

    public BaseRoomBean() {
    }

    public BaseRoomBean(Parcel in) {
        this.id = in.readString();
        this.nick = in.readString();
        this.icon = in.readString();
        this.smallIcon = in.readString();
        this.country = in.readString();
        this.country_icon = in.readString();
        this.tag = in.readString();
        this.show_id = in.readString();
        this.active_count = in.readInt();
        this.announce_title = in.readString();
        this.creator_id = in.readString();
        this.roomLock = in.readInt();
        this.roomLockAutoEnter = in.readInt();
        this.isCollected = in.readByte() != 0;
        this.isVisited = in.readByte() != 0;
        this.isJoined = in.readByte() != 0;
        // Uses this class's loader so the nested CountryBadge type can be resolved.
        this.countryBadge = in.readParcelable(BaseRoomBean.class.getClassLoader());
    }

    public static final Creator<BaseRoomBean> CREATOR = new Creator<BaseRoomBean>() {
        @Override
        public BaseRoomBean createFromParcel(Parcel source) {
            return new BaseRoomBean(source);
        }

        @Override
        public BaseRoomBean[] newArray(int size) {
            return new BaseRoomBean[size];
        }
    };

    /**
     * Reporting data for the room. distribute_level defaults to "-1".
     */
    public static class ReportInfo implements Parcelable {

        public static final String DISTRIBUTE_LEVEL_DEFALUT = "-1";

        public String distribute_level = DISTRIBUTE_LEVEL_DEFALUT;
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.distribute_level);
        }

        public ReportInfo() {
        }

        public ReportInfo(Parcel in) {
            this.distribute_level = in.readString();
        }

        public static final Creator<ReportInfo> CREATOR = new Creator<ReportInfo>() {
            @Override
            public ReportInfo createFromParcel(Parcel source) {
                return new ReportInfo(source);
            }

            @Override
            public ReportInfo[] newArray(int size) {
                return new ReportInfo[size];
            }
        };
    }

    public static class CountryBadge implements Parcelable {

        @com.google.gson.annotations.SerializedName("country")
        public String country;

        @com.google.gson.annotations.SerializedName("pic")
        public String pic;

        public int width;

        public int height;

        public CountryBadge() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.country);
            dest.writeString(this.pic);
        }

        public CountryBadge(Parcel in) {
            this.country = in.readString();
            this.pic = in.readString();
        }

        public static final Creator<CountryBadge> CREATOR = new Creator<CountryBadge>() {
            @Override
            public CountryBadge createFromParcel(Parcel source) {
                return new CountryBadge(source);
            }

            @Override
            public CountryBadge[] newArray(int size) {
                return new CountryBadge[size];
            }
        };
    }
}
