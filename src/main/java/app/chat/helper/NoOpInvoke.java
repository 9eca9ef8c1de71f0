package app.chat.helper;

import kotlinfunctions.Function0;

import kotlinbase.Unit;

/**
 * Has no effect and returns Unit, so callers always get a value.
 */
public final class NoOpInvoke implements Function0 {
	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
