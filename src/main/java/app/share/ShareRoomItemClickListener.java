/*
 * Adapts the share channel list's item-click callback to ShareRoomDialog.onChannelItemClick,
 * passing the dialog, the adapter and the clicked position. The clicked view itself is not passed.
 */
package app.share;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.share.ShareRoomDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ShareRoomItemClickListener
    implements BaseQuickAdapter.OnItemClickListener {

    public final ShareRoomDialog dialog;

    public ShareRoomItemClickListener(ShareRoomDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view,
        int position) {
        ShareRoomDialog.onChannelItemClick(dialog, adapter, position);


    }
}
