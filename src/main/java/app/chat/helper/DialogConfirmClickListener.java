/*
 * Confirm-button handler for a spannable confirm dialog: it runs the dialog's confirm callback and
 * then dismisses the dialog.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.core.widget.ConfirmSpannableStringDialog;

public final class DialogConfirmClickListener implements View.OnClickListener {
	public final ConfirmSpannableStringDialog dialog;

	public DialogConfirmClickListener(ConfirmSpannableStringDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		ConfirmSpannableStringDialog this_with = this.dialog;
		// The callback runs before dismiss, while the dialog is still showing.
		this_with.confirmCallback.invoke();
		this_with.dismiss();
	}
}
