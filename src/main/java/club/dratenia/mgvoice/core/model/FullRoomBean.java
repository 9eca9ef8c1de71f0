/*
 * Holds the full state of a voice room on top of the base room fields: notice text, theme, guest
 * permissions, member fee, greeting, seat count and lock settings. It moves between components as
 * a Parcelable, and writeToParcel and the Parcel constructor must handle the fields in the same
 * order, each starting with the base class part. update copies a newer bean's fields into this
 * instance in place. getFee and getRoomLockExpireTime turn the fee and the lock expiry into
 * coloured text for display.
 */
package club.dratenia.mgvoice.core.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Keep;

import app.annotation.KeyAnnotation;
import app.common.context.MillisDateFormatter;
import app.image.StringFormatter;
import app.text.DrawableSpan;
import app.text.SafeSpannableBuilder;

import club.dratenia.mgvoice.R;

import java.util.ArrayList;
import java.util.List;

import color.ColorResolver;

@Keep
@KeyAnnotation(key = "room")
public class FullRoomBean extends BaseRoomBean implements Parcelable{
    //房间公告
    public String announce_content = "";

    public RoomTheme theme;

    public boolean is_tourist_on_mike;//游客，是否允许上dou位
    public boolean is_tourist_send_word;//游客，是否允许发文字
    public boolean is_tourist_send_pic;//游客，是否允许发表情

    //个人付费房间费用
    public int gold_cost_for_member = -1;
    //是否需要设置费用
    public boolean need_set_gold_cost_for_member = false;
    public String reward_for_member;

    //进房欢迎语
    public String greet_txt = "";
    public long greet_txt_id = 0;
    /**
     * Stays 5 unless a server or parcel value replaces it.
     */
    public int quantity_of_mike = 5;
    public boolean can_set_quantity_of_mike = false;
    public List<MikeNumItemBean> mike_num_settings;
    public int gameRoomThemeType = -1;

    /**
     * Builds the localized gold name in brackets, shown as the coin icon, followed by the amount
     * in yellow. For a fee of 50 the text is the bracketed prefix plus " 50": the icon span covers
     * the prefix and the colour span covers " 50".
     */
    public SpannableStringBuilder getFee(Context context) {
        SafeSpannableBuilder safeSpannableBuilder = new SafeSpannableBuilder();
        String texPrefix = "[" + context.getResources().getString(R.string.gold) + "]";
        safeSpannableBuilder.append(texPrefix);
        // start marks where the prefix ends, so the icon span covers 0 to start and the colour
        // span covers start to the end, leading space included.
        int start = safeSpannableBuilder.length();
        safeSpannableBuilder.append(" " + gold_cost_for_member);
        safeSpannableBuilder.setSpan(
                new DrawableSpan(ColorResolver.DrawableResolver.getDrawable(context, R.drawable.ic_gift_coin)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        safeSpannableBuilder.setSpan(
                new ForegroundColorSpan(ColorResolver.getColor(context, R.color.common_text_yellow80_color)), start, safeSpannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return safeSpannableBuilder;
    }
    //成员人数
    public int members_total = 0;
    //房间加锁的有效期过期时间（秒时间戳，为-1时，表示永不过期，需要展示永不过期字符串）
    public long room_lock_expire_at = 0;
    //房间加锁的密码
    public String room_lock_password = "";
    //房间加锁时，是否允许成员免密码进入
    public int room_lock_free_pw_for_member = 0;

    public FullRoomBean() {
        super();
    }

    /**
     * Reads the base part first, then each field in exactly the order writeToParcel wrote them;
     * one byte per boolean, where any non-zero byte means true.
     */
    public FullRoomBean(Parcel in) {
        super(in);
        announce_content = in.readString();
        theme = in.readParcelable(RoomTheme.class.getClassLoader());
        is_tourist_on_mike = in.readByte() != 0;
        is_tourist_send_word = in.readByte() != 0;
        is_tourist_send_pic = in.readByte() != 0;
        gold_cost_for_member = in.readInt();
        greet_txt_id = in.readLong();
        greet_txt = in.readString();
        quantity_of_mike = in.readInt();
        can_set_quantity_of_mike = in.readByte() != 0;
        members_total = in.readInt();
        room_lock_expire_at = in.readLong();
        room_lock_password = in.readString();
        room_lock_free_pw_for_member = in.readInt();
        // The field has no initializer, so a new list is made here before readList, which needs a
        // non-null list to fill.
        if (mike_num_settings == null){
            mike_num_settings = new ArrayList<>();
        }
        in.readList(mike_num_settings, MikeNumItemBean.class.getClassLoader());
    }

    public static final Creator<FullRoomBean> CREATOR = new Creator<FullRoomBean>() {
        @Override
        public FullRoomBean createFromParcel(Parcel in) {
            return new FullRoomBean(in);
        }

        @Override
        public FullRoomBean[] newArray(int size) {
            return new FullRoomBean[size];
        }
    };

    /**
     * Picks the text from room_lock_expire_at: -1 gives the never-expired string, a positive value
     * is a seconds timestamp shown as a date, and 0 or any other negative value gives the
     * buy-to-use hint.
     */
    public SpannableStringBuilder getRoomLockExpireTime(Context context) {
        SafeSpannableBuilder safeSpannableBuilder = new SafeSpannableBuilder();
        String content = "";
        if (room_lock_expire_at == -1) {
            content = context.getString(R.string.never_expired);//永不过期
        } else if (room_lock_expire_at > 0) {
            // The field holds seconds while the formatter takes milliseconds, so a value of 90
            // becomes 90000 before formatting as year/month/day hour:minute.
            String time = MillisDateFormatter.format(room_lock_expire_at * 1000, "yyyy/MM/dd HH:mm");
            content = StringFormatter.format(R.string.expiry_date_desc, time);
        } else {
            content = context.getString(R.string.guide_to_buy_goods);//购买后可用
        }
        safeSpannableBuilder.append(content);
        // Colours the whole text yellow, whichever branch produced it.
        safeSpannableBuilder.setSpan(
                new ForegroundColorSpan(ColorResolver.getColor(context, R.color.common_text_yellow80_color)), 0, safeSpannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return safeSpannableBuilder;
    }

    /**
     * True when either the title inherited from the base bean or the content is non-empty;
     * TextUtils.isEmpty counts both null and "" as empty.
     */
    public boolean hasAnnounce() {
        return !TextUtils.isEmpty(announce_title) || !TextUtils.isEmpty(announce_content);
    }

    /**
     * Only the value 1 allows members in without the password; 0 and any other number mean they
     * need it.
     */
    public boolean isRoomUnLockForMember() {
        return room_lock_free_pw_for_member == 1;
    }

    @Override
    public void update(FullRoomBean bean) {
        // Base fields are copied first, then the fields listed here; mike_num_settings and any
        // other field not named below keep their current values.
        super.update(bean);
        this.announce_content = bean.announce_content;
        this.theme = bean.theme;
        this.is_tourist_on_mike = bean.is_tourist_on_mike;
        this.is_tourist_send_word = bean.is_tourist_send_word;
        this.is_tourist_send_pic = bean.is_tourist_send_pic;
        this.gold_cost_for_member = bean.gold_cost_for_member;
        this.greet_txt_id = bean.greet_txt_id;
        this.greet_txt = bean.greet_txt;
        this.quantity_of_mike = bean.quantity_of_mike;
        this.can_set_quantity_of_mike = bean.can_set_quantity_of_mike;
        this.members_total = bean.members_total;
        this.room_lock_expire_at = bean.room_lock_expire_at;
        this.room_lock_password = bean.room_lock_password;
        this.room_lock_free_pw_for_member = bean.room_lock_free_pw_for_member;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part must come first because the Parcel constructor calls super(in) before
        // reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(announce_content);
        dest.writeParcelable(theme, flags);
        dest.writeByte((byte) (is_tourist_on_mike ? 1 : 0));
        dest.writeByte((byte) (is_tourist_send_word ? 1 : 0));
        dest.writeByte((byte) (is_tourist_send_pic ? 1 : 0));
        dest.writeInt(gold_cost_for_member);
        dest.writeLong(greet_txt_id);
        dest.writeString(greet_txt);
        dest.writeInt(quantity_of_mike);
        dest.writeByte((byte) (can_set_quantity_of_mike ? 1 : 0));
        dest.writeInt(members_total);
        dest.writeLong(room_lock_expire_at);
        dest.writeString(room_lock_password);
        dest.writeInt(room_lock_free_pw_for_member);
        // Written last so it lines up with the final readList in the Parcel constructor.
        dest.writeList(mike_num_settings);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
