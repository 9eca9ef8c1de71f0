/*
 * Image load callback that ignores both outcomes: success and failure are dropped.
 */
package app.store.listing;

import app.imageload.ImageCallback;

public final class EmptyLoadCallback implements ImageCallback {

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure(Throwable throwable) {
    }
}
