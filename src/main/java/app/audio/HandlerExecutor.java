/*
 * Executor that posts each runnable to a Handler, so the work runs later on that handler's thread
 * rather than inside execute.
 */
package app.audio;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
	public final Handler handler;

	public HandlerExecutor(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void execute(Runnable runnable) {
		this.handler.post(runnable);
	}
}
