/*
 * Sends the current text of a SettingsEditText to a PageLoadHandler when clicked, then hides the
 * keyboard.
 */
package app.ui.recall;

import android.view.View;

import club.dratenia.mgvoice.core.widget.SettingsEditText;

import com.blankj.utilcode.util.KeyboardUtils;

public final class RecallSendClickListener implements View.OnClickListener {
	public final SettingsEditText editText;
	public final PageLoadHandler onSend;

	public RecallSendClickListener(SettingsEditText editText, PageLoadHandler onSend) {
		this.editText = editText;
		this.onSend = onSend;
	}
	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		SettingsEditText settingsEditText = this.editText;
		// The text is copied to a String, so the handler gets a fixed value rather than the live
		// editable.
		String charSequence = settingsEditText.getText().toString();
		((PageLoadHandler) this.onSend).invoke(charSequence);
		// The keyboard is hidden only after the handler returns.
		KeyboardUtils.hideSoftInput(settingsEditText);
	}
}
