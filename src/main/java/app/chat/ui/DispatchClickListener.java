/*
 * Click listener whose target is a KeyEvent.Callback cast by kind: 0 handles the chat bottom
 * view's more button, and any other kind disconnects IM from the environment screen and shows the
 * resulting connection status.
 */
package app.chat.ui;

import android.view.KeyEvent;
import android.view.View;
import toast.ToastUtil;
import android.widget.TextView;

import club.dratenia.mgvoice.about.ChangeEnvironmentActivity;
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;
import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView;

import app.binding.ChangeEnvBinding;

public final class DispatchClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int kind;

    public DispatchClickListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 0:
                ChatBottomView chatBottomView = (ChatBottomView) callback;
                // The runnable is stored as pendingAction before the branch; if the keyboard is
                // visible, setInputMode(false) is called and the action stays pending, otherwise
                // it runs at once and is cleared so it cannot run a second time.
                ChatBottomRunnable chatBottomRunnable = new ChatBottomRunnable(chatBottomView);
                chatBottomView.pendingAction = chatBottomRunnable;
                if (chatBottomView.keyboardVisible) {
                    chatBottomView.setInputMode(false);
                } else {
                    chatBottomRunnable.run();
                    chatBottomView.pendingAction = null;
                }
                ChatBottomView.BottomViewClickListener bottomViewClickListener = chatBottomView.onBottomViewClickListener;
                if (bottomViewClickListener != null) {
                    // The more-click callback fires in both branches, after the runnable has been
                    // queued or run.
                    bottomViewClickListener.onMoreClick();
                    return;
                }
                return;
            default:
                ChangeEnvironmentActivity changeEnvironmentActivity = (ChangeEnvironmentActivity) callback;
                // Logout runs before isImConnected is read, so the label shows the state after the
                // disconnect.
                IMDataManager.onLogout();
                ChangeEnvBinding changeEnvBinding = changeEnvironmentActivity.binding;
                if (changeEnvBinding != null) {
                    TextView textView = changeEnvBinding.tvAppImStatus;
                    if (textView != null) {
                        // The label text is built from the current connection flag and is skipped
                        // when the binding or its text view is null.
                        textView.setText("IM状态: " + (IMDataManager.isImConnected() ? "连接" : "未连接"));
                    }
                }
                // The toast shows even when the status label could not be updated.
                ToastUtil.show("断开连接");
                return;
        }
    }
}
