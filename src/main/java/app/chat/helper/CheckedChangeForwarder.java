/*
 * Bridges a CompoundButton check listener to the owner builder's onCheckedChange function, passing
 * on the button and its new state unchanged.
 */
package app.chat.helper;

import android.widget.CompoundButton;

import club.dratenia.mgvoice.core.widget.ConfirmDialogBuilder;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {

	public final ConfirmDialogBuilder owner;

	public CheckedChangeForwarder(ConfirmDialogBuilder owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		// The function is read from the owner at each event, so reassigning it later takes effect.
		this.owner.onCheckedChange.invoke(compoundButton, checked);
	}
}
