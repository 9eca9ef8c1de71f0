/*
 * Handles cancellation of a Play services task by doing nothing, so a cancelled task ends without
 * any side effect.
 */
package app.startup;

public final class EmptyCompletionCallback implements com.google.android.gms.tasks.OnCanceledListener {

	@Override
	public final void onCanceled() {
	}
}
