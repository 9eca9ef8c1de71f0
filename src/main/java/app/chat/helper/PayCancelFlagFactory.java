/*
 * Reports whether a pay failure tips dialog was opened for a cancelled payment, read from its
 * pay_cancal argument.
 */
package app.chat.helper;

import android.os.Bundle;

import club.dratenia.mgvoice.core.widget.PayFailTipsDialog;

import kotlin.jvm.functions.Function0;

public final class PayCancelFlagFactory implements Function0 {

	public final PayFailTipsDialog dialog;

	public PayCancelFlagFactory(PayFailTipsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final Object invoke() {
		PayFailTipsDialog payFailTipsDialog = this.dialog;
		Bundle arguments = payFailTipsDialog.getArguments();
		// Missing arguments and a missing key both give false. The result is returned as a boxed
		// Boolean.
		return arguments != null ? arguments.getBoolean("pay_cancal") : false;
	}
}
