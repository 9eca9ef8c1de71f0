/*
 * Reconnects the ImConnection, then doubles its retry delay, so a delay of 1000 becomes 2000 for
 * the next run.
 */
package app.im.publish;

public final class DelayedTaskRunnable implements Runnable {
    public final ImConnection task;

    public DelayedTaskRunnable(ImConnection imConnection) {
        this.task = imConnection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImConnection connection = this.task;
        connection.reconnect();
        connection.setRetryDelay(connection.getRetryDelay() * 2);
    }
}
