package app.message.intercept;

import chat.message.MessageFactory;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

import java.util.concurrent.locks.LockSupport;

import nx.d0_2;
import nx.o1_2;
import nx.p0_2;
import nx.q_2;
import nx.t0_2;
import nx.u_2;
import nx.x1_2;

/**
 * Lets a chain driven by plain blocking calls run the suspending publish step. The caller's thread
 * stays blocked until it finishes.
 */
public final class BlockingInterceptor implements MessageFactory {
    @Override
    public final IMBaseMessage createMessage(PublishInterceptorChain publishInterceptorChain) {
        // Runs the publish coroutine to completion on the calling thread.
        Thread currentThread = Thread.currentThread();
        t0_2 threadEventLoop = x1_2.a();
        kotlin.coroutines.CoroutineContext context = u_2.a(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, threadEventLoop, true);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = p0_2.a;
        if (context != defaultDispatcher && context.get(kotlin.coroutines.ContinuationInterceptor.Key) == null) {
            context = context.plus(defaultDispatcher);
        }
        nx.c_2 coroutine = new nx.c_2<>(context, currentThread, threadEventLoop);
        coroutine.R(d0_2.DEFAULT, coroutine, new PublishNetInterceptCoroutine(publishInterceptorChain, null));
        t0_2 eventLoop = coroutine.e;
        if (eventLoop != null) {
            int f = t0_2.f;
            eventLoop.U0(false);
        }
        try {
            while (true) {
                // Thread.interrupted() clears the flag, so the interrupt is passed to the
                // coroutine and rethrown as InterruptedException instead of being lost.
                if (Thread.interrupted()) {
                    InterruptedException interruptedException = new InterruptedException();
                    coroutine.p(interruptedException);
                    throw sneakyThrow(interruptedException);
                }
                // With no event loop, the park has no deadline and lasts until the thread is
                // unparked.
                long parkNanos = eventLoop == null ? Long.MAX_VALUE : eventLoop.V0();
                if (coroutine.C0()) {
                    break;
                }
                // The coroutine is the blocker object, so it shows up in thread dumps for this
                // parked thread.
                LockSupport.parkNanos(coroutine, parkNanos);
            }
        } finally {
            // This is the counterpart of the call made before the loop. It sits in finally so it
            // also runs when the wait ends by interruption.
            if (eventLoop != null) {
                int f = t0_2.f;
                eventLoop.T0(false);
            }
        }
        Object state = o1_2.a(coroutine.A());
        q_2 failure = state instanceof q_2 ? (q_2) state : null;
        // A failed result rethrows its stored cause unchanged. Any other result is the published
        // message.
        if (failure != null) {
            throw sneakyThrow(failure.a);
        }
        return (IMBaseMessage) state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
