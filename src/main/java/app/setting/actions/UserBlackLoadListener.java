/*
 * Serves two roles through one untyped target. As a mini room close callback it expects a
 * FloatingWindowManager and taps its mini room view. As a load-more listener it expects a
 * UserBlackActivity and asks its relation loader for more. Only the method that matches the
 * target's type may be called; the other one throws ClassCastException.
 */
package app.setting.actions;

import club.dratenia.mgvoice.m_room.room.minimize.floatingview.MiniRoomView;
import club.dratenia.mgvoice.m_userhome.setting.UserBlackActivity;

import app.floating.FloatingWindowManager;

import app.guide.MiniRoomCloseCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class UserBlackLoadListener implements BaseQuickAdapter.RequestLoadMoreListener, MiniRoomCloseCallback {
    public final Object target;

    public UserBlackLoadListener(Object target) {
        this.target = target;
    }

    @Override public void onClose() {
        MiniRoomView miniRoomView = ((FloatingWindowManager) this.target).miniRoomView;
        // If no mini room view exists, nothing is tapped.
        if (miniRoomView != null) {
            miniRoomView.onSingleTap();
        }
    }

    @Override public void onLoadMoreRequested() {
        ((UserBlackActivity) this.target).getRelationLoader().load(false);
    }
}
