/*
 * Opens a tapped banner's deeplink through ARouter and reports the click with the banner's id as a
 * number.
 */
package discover.activity;

import android.net.Uri;
import android.view.View;

import app.net.TraceReporter;

import club.dratenia.mgvoice.core.model.BannerItem;
import club.dratenia.mgvoice.m_discover.activity.ActivityAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BannerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ActivityAdapter adapter;

    public BannerItemClickListener(ActivityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BannerItem item = (BannerItem) adapter.getItem(position);
        // A position with no item returns before any navigation or report.
        if (item == null) return;
        com.alibaba.android.arouter.launcher.ARouter.getInstance();
        String deeplink = item.getDeeplink();
        if (deeplink != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(Uri.parse(deeplink)).navigation();
        }
        // The id is reported as an int when it parses, e.g. "42" gives 42, while a non-numeric or
        // null id is reported as null.
        TraceReporter.reportBannerClick(item.getId() != null ? kotlin.text.StringsKt.toIntOrNull(item.getId()) : null, 8);
    }
}
