/*
 * Two-argument callback that casts its inputs to a button and a Boolean, does nothing else, and
 * returns Unit.
 */
package app.chat.helper;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NoOpCheckedListener implements Function2 {
	@Override
	public final Object invoke(Object object, Object object2) {
		CompoundButton button = (CompoundButton) object;
		((Boolean) object2).booleanValue();
		return Unit.INSTANCE;
	}
}
