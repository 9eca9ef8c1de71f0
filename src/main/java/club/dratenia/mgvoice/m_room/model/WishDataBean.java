/*
 * Describes the current state of a wish set: its numeric id, the per-gift WishGiftBean list, int
 * flags for overall completion, newness and a just-finished trigger, the triggering User and a
 * pay-back text. It also acts as a banner item through BannerItemInterface, returning fixed values
 * for title, id, link, picture and priority. Its int flags count as true only when they equal 1.
 * WishDataBean$$Parcelable reads and writes these fields by their string names, so renaming a
 * field breaks parceling.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.BannerItemInterface;

import club.dratenia.mgvoice.core.model.BannerItemComparators;

import java.util.List;

import org.parceler.Parcel;

@Keep
@Parcel
public final class WishDataBean implements BannerItemInterface {

    private int all_finish;
    private long id;
    private int is_new_wish;
    private String pay_back_content;
    private int trigger_wish_finish;
    private User trigger_wish_user;
    private int wish_finish_order;
    private List<WishGiftBean> wish_good_info;

    @Override
    public final int compareTo(BannerItemInterface other) {
        // Both comparisons are handed to BannerItemComparators; this class adds no ordering logic
        // of its own.
        return BannerItemComparators.comparePriority(this, other);
    }

    @Override
    public final int compareTo(Object other) {
        return BannerItemComparators.compareItems(this, other);
    }

    public final int getAll_finish() {
        return this.all_finish;
    }

    @Override
    public String getBannerTitle() {
        return "hostWish";
    }

    @Override
    public String getId() {
        // The banner id is the fixed string "wish_reward", not the numeric wish id, which is read
        // through getId_2 instead.
        return "wish_reward";
    }

    @Override
    public String getDeeplink() {
        return "";
    }

    public final long getId_2() {
        return this.id;
    }

    @Override
    public String getPicUrl() {
        return "";
    }

    @Override
    public int getPriority() {
        // Fixed banner priority; it does not depend on any field of the bean.
        return 20;
    }

    public final String getPay_back_content() {
        return this.pay_back_content;
    }

    public final int getTrigger_wish_finish() {
        return this.trigger_wish_finish;
    }

    public final User getTrigger_wish_user() {
        return this.trigger_wish_user;
    }

    public final int getWish_finish_order() {
        return this.wish_finish_order;
    }

    public final List<WishGiftBean> getWish_good_info() {
        return this.wish_good_info;
    }

    public final boolean isAllFinish() {
        return this.all_finish == 1;
    }

    public final boolean isDataNotEmpty() {
        // An id of 0 or below, including the default 0 of a bean that was never filled, counts as
        // no data.
        return this.id > 0L;
    }

    public final boolean isNewWish() {
        return this.is_new_wish == 1;
    }

    public final int is_new_wish() {
        return this.is_new_wish;
    }

    public final boolean needPlaySingleWishAnim() {
        return this.trigger_wish_finish == 1;
    }

    public final void setAll_finish(int allFinish) {
        this.all_finish = allFinish;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setPay_back_content(String payBackContent) {
        this.pay_back_content = payBackContent;
    }

    public final void setTrigger_wish_finish(int triggerWishFinish) {
        this.trigger_wish_finish = triggerWishFinish;
    }

    public final void setTrigger_wish_user(User user) {
        this.trigger_wish_user = user;
    }

    public final void setWish_finish_order(int wishFinishOrder) {
        this.wish_finish_order = wishFinishOrder;
    }

    public final void setWish_good_info(List<WishGiftBean> wishGoodInfo) {
        this.wish_good_info = wishGoodInfo;
    }

    public final void set_new_wish(int isNewWish) {
        this.is_new_wish = isNewWish;
    }

    // Number of leading gifts whose wish is already finished
    public final int whichWIshFinish() {
        // Counting stops at the first unfinished gift, so finish flags 1, 1, 0, 1 give 2, not 3. A
        // null or empty list, or an unfinished first gift, gives 0. A list in which every gift is
        // finished gives its size.
        int count = 0;
        if (this.wish_good_info != null) {
            for (WishGiftBean bean : this.wish_good_info) {
                if (!bean.wishFinished()) {
                    return count;
                }
                ++count;
            }
        }
        return count;
    }
}
