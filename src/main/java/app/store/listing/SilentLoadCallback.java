/*
 * Image load callback whose success and failure handlers both do nothing.
 */
package app.store.listing;

import app.imageload.ImageCallback;

public final class SilentLoadCallback implements ImageCallback {

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure(Throwable throwable) {
    }
}
