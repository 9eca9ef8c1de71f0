/*
 * Runnable wrapper whose run() invokes the stored Kotlin no-argument function and ignores its
 * return value.
 */
package app.zenlevex;



import kotlin.jvm.functions.Function0;

public final class PostedProviderCall implements Runnable {

    public final Function0 provider;

    public PostedProviderCall(Function0 provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        this.provider.invoke();
    }
}
