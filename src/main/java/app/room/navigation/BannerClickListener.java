/*
 * Banner item click listener that routes to the item's deep link through ARouter, using the
 * banner's context for navigation.
 */
package app.room.navigation;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import club.dratenia.mgvoice.core.model.BannerItemInterface;
import club.dratenia.mgvoice.core.widget.BaseBanner;

public final class BannerClickListener implements ui.banner.BannerClickListener {
    public final BaseBanner banner;

    public BannerClickListener(BaseBanner banner) {
        this.banner = banner;
    }

    @Override
    public final void onItemClick2(View view, BannerItemInterface bannerItem, int position) {
        ARouter.getInstance();
        // Uri.parse throws on a null deep link, so a banner item without one opens nothing.
        if (bannerItem.getDeeplink() == null) return;
        Uri uri = Uri.parse(bannerItem.getDeeplink());
        // The parsed Uri selects the route, and navigation starts from the banner view's context.
        ARouter.getInstance().build(uri).navigation(banner.getContext());
    }
}
