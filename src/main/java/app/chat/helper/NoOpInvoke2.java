package app.chat.helper;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Has no effect and returns Unit, the same as NoOpInvoke.
 */
public final class NoOpInvoke2 implements Function0 {
	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
