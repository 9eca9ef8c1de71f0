/*
 * Holds one country choice, with its flag icon, dial code, names and short code. Gson fills it
 * from its JSON keys, and it is parcelable so it can be passed between screens.
 */
package club.dratenia.mgvoice.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class CountryCode implements Parcelable {
    @com.google.gson.annotations.SerializedName("icon")
    public String icon;

    /**
     * The dial code comes from the nationcode key.
     */
    @com.google.gson.annotations.SerializedName("nationcode")
    public String code;

    @com.google.gson.annotations.SerializedName("country")
    public String name;

    /**
     * The display name comes from intl_country, while name comes from country.
     */
    @com.google.gson.annotations.SerializedName("intl_country")
    public String showName;

    @com.google.gson.annotations.SerializedName("id")
    public int id;

    @com.google.gson.annotations.SerializedName("short_for")
    public String shortCode;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor, and id is written as an int between
     * the strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.showName);
        dest.writeInt(this.id);
        dest.writeString(this.shortCode);
    }

    public CountryCode() {
    }

    /**
     * Reads fields in the order written; any change must be made on both sides together.
     */
    public CountryCode(Parcel in) {
        this.icon = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.showName = in.readString();
        this.id = in.readInt();
        this.shortCode = in.readString();
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel source) {
            return new CountryCode(source);
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };
}
