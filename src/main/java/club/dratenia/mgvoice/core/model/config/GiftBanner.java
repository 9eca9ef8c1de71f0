/*
 * Gift banner config read from JSON via Gson, holding a deeplink, a picture, gift ids and a
 * start/end time window. isValid checks the window against ServerClock, and toBannerData turns the
 * banner into a BannerItem.
 */
package club.dratenia.mgvoice.core.model.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.BannerItem;

import java.util.List;

import app.util3.ServerClock;

@Keep
public final class GiftBanner {
    @SerializedName("deeplink")
    private String deeplink;
    @SerializedName("end_ts")
    private long endTs;
    @SerializedName("gift_ids")
    private List<String> giftId;
    @SerializedName("pic")
    private Pic pic;
    @SerializedName("start_ts")
    private long startTs;

    public final String getDeeplink() {
        return this.deeplink;
    }

    public final long getEndTs() {
        return this.endTs;
    }

    public final List<String> getGiftId() {
        return this.giftId;
    }

    public final Pic getPic() {
        return this.pic;
    }

    public final long getStartTs() {
        return this.startTs;
    }

    public final boolean isValid() {
        // The clock reading is divided by 1000 using integer division. The start is inclusive and
        // the end exclusive: with start_ts 100 and end_ts 200, a reading of 150999 gives 150 and
        // passes, while 200000 gives 200 and fails.
        long elapsedMillis = ServerClock.getInstance().getElapsedMillis() / 1000;
        return this.startTs <= elapsedMillis && this.endTs > elapsedMillis;
    }

    public final void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public final void setEndTs(long endTs) {
        this.endTs = endTs;
    }

    public final void setGiftId(List<String> giftId) {
        this.giftId = giftId;
    }

    public final void setPic(Pic pic) {
        this.pic = pic;
    }

    public final void setStartTs(long startTs) {
        this.startTs = startTs;
    }

    /**
     * Only the deeplink and picture URL carry over. The id is always 0, and a missing pic gives a
     * null URL.
     */
    public final BannerItem toBannerData() {
        BannerItem bannerItem = new BannerItem();
        bannerItem.setDeeplink(this.deeplink);
        Pic pic = this.pic;
        bannerItem.setPic_url(pic != null ? pic.getUrl() : null);
        bannerItem.setId(0);
        return bannerItem;
    }
}
