/*
 * No-argument callback that does nothing and always returns Unit.
 */
package app.chat.helper;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpInvoke implements Function0 {
	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
