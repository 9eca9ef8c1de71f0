/*
 * Wraps an AutoDispose lifecycle scope that ends when the given Android lifecycle reaches the
 * event stored in the ScopeFunction.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Completable;

import io.reactivex.functions.Function;

public final class LifecycleScope {
    public final AndroidLifecycleScopeProvider androidLifecycle;
    public final ScopeFunction eventHandler;

    public LifecycleScope(Lifecycle lifecycle, ScopeFunction eventHandler) {
        // Only the ScopeFunction's fixed event is passed to the provider, so the scope ends at
        // that single event whatever state the lifecycle is in now.
        this.androidLifecycle = AndroidLifecycleScopeProvider.from(lifecycle, eventHandler.event);
        this.eventHandler = eventHandler;
    }

    public final Completable scope() {
        // throws LifecycleNotStartedException before the lifecycle has started
        return Completable.wrap(androidLifecycle.requestScope());
    }

    public static final class ScopeFunction implements Function {

        public final Lifecycle.Event event;

        public ScopeFunction(Lifecycle.Event event) {
            this.event = event;
        }

        @Override
        public final Object apply(Object lifecycleEvent) {
            return this.event;
        }
    }
}
