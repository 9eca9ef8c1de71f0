package app.startup;

/**
 * The exception passed to d is discarded; nothing is logged.
 */
public final class ErrorLoggingCallback implements pp.d_2 {

	@Override
	public final void d(Exception ignored) {
	}
}
