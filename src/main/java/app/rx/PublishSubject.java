/*
 * Broadcasts each value, completion or error to the observers subscribed at that moment, and gives
 * later subscribers only the terminal event. The subscriber list is an immutable array held in an
 * AtomicReference and replaced copy-on-write with compareAndSet, so emission loops read a snapshot
 * without locking. Swapping in the TERMINATED sentinel ends the subject, and whether error is set
 * tells completion from failure. Each observer is wrapped in an a_2 whose boolean marks disposal;
 * disposing it removes the wrapper through remove.
 */
package app.rx;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class PublishSubject<T> extends io.reactivex.subjects.Subject<T> {
    /**
     * Two distinct empty arrays compared by identity: TERMINATED marks an ended stream, EMPTY a
     * live subject with no subscribers, and hasObservers reports false for both.
     */
    public static final a_2[] TERMINATED = new a_2[0];
    public static final a_2[] EMPTY = new a_2[0];
    public final AtomicReference<a_2<T>[]> subscribers = new AtomicReference<>(EMPTY);
    /**
     * Set only in onError; once the array is TERMINATED, late subscribers and the has/get
     * accessors read it.
     */
    public Throwable error;

    @Override
    public final void onComplete() {
        AtomicReference<a_2<T>[]> ref = this.subscribers;
        a_2[] current = (a_2[])ref.get();
        a_2[] terminated = TERMINATED;
        if (current != terminated) {
            // getAndSet hands the live array to exactly one caller; a racing second onComplete
            // receives the empty TERMINATED array and notifies nobody.
            a_2<T>[] snapshot = (a_2<T>[])ref.getAndSet(terminated);
            int count = snapshot.length;

            for(int i = 0; i < count; ++i) {

                a_2 t = snapshot[i];
                if (!t.get()) {
                    t.downstream.onComplete();
                }
            }

        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Upstream disposables are disposed only once the subject has terminated; otherwise they
        // are ignored.
        if (this.subscribers.get() == TERMINATED) {
            disposable.dispose();
        }

    }

    @Override
    public final void onNext(T value) {
        ObjectHelper.requireNonNull(value, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        AtomicReference<a_2<T>[]> ref = this.subscribers;
        // Iterates the current snapshot, so observers added during the loop miss this value; after
        // termination the array is empty and nothing is delivered.
        a_2[] current = (a_2[])ref.get();
        int count = current.length;

        for(int i = 0; i < count; ++i) {
            a_2 t = current[i];
            if (!t.get()) {
                t.downstream.onNext(value);
            }
        }

    }

    @Override
    public final void onError(Throwable throwable) {
        ObjectHelper.requireNonNull(throwable, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");

        AtomicReference<a_2<T>[]> ref = this.subscribers;
        a_2[] current = (a_2[])ref.get();
        a_2[] terminated = TERMINATED;
        if (current == terminated) {
            // An error after termination goes to RxJavaPlugins.onError, not to any subscriber.
            io.reactivex.plugins.RxJavaPlugins.onError(throwable);
        } else {
            // Stored before the swap, so a subscriber that later sees TERMINATED can find the
            // error.
            this.error = throwable;
            a_2<T>[] snapshot = (a_2<T>[])ref.getAndSet(terminated);
            int count = snapshot.length;

            for(int i = 0; i < count; ++i) {
                a_2 t = snapshot[i];
                if (!t.get()) {
                    t.downstream.onError(throwable);
                } else {
                    // Disposed observers do not receive the error; it goes to the global handler
                    // once per such observer. With three observers of which one is disposed, there
                    // are two downstream onError calls and one handler call.
                    io.reactivex.plugins.RxJavaPlugins.onError(throwable);
                }
            }
        }

    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        a_2 t = new a_2(observer, this);
        // onSubscribe runs before the wrapper is added, so an observer may dispose during it; the
        // t.get() check after the add catches that case.
        observer.onSubscribe(t);

        AtomicReference<a_2<T>[]> ref;
        a_2[] current;
        do {
            ref = this.subscribers;
            current = (a_2[])ref.get();
            if (current == TERMINATED) {
                Throwable err = this.error;
                if (err != null) {
                    observer.onError(err);
                } else {
                    observer.onComplete();
                }
                return;
            }

            int count = current.length;
            // Copy-on-write append: [a, b] becomes a new array [a, b, t], and the old array is
            // never modified.
            a_2[] next = new a_2[count + 1];
            System.arraycopy(current, 0, next, 0, count);
            next[count] = t;
            do {
                if (ref.compareAndSet(current, next)) {
                    if (t.get()) {
                        this.remove((a_2<T>) t);
                    }

                    return;
                }
            } while(ref.get() == current);
        } while(ref.get() != current);

    }

    @Override
    public final boolean hasObservers() {
        return this.subscribers.get().length != 0;
    }

    @Override
    public final boolean hasThrowable() {
        // Termination alone does not tell error from completion; whether error is null decides
        // between hasThrowable and hasComplete.
        return this.subscribers.get() == TERMINATED && this.error != null;
    }

    @Override
    public final boolean hasComplete() {
        return this.subscribers.get() == TERMINATED && this.error == null;
    }

    @Override
    public final Throwable getThrowable() {
        return this.subscribers.get() == TERMINATED ? this.error : null;
    }

    /**
     * Removes one wrapper by identity, with the same compareAndSet retry as subscribe. It does
     * nothing once the subject has terminated, when the array is empty, or when the wrapper is
     * absent, for example on a second removal.
     */
    public final void remove(a_2<T> disposable) {
        a_2[] current;
        AtomicReference<a_2<T>[]> ref;
        a_2[] next;
        do {
            ref = this.subscribers;
            current = (a_2[])ref.get();
            a_2[] terminated = TERMINATED;
            if (current == terminated) {
                return;
            }

            if (current == EMPTY) {
                return;
            }

            int count = current.length;
            int index = 0;

            while(true) {
                if (index >= count) {
                    index = -1;
                    break;
                }

                if (current[index] == disposable) {
                    break;
                }
                ++index;
            }

            if (index < 0) {
                return;
            }

            if (count == 1) {
                next = EMPTY;
            } else {
                // Removing b at index 1 from [a, b, c] copies [a], then copies c into index 1,
                // giving [a, c]; removing the only element yields the shared EMPTY instead.
                next = new a_2[count - 1];
                System.arraycopy(current, 0, next, 0, index);
                System.arraycopy(current, index + 1, next, index, count - index - 1);
            }

            do {
                if (ref.compareAndSet(current, next)) {
                    return;
                }
            } while(ref.get() == current);
        } while(ref.get() != current);

    }

    /**
     * Per-observer handle: the inherited boolean is false while active and true once disposed, and
     * emission loops skip observers whose flag is set.
     */
    public static final class a_2<T> extends AtomicBoolean implements Disposable {
        public final Observer<? super T> downstream;
        public final PublishSubject<T> parent;

        public a_2(Observer<? super T> downstream, PublishSubject<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public final void dispose() {
            // Only the first dispose() call removes it from the parent.
            if (this.compareAndSet(false, true)) {
                this.parent.remove(this);
            }

        }

        @Override
        public final boolean isDisposed() {
            return this.get();
        }
    }
}
