/*
 * Runnable that hands one message to the receiver's queue. Any failure from put, checked
 * exceptions included, propagates unchanged out of run().
 */
package app.im.receive;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

public final class MessageInsertTask implements Runnable {
    public final IMBaseMessage message;
    public final MessageReceiver store;

    public MessageInsertTask(MessageReceiver messageReceiver, IMBaseMessage message) {
        this.store = messageReceiver;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // The queue is fetched from the receiver when run() executes, not when the task is
            // built.
            this.store.getQueue().put(this.message);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached. It only lets
            // the compiler accept the method as ending here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
