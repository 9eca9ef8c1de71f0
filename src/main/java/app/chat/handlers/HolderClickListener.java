/*
 * Routes a click by kind. 0 treats host as a chat view holder and forwards the holder's current
 * adapter position to its message listener. Any other value treats host as the settings screen and
 * shows a confirmation dialog whose callback handles clearing the game cache. The host must match
 * the kind, or the cast throws.
 */
package app.chat.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_message.ui.IMViewHolder;
import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;

import app.chat.handlers2.ChatMessageCallbacks;

import app.setting.actions.ClearGameCacheDialogCallback;

/**
 * Click listener shared by the chat view holder and the settings screen.
 */
public final class HolderClickListener
    implements View.OnClickListener {

    public final int kind;
    public final LifecycleOwner host;
    public HolderClickListener(LifecycleOwner host, int kind) {
        super();

        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                IMViewHolder holder =
                    (IMViewHolder) host;
                ChatMessageCallbacks messageListener =
                    holder.getMessageListener();
                if (messageListener != null) {
                    // The position is read at click time rather than bind time, so it reflects
                    // later inserts or removals. It can be RecyclerView.NO_POSITION (-1) while a
                    // layout is pending, and that value is passed on unchanged. A missing listener
                    // makes the click do nothing.
                    messageListener.canHandle(holder.getAdapterPosition());
                }

                break;

            default:
                // asks before clearing the cache
                final SettingActivity activity =
                    (SettingActivity) host;
                String message = activity.getString( R.string.userhome_ask_to_clear_cache);
                ConfirmDialog confirmDialog = new ConfirmDialog();
                Bundle bundle = new Bundle();
                bundle.putString("message", message);
                confirmDialog.setArguments(bundle);
                // okText overrides the confirm button label. ClearGameCacheDialogCallback receives
                // the same activity the dialog is shown on.
                confirmDialog.okText = activity.getString(R.string.common_ok);
                confirmDialog.listener = new ClearGameCacheDialogCallback(activity);
                confirmDialog.show(activity);
                break;
        }
    }
}
