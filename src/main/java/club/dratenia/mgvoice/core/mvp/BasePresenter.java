/*
 * Ties a presenter to the lifecycle of its context and holds its view only through a soft
 * reference. The constructor registers the presenter as an observer only when the context is a
 * LifecycleOwner. onCreate then records the owner, and onDestroy drops the view reference. The
 * other callbacks are final and empty, so subclasses cannot hook into them.
 */
package club.dratenia.mgvoice.core.mvp;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.SoftReference;

import ui.presenter.BaseView;

/**
 * 用于将当前页面的 lifeCycle 和 Presenter 的 lifeCycle 绑定。
 * 此外持有 V 的软引用，节省内存。
 *
 * @param <V> 绑定 presenter 的view。而presenter肯定做持有引用操作，
 *            所以将 view 放在 SoftReference 里
 */
public abstract class BasePresenter<V extends BaseView> implements DefaultLifecycleObserver {
    public SoftReference<V> viewRef;
    public final Context context;
    public LifecycleOwner lifecycleOwner;

    /**
     * Without a LifecycleOwner context, neither onCreate nor onDestroy is delivered, so
     * lifecycleOwner stays null and viewRef is never cleared.
     */
    public BasePresenter(Context context, V view) {
        this.context = context;
        this.viewRef = new SoftReference<>(view);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public final V getView() {
        // Returns null in two cases: after onDestroy has cleared viewRef, or after the garbage
        // collector has reclaimed the softly held view. Callers must check for null.
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {

    }

    @Override
    public final void onResume(LifecycleOwner owner) {

    }

    @Override
    public final void onPause(LifecycleOwner owner) {

    }

    @Override
    public final void onStop(LifecycleOwner owner) {

    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.viewRef = null;
    }
}
