/*
 * Function that returns a new, empty CompositeDisposable on each invoke.
 */
package app.user;

import kotlin.jvm.functions.Function0;

import io.reactivex.disposables.CompositeDisposable;

public final class UserHomeContentFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new CompositeDisposable();
    }
}
