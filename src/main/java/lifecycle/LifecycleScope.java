package lifecycle;

import androidx.lifecycle.Lifecycle;

import completable.ErrorCompletable;

import com.uber.autodispose.lifecycle.LifecycleEndedException;
import com.uber.autodispose.lifecycle.LifecycleNotStartedException;

import operators.ObservableCompletable;
import operators.PredicateObservable;
import operators.WrappedObservable;

import java.util.Comparator;
import java.util.Objects;

import io.reactivex.internal.util.NotificationLite;

import predicate.ComparatorPredicate;
import predicate.EqualityPredicate;
import predicate.EventComparators;

import io.reactivex.Completable;

import subject.ValueSubject;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * builds a scope Completable from the current lifecycle state and the configured end event
 */
public final class LifecycleScope {
    public final com.uber.autodispose.android.lifecycle.a_2 androidLifecycle;
    public final ScopeFunction eventHandler;

    public LifecycleScope(Lifecycle lifecycle, ScopeFunction eventHandler) {
        this.androidLifecycle = new com.uber.autodispose.android.lifecycle.a_2(lifecycle);
        this.eventHandler = eventHandler;
    }

    public final Completable scope() {
        com.uber.autodispose.android.lifecycle.a_2 androidLifecycle = this.androidLifecycle;
        Lifecycle lifecycle = androidLifecycle.a;
        ValueSubject eventRelay = androidLifecycle.b;
        // fallback for ordinal 0, DESTROYED, which matches no case below
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;

        // emit the event that corresponds to the current lifecycle state
        int state = lifecycle.getCurrentState().ordinal();
        // relies on Lifecycle.State ordinals: 1 INITIALIZED, 2 CREATED, 3 STARTED, 4 RESUMED; e.g.
        // CREATED emits ON_START. Reordering that enum would change the mapping
        switch (state) {
            case 1:
                event = Lifecycle.Event.ON_CREATE;
                break;
            case 2:
                event = Lifecycle.Event.ON_START;
                break;
            case 3:
            case 4:
                event = Lifecycle.Event.ON_RESUME;
                break;
        }
        eventRelay.onNext(event);

        // a completion marker or a NotificationLite.b_2 entry counts as no current event
        Object value = eventRelay.value.get();
        if (value == NotificationLite.COMPLETE || (value instanceof NotificationLite.b_2)) {
            value = null;
        }
        Lifecycle.Event lifecycleEvent = (Lifecycle.Event) value;

        // with no current event the lifecycle cannot be scoped
        if (lifecycleEvent == null) {
            throw new LifecycleNotStartedException();
        }

        Lifecycle.Event endEvent;
        // a LifecycleEndedException goes straight to the caller; any other failure is returned as
        // an error Completable
        try {
            endEvent = this.eventHandler.event;
        } catch (Exception e) {
            if (e instanceof LifecycleEndedException) {
                throw e;
            }
            return new ErrorCompletable(e);
        }

        Comparator lifecycleOrdinalComparator = null;
        // a non-null end event is matched with EventComparators.COMPARATOR; a null one falls back
        // to an equality predicate
        if (Objects.nonNull(endEvent)) {
            lifecycleOrdinalComparator = EventComparators.COMPARATOR;
        }
        Predicate filter = lifecycleOrdinalComparator != null
                ? new ComparatorPredicate(lifecycleOrdinalComparator, endEvent)
                : new EqualityPredicate(endEvent);

        return new ObservableCompletable(new PredicateObservable(new WrappedObservable(androidLifecycle), filter));
    }

    /**
     * maps every input event to the same fixed end event
     */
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
