/*
 * Runs the model sync unless ReflectionGuard has disabled ModelManager, and hands any throwable
 * from the sync to ReflectionGuard, charged to ModelManager, instead of letting it escape.
 */
package sdk.models;

import shield.ReflectionGuard;
import sync.ModelSyncer;

public final class InitDelegateRunnable implements Runnable {
    @Override
    public final void run() {
        if (ReflectionGuard.isDisabled(ModelManager.class)) {
            return;
        }
        try {
            ModelSyncer.sync();
        } catch (Throwable throwable) {
            ReflectionGuard.handleThrowable(throwable, ModelManager.class);
        }
    }
}
