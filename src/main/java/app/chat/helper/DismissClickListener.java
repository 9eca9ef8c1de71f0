/*
 * Closes the given spannable confirm dialog on click, without running its confirm callback as the
 * confirm handler does.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.core.widget.ConfirmSpannableStringDialog;

public final class DismissClickListener implements View.OnClickListener {
	public final ConfirmSpannableStringDialog dialog;

	public DismissClickListener(ConfirmSpannableStringDialog dialogReference) {
		this.dialog = dialogReference;
	}

	@Override
	public final void onClick(View view) {
		ConfirmSpannableStringDialog dialogReference = this.dialog;
		ConfirmSpannableStringDialog referring = dialogReference;
		// Dismisses unconditionally; the clicked view itself is not used.
		referring.dismiss();
	}
}
