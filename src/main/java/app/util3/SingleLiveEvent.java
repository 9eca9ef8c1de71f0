/*
 * A MutableLiveData that hands each set value to observers at most once. setValue raises a pending
 * flag, and each wrapped observer clears that flag with compareAndSet before passing the value on.
 */
package app.util3;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Observer only once of single event in 提供单次观察livedata观察值类
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending;

    public SingleLiveEvent() {
        this.pending = new AtomicBoolean(false);
    }

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                // Only the first wrapper to win this swap delivers the value; a value already
                // consumed is not passed on again, even to an observer added later.
                if (SingleLiveEvent.this.pending.compareAndSet(true , false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public final void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }
}
