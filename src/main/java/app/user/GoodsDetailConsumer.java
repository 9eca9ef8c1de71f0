/*
 * RxJava Consumer that passes every emitted value to an AvatarBoxUpdater, adapting that Kotlin
 * function to RxJava's subscribe API.
 */
package app.user;

public final class GoodsDetailConsumer implements io.reactivex.functions.Consumer {
    public final AvatarBoxUpdater handler;

    public GoodsDetailConsumer(final AvatarBoxUpdater handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(final Object value) {
        handler.invoke(value);
    }
}
