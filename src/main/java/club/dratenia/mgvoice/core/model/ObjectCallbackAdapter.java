package club.dratenia.mgvoice.core.model;

import kotlin.jvm.functions.Function0;

import feedback.ActivityCallback;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

/**
 * Which type target must have depends on the call. apply needs an ActivityCallback. accept with
 * type 0 needs a ThrowableMapper, and any other type needs an ActivityCallback. invoke needs a
 * Runnable.
 */
public final class ObjectCallbackAdapter implements Consumer, Function0, Function {
    public final int type;

    public final Object target;

    public ObjectCallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        return (ObservableSource) ((ActivityCallback) this.target).invoke(obj);
    }

    @Override
    public void accept(Object obj) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                ((ThrowableMapper) target).invoke(obj);
                return;
            default:
                ActivityCallback callback = (ActivityCallback) target;
                callback.invoke(obj);
                return;
        }
    }

    /**
     * Runs the delegate for its side effect only; the result is always null.
     */
    @Override
    public Object invoke() {
        ((Runnable) this.target).run();
        return null;
    }
}
