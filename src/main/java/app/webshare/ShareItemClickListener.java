/*
 * Forwards a share list item click to the dialog's static onShareChannelClick with the adapter and
 * position. The clicked view is not passed on.
 */
package app.webshare;

import android.view.View;

import club.dratenia.mgvoice.core.share.WebShareDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ShareItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final WebShareDialog dialog;

    public ShareItemClickListener(WebShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        WebShareDialog.onShareChannelClick(this.dialog, baseQuickAdapter, position);
    }
}
