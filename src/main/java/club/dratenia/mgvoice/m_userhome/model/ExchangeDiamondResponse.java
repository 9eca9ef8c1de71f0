/*
 * Holds the reply to a diamond exchange: a diamond amount string, an order id and a rate.
 */
package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ExchangeDiamondResponse {

    public String diamond;
    @SerializedName("order_id")
    public long orderId;
    @SerializedName("diamond_coin_rate")
    public int rate;
}
