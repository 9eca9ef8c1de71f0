/*
 * Click handler whose action depends on the kind code. Kind 0 treats the host as a view holder and
 * passes its adapter position to the message callbacks' canHandle. Kind 1 finishes the
 * album-selection activity. Any other kind shows the effective-rule dialog of
 * SuperAdminPolicyActivity.
 */
package app.chat.item;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import club.dratenia.mgvoice.core.media.imagepicker.ui.AlbumSelectActivity;
import club.dratenia.mgvoice.m_message.ui.IMViewHolder;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminPolicyActivity;

import app.chat.handlers2.ChatMessageCallbacks;
import app.common.BaseActivity;

public final class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (kindCode) {
            case 0:
                IMViewHolder viewHolder = (IMViewHolder) this.host;
                // The callbacks are read at click time; with none set, the click is ignored.
                ChatMessageCallbacks listener = viewHolder.getMessageListener();
                if (listener != null) {
                    // The adapter position is read when the click happens, so it reflects where
                    // the item currently sits in the list.
                    listener.canHandle(viewHolder.getAdapterPosition());
                }
                break;
            case 1:
                BaseActivity albumActivity = (AlbumSelectActivity) this.host;
                albumActivity.finish();
                break;
            default:
                SuperAdminPolicyActivity activity = (SuperAdminPolicyActivity) this.host;
                activity.showEffectiveRuleDialog();
                break;

        }
    }

    public final LifecycleOwner host;
    public final int kindCode;

    /**
     * host is cast to a concrete type in onClick, so kind must match the host that is passed in,
     * or the click throws ClassCastException.
     */
    public ViewClickListener(LifecycleOwner host, int kind) {
        this.kindCode = kind;
        this.host = host;
    }
}
