package app.startup;

/**
 * Completion is ignored; c() does nothing.
 */
public final class EmptyCompletionCallback implements pp.b_2 {

	@Override
	public final void c() {
	}
}
