package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

import at.b_2;

/**
 * orderId is a long and rate an int, and both read 0 when never set.
 */
@Keep
public class ExchangeDiamondResponse {

    public String diamond;
    @b_2("order_id")
    public long orderId;
    @b_2("diamond_coin_rate")
    public int rate;
}
