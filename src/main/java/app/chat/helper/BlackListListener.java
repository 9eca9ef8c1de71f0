/*
 * Routes two unrelated callbacks through one untyped owner. Window-inset changes store the bottom
 * system inset as a SizeChangeDispatcher's keyboard height. Load-more requests call load(false) on
 * a RoomBlackListActivity's black-list loader. The owner must be the type that the registered
 * callback expects, or the cast throws ClassCastException.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.settings.RoomBlackListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BlackListListener implements androidx.core.view.OnApplyWindowInsetsListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final Object owner;

    public BlackListListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        SizeChangeDispatcher dispatcher = (SizeChangeDispatcher) this.owner;
        int inset = insets.getSystemWindowInsets().top;
        // Only the bottom inset is kept, and the insets are returned unchanged, so nothing is
        // consumed here.
        dispatcher.keyboardHeight = insets.getSystemWindowInsetBottom();
        return insets;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public void onLoadMoreRequested() {
        ((RoomBlackListActivity) this.owner).getBlackListLoader().load(false);
    }
}
