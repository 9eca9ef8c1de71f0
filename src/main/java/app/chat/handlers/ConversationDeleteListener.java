/*
 * On a long press, builds a confirmation dialog with the delete title and the delete-conversation
 * message and lets the message span several lines. It attaches a DeleteConfirmListener carrying
 * payload and shows the dialog over the adapter's fragment.
 */
package app.chat.handlers;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_message.ui.IMContactChatAdapter;
import club.dratenia.mgvoice.m_message.ui.DeleteConfirmListener;

import app.common.resource.ResourceHelper;

import app.roomlock.BundleUtils;

/**
 * Asks to confirm deleting a conversation on long click.
 */
public final class ConversationDeleteListener
    implements View.OnLongClickListener {

    public final IMContactChatAdapter adapter;
    public final Object payload;

    public ConversationDeleteListener(IMContactChatAdapter adapter, Object payload) {
        super();
        this.adapter = adapter;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {

        String title =
            ResourceHelper.getString2(R.string.delete);
        String message = ResourceHelper.getString2(R.string.delete_conversation);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = BundleUtils.createBundle("title", title, "message", message);

        bundle.putBoolean("more_lines", true);
        confirmDialog.setArguments(bundle);
        // The listener is set after the arguments and before show, so it is in place when the
        // dialog appears; payload is handed over as given.
        confirmDialog.listener = new DeleteConfirmListener(payload);
        confirmDialog.show(adapter.fragment);

        // Returning true consumes the long press, so Android does not also deliver an ordinary
        // click for it.
        return true;
    }
}
