/*
 * Describes one diamond record with public fields; snake_case JSON keys map through
 * @SerializedName. The diamond and showDiamond amounts are kept as strings.
 */
package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DiamondRecord {

    @SerializedName("created_at")
    public long createdAt;
    public String desc;
    public String diamond;
    public String id;
    @SerializedName("record_type")
    public int recordType;
    @SerializedName("show_diamond")
    public String showDiamond;
    public String title;
    @SerializedName("user_id")
    public String userId;
}
