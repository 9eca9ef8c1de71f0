/*
 * Builds and shows a confirmation dialog asking the user to clear all unread messages, taking its
 * text and activity from the message tab fragment. It returns Unit so it can serve as a Kotlin
 * no-argument callback.
 */
package app.chat.handlers2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_message.ui.message.TabMessageFragment;

public final class ClearUnreadAction implements kotlin.jvm.functions.Function0<Object> {
    public final TabMessageFragment tabMessageFragment;

    public ClearUnreadAction(TabMessageFragment tabMessageFragment) {
        this.tabMessageFragment = tabMessageFragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = tabMessageFragment;
        // Resolved through the fragment, so the fragment must be attached when this runs, or
        // getString throws.
        String string = fragment.getString(R.string.clear_all_unread);
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        // The prompt text travels under the "message" key of the arguments bundle, which is set
        // before the dialog is shown.
        bundle.putString("message", string);
        dialog.setArguments(bundle);
        dialog.listener = new TabMessageFragment.ClearUnreadConfirmListener();
        dialog.show(fragment.getActivity());
        return kotlin.Unit.INSTANCE;
    }
}
