/*
 * Holds one text in Arabic and in English, read from the JSON keys ar and en.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LangContentBean {
    @SerializedName("ar")
    public String arContent;
    @SerializedName("en")
    public String enContent;
}
