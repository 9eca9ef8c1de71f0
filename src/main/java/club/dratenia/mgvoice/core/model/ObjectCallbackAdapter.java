package club.dratenia.mgvoice.core.model;

import club.dratenia.mgvoice.m_userhome.feedback.FeedbackActivity;

import jm.DelegateHolder;

import lm.FamilyApiProvider;

import feedback.ActivityCallback;

import qv.ResultWrapper;

import vv.MapperFunction;
import vv.ValueConsumer;

/**
 * Which type target must have depends on the call. apply needs an ActivityCallback. accept with
 * type 0 needs a ThrowableMapper, and any other type needs an ActivityCallback. invoke needs a
 * DelegateHolder.
 */
public final class ObjectCallbackAdapter implements ValueConsumer, FamilyApiProvider.Task, MapperFunction {
    public final int type;

    public final Object target;

    public ObjectCallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        return (ResultWrapper) ((ActivityCallback) this.target).invoke(obj);
    }

    @Override
    public void accept(Object obj) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                AppContentHolder.acceptErrorMapper((ThrowableMapper) target, obj);
                return;
            default:
                ActivityCallback callback = (ActivityCallback) target;
                // Reads a static field of FeedbackActivity; the value is not used.
                int token = FeedbackActivity.initToken;
                callback.invoke(obj);
                return;
        }
    }

    /**
     * Runs the delegate for its side effect only; the result is always null.
     */
    @Override
    public Object invoke() {
        ((DelegateHolder) this.target).delegate.execute();
        return null;
    }
}
