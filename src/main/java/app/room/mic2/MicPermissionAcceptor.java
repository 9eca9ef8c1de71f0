/*
 * RxJava Consumer that forwards each emitted value to a MicPermissionCallback, so that Kotlin
 * function can subscribe to a permission stream.
 */
package app.room.mic2;

import io.reactivex.functions.Consumer;

public final class MicPermissionAcceptor implements Consumer {
    public final MicPermissionCallback callback;

    public MicPermissionAcceptor(MicPermissionCallback micPermissionCallback) {
        this.callback = micPermissionCallback;
    }

    @Override
    public final void accept(Object obj) {
        this.callback.invoke(obj);
    }
}
