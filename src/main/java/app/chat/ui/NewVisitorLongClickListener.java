/*
 * Long-press handler that opens a delete confirmation for the NewVisitorView and hands the confirm
 * step to a DeleteConfirmListener.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_message.ui.widget.NewVisitorView;

import app.common.fragment.FragmentUtils;
import app.common.resource.ResourceHelper;

public final class NewVisitorLongClickListener implements View.OnLongClickListener {
    public final NewVisitorView view;

    public NewVisitorLongClickListener(NewVisitorView newVisitorView) {
        this.view = newVisitorView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        String title = ResourceHelper.getString2(R.string.delete);
        String message = ResourceHelper.getString2(R.string.delete_conversation);
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        // Title and message are supplied as fragment arguments under the keys title and message.
        dialog.setArguments(bundle);
        NewVisitorView visitorView = this.view;
        // The listener keeps the same view, so the confirm step can reach that view's lifecycle
        // scope.
        dialog.listener = new DeleteConfirmListener(visitorView);
        dialog.show(FragmentUtils.findActivity(visitorView));
        // Returning true consumes the long press, so no ordinary click is fired after it.
        return true;
    }
}
