/*
 * Model for a romantic box, mapped from JSON with title, status text, introduction, mark, gift,
 * rules, status code and an optional BannerItem; RomanticBoxModel$$Parcelable writes and reads the
 * same fields for Parcel transport. As a BannerItemInterface it reports a fixed id and priority,
 * and it takes its picture, title and deeplink from the nested banner. Ordering against other
 * banner items goes through BannerItemComparators.comparePriority.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.model.BannerItem;
import club.dratenia.mgvoice.core.model.BannerItemComparators;
import club.dratenia.mgvoice.core.model.BannerItemInterface;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

@Keep
public class RomanticBoxModel implements BannerItemInterface {
    /**
     * The final string fields start empty in the constructor, but Gson and the Parcel reader still
     * overwrite them by reflection.
     */
    public final String title;
    @SerializedName("status_desc")
    public final String statusDesc;
    public final String introduction;
    public final String mark;
    @SerializedName("romantic_gift")
    public GiftResBean romanticGift;
    public List<String> rules;
    public int status;
    public BannerItem banner;
    @NonNull
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "romantic";

    public RomanticBoxModel() {
        this.title = "";
        this.statusDesc = "";
        this.introduction = "";
        this.mark = "";
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getStatusDesc() {
        return this.statusDesc;
    }

    public final int getStatus() {
        return this.status;
    }

    /**
     * Status 3 is the only status value this class interprets.
     */
    public final boolean isOffline() {
        return this.status == 3;
    }

    /**
     * A null or whitespace-only title makes the box invalid, and so does status 3; for example,
     * title "Box" with status 3 is invalid, and with status 1 it is valid.
     */
    public final boolean isValid() {
        boolean blank;
        if (this.title == null || StringsKt.isBlank(this.title)) {
            blank = true;
        } else {
            blank = false;
        }

        return !blank && !this.isOffline();
    }

    public final GiftResBean getRomanticGift() {
        return this.romanticGift;
    }

    public final String getIntroduction() {
        return this.introduction;
    }

    public final String getMark() {
        return this.mark;
    }

    public final List<String> getRules() {
        return this.rules;
    }

    public final BannerItem getBanner() {
        return this.banner;
    }

    /**
     * Delegates to Object, so it prints the class name and hash, not the field values.
     */
    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    @NonNull
    @Override
    public String getId() {
        return "romantic_box";
    }

    /**
     * Falls back to an empty string when there is no banner or the banner has no picture URL;
     * getBannerTitle below does the same.
     */
    @NonNull
    @Override
    public String getPicUrl() {
        BannerItem banner = this.banner;
        String picUrl;
        if (banner != null && (picUrl = banner.getPic_url()) != null) {
            return picUrl;
        } else {
            return "";
        }
    }

    @NonNull
    @Override
    public String getBannerTitle() {
        BannerItem banner = this.banner;
        String bannerTitle;
        if (banner != null && (bannerTitle = banner.getTitle()) != null) {
            return bannerTitle;
        } else {
            return "";
        }
    }

    /**
     * Unlike the picture and title, the deeplink stays null when there is no banner.
     */
    @Nullable
    @Override
    public String getDeeplink() {
        BannerItem banner = this.banner;
        return banner != null ? banner.getDeeplink() : null;
    }

    /**
     * This constant 50 is what comparePriority sees for every instance when it orders banner
     * items.
     */
    @Override
    public int getPriority() {
        return 50;
    }

    @Override
    public int compareTo(BannerItemInterface other) {
        return BannerItemComparators.comparePriority(this, other);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
