/*
 * A thread that runs its Runnable and swallows any Throwable it throws, so a failure ends the
 * thread without reaching an uncaught-exception handler.
 */
package app.gift.fly;

public final class PoolThread extends Thread {
    public PoolThread(ThreadGroup group, Runnable r, String name, long stackSize) {
        super(group, r, name, stackSize);
    }

    @Override
    public final void run() {
        try {
            super.run();
        } catch (Throwable ignored) {
        }

    }
}
