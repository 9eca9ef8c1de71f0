/*
 * Base holder that keeps a view behind a soft reference and, when the context is a LifecycleOwner,
 * registers itself with that context's lifecycle. onCreate records the owner and onDestroy drops
 * the reference, so getValueRef returns null after destruction or once the view has been
 * garbage-collected.
 */
package ui.presenter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import java.lang.ref.SoftReference;

public abstract class LifecycleBoundHolder<V extends BaseView> implements DefaultLifecycleObserver {
    public LifecycleOwner lifecycleOwner;
    public final Context context;
    public SoftReference<V> valueRef;

    public LifecycleBoundHolder(Context context, V view) {
        this.context = context;
        this.valueRef = new SoftReference<>(view);
        // A context that is not a LifecycleOwner registers nothing here, so unless something else
        // calls onDestroy, the reference is cleared only by garbage collection.
        if (this.context instanceof LifecycleOwner) {
            ((LifecycleOwner)this.context).getLifecycle().addObserver(this);
        }
    }

    public final V getValueRef() {
        SoftReference<V> valueRef = this.valueRef;
        return valueRef == null ? null : valueRef.get();
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.valueRef = null;
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }
}
