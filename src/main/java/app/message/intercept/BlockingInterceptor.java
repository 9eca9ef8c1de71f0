package app.message.intercept;

import chat.message.MessageFactory;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

/**
 * Lets a chain driven by plain blocking calls run the suspending publish step. The caller's thread
 * stays blocked until it finishes.
 */
public final class BlockingInterceptor implements MessageFactory {
    @Override
    public final IMBaseMessage createMessage(PublishInterceptorChain publishInterceptorChain) {
        // Runs the publish coroutine to completion on the calling thread.
        try {
            return (IMBaseMessage) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> PublishNetInterceptCoroutineKt.interceptNet(publishInterceptorChain, continuation));
        } catch (Exception interruptedException) {
            // The interrupt is rethrown unchanged, as the blocking wait did before.
            throw sneakyThrow(interruptedException);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
