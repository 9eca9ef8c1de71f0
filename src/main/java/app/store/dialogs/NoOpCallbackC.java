package app.store.dialogs;

import app.imageload.ImageCallback;

/**
 * Image-load callback with empty success and failure handlers.
 */
public final class NoOpCallbackC implements ImageCallback {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
