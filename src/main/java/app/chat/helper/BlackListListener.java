package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.settings.RoomBlackListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The owner's type decides which callback is valid: SizeChangeDispatcher for insets,
 * RoomBlackListActivity for load-more. Any other pairing throws ClassCastException.
 */
public final class BlackListListener implements v0.b0_2, BaseQuickAdapter.RequestLoadMoreListener {
    public final Object owner;

    public BlackListListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public v0.z0_2 onApplyWindowInsets(View view, v0.z0_2 insets) {
        SizeChangeDispatcher dispatcher = (SizeChangeDispatcher) this.owner;
        int inset = insets.a.h().b;
        dispatcher.keyboardHeight = insets.d();
        // Insets are returned as received, so child views get them unchanged.
        return insets;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public void onLoadMoreRequested() {
        ((RoomBlackListActivity) this.owner).blackListLoader.load(false);
    }
}
