/*
 * Gson-mapped model holding a banner block and an optional popup flag; isValid reports whether the
 * banner carries at least one item.
 */
package club.dratenia.mgvoice.ovo.list.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.BannerItem;

import java.util.List;

@Keep
public class OvoExtra {

    @SerializedName("banner")
    private Banner banner;

    private Boolean popup;

    public final Banner getBanner() {
        return this.banner;
    }

    public final Boolean getPopup() {
        return this.popup;
    }

    public final boolean isValid() {
        List<BannerItem> banners;
        Banner banner = this.banner;
        // A null banner or a null item list counts as size 0, so isValid returns false in both
        // cases instead of throwing.
        int size = (banner == null || (banners = banner.getBanners()) == null) ? 0 : banners.size();
        return size > 0;
    }

    public final void setBanner(Banner banner) {
        this.banner = banner;
    }

    public final void setPopup(Boolean popup) {
        this.popup = popup;
    }
}
