/*
 * Wraps a Kotlin function so that it can serve as an RxJava Consumer or Function. Both paths cast
 * the held function to MultiResultHandler, so any other Function1 throws ClassCastException when
 * it is called.
 */
package club.dratenia.mgvoice.core.model;

import club.dratenia.mgvoice.m_userhome.feedback.FeedbackActivity;

import kotlin.jvm.functions.Function1;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

public final class CallbackAdapter implements Consumer, Function {
    public final int type;

    public final Function1 function;

    public CallbackAdapter(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        // The handler's result is cast to ObservableSource, so a handler that returns anything
        // else fails here.
        return (ObservableSource) ((MultiResultHandler) this.function).invoke(obj);
    }

    @Override
    public void accept(Object obj) {
        MultiResultHandler multiResultHandler = (MultiResultHandler) this.function;
        switch (this.type) {
            case 0:
                multiResultHandler.invoke(obj);
                return;
            default:
                multiResultHandler.invoke(obj);
                return;
        }
    }
}
