/*
 * Holds one supporter's totals toward a wish-list entry: the user, the wish-list id, a count, a
 * coin total as an int and a string form of the coins. Each field has a plain getter and setter
 * with no validation, so any holder of the object can change it. The second constructor applies a
 * bitmask that zeroes selected ints before calling the full constructor.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class WishSupportUser {

    private User user;
    private int wish_list_id;
    private int total_count;
    private int total_coin;
    /**
     * Set separately from total_coin; nothing here keeps the two in step.
     */
    private String total_coin_str;

    public WishSupportUser(User user, int wish_list_id, int total_count, int total_coin, String total_coin_str) {
        this.user = user;
        this.wish_list_id = wish_list_id;
        this.total_count = total_count;
        this.total_coin = total_coin;
        this.total_coin_str = total_coin_str;
    }

    // Default-arguments constructor: bits set in the mask replace the matching ints with 0.
    public WishSupportUser(User user, int wishListId, int totalCount, int totalCoin, String totalCoinStr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 has bits 2 and 4 set, so wishListId and totalCount become 0 and
        // totalCoin is kept. User and totalCoinStr are always passed through unchanged.
        this(user, (mask & 2) != 0 ? 0 : wishListId, (mask & 4) != 0 ? 0 : totalCount, (mask & 8) != 0 ? 0 : totalCoin, totalCoinStr);
    }

    public final int getTotal_coin() {
        return this.total_coin;
    }

    public final String getTotal_coin_str() {
        return this.total_coin_str;
    }

    public final int getTotal_count() {
        return this.total_count;
    }

    public final User getUser() {
        return this.user;
    }

    public final int getWish_list_id() {
        return this.wish_list_id;
    }

    public final void setTotal_coin(int totalCoin) {
        this.total_coin = totalCoin;
    }

    public final void setTotal_coin_str(String totalCoinStr) {
        this.total_coin_str = totalCoinStr;
    }

    public final void setTotal_count(int totalCount) {
        this.total_count = totalCount;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final void setWish_list_id(int wishListId) {
        this.wish_list_id = wishListId;
    }
}
