/*
 * Banner click handler. Given the AdapterItemInfo of a click, it looks up the clicked item in the
 * adapter data and passes it to the banner's click listener when it is a BannerItemInterface. It
 * then derives a numeric id from the item's class and reports the click, together with the
 * banner's own position, through TraceReporter.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.core.model.BannerItem;
import club.dratenia.mgvoice.core.model.BannerItemInterface;
import club.dratenia.mgvoice.core.model.WishDataBean;
import club.dratenia.mgvoice.core.widget.BaseBanner;
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel;

import app.common.AdapterItemInfo;
import app.net.TraceReporter;
import ui.banner.BannerClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BannerItemHandler implements Function1 {
    public final BaseBanner banner;

    public BannerItemHandler(BaseBanner banner) {
        this.banner = banner;
    }

    @Override
    public final Object invoke(Object arg) {
        AdapterItemInfo itemInfo = (AdapterItemInfo) arg;
        BaseQuickAdapter<?, ?> adapter = itemInfo.getAdapter();
        int position = itemInfo.getPosition();
        View itemView = itemInfo.getView();
        // The position indexes the adapter's data list directly, so it must be a valid data index.
        Object item = adapter.getData().get(position);
        BannerItemInterface bannerItem;
        if (item instanceof BannerItemInterface) {
            bannerItem = (BannerItemInterface) item;
        } else {
            bannerItem = null;
        }
        BaseBanner baseBanner = this.banner;
        // Items that are not BannerItemInterface skip the listener but can still be reported
        // below.
        if (bannerItem != null) {
            BannerClickListener listener = baseBanner.itemClickListener;
            if (listener != null) {
                listener.onItemClick2(itemView, bannerItem, position);
            }
        }
        // -1 means no id. BannerItem and WishDataBean supply their own ids, and a RomanticBoxModel
        // supplies its nested banner's id, or -1 when it has no banner.
        int bannerItemId;
        if (item instanceof BannerItem) {
            bannerItemId = ((BannerItem) item).getNumericId();
        } else if (item instanceof RomanticBoxModel) {
            BannerItem romanticBanner = ((RomanticBoxModel) item).getBanner();
            if (romanticBanner != null) {
                bannerItemId = romanticBanner.getNumericId();
            } else {
                bannerItemId = -1;
            }
        } else if (item instanceof WishDataBean) {
            // The cast narrows the wish id to int, so a value outside int range wraps.
            bannerItemId = (int) ((WishDataBean) item).getWishId();
        } else {
            bannerItemId = -1;
        }

        // Both a known banner position and an id are needed. For example, banner position 2 with a
        // BannerItem of id 15 reports (15, 2), while banner position -1 reports nothing.
        if (baseBanner.position != -1 && bannerItemId != -1) {
            TraceReporter.reportBannerClick(bannerItemId, baseBanner.position);
        }
        return Unit.INSTANCE;
    }
}
