/*
 * Describes one coin record with public fields; snake_case JSON keys map through @SerializedName.
 * The coin and showCoin amounts are kept as strings.
 */
package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CoinRecord {

    @SerializedName("created_at")
    public long createdAt;
    public String id;
    @SerializedName("record_type")
    public int recordType;
    public String coin;
    @SerializedName("show_coin")
    public String showCoin;
    public String title;
    @SerializedName("user_id")
    public String userId;
    public String desc;
}
