/*
 * Thread that runs its task and discards any Throwable the task throws, so the thread ends quietly
 * instead of reaching an uncaught-exception handler.
 */
package app.gift.pool;

public final class GiftPoolThread extends Thread {
    public GiftPoolThread(ThreadGroup threadGroup, Runnable runnable, String str, long j) {
        super(threadGroup, runnable, str, j);
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            super.run();
        } catch (Throwable unused) {
        }
    }
}
