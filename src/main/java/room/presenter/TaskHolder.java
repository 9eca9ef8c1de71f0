/*
 * Wrapper around a task object that can be completed with an exception once; the no-argument
 * constructor creates a new q2.e_2 as that task.
 */
package room.presenter;

public final class TaskHolder {
    public final Object task;

    public TaskHolder(PendingTask task) {
        this.task = task;
    }

    public TaskHolder() {
        this.task = new q2.e_2<>();
    }

    /**
     * Only the first call succeeds: the flag is checked and set inside a synchronized block and
     * waiting threads are woken, and any later call throws IllegalStateException.
     */
    public void setException(Exception e) {
        q2.e_2 task = (q2.e_2) this.task;
        synchronized (task.a) {
            if (!task.b) {
                task.b = true;
                task.e = e;
                task.a.notifyAll();
                task.g();
                return;
            }
        }
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }
}
