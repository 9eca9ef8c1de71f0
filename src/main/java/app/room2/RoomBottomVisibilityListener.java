package app.room2;

import android.view.View;

import app.chat.helper.ToggleListener;

import app.chat.view.UiUtilsKt;

import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

public final class RoomBottomVisibilityListener implements ToggleListener {

    public final RoomBottomView roomBottomView;

    public RoomBottomVisibilityListener(RoomBottomView bottomView) {
        this.roomBottomView = bottomView;
    }

    /**
     * A repeated call with the same show value returns early and does not run the pending task.
     */
    @Override
    public final void onStateChanged(int mode, boolean show) {

        RoomBottomView bottomView = roomBottomView;
        // 检查表情工具栏是否需要显示或隐藏
        if (bottomView.expressionShowing == show) return;

        bottomView.expressionShowing = show;
        if (show) {
            bottomView.resetToolbarState();
            View inputView = bottomView.getAboveInputView();
            if (inputView != null) UiUtilsKt.showView(inputView);
        } else {
            // When upMicPending is set, the bar refresh is skipped and the flag is passed on to
            // the panel toggle.
            if (!bottomView.upMicPending) {
                bottomView.refreshBottomBar();
            }
            bottomView.toggleExpressionPanel(bottomView.upMicPending);
        }

        // 执行一次待处理的任务后清除
        RoomBottomRefreshTask task = bottomView.rechargeListener;

        // The pending task runs at most once and is cleared after either transition.
        if (task != null) {
            task.run();
        }

        bottomView.rechargeListener = null;
    }
}
