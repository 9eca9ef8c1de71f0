/*
 * Continuation adapter for Task: when a task completes, it queues a ContinuationRunnable on the
 * given executor, carrying the held TaskHolder, the continuation and the completed task.
 */
package app.task;

import room.presenter.TaskHolder;

import bolts.ExecutorException;

import java.util.concurrent.Executor;

import app.runnable.ContinuationRunnable;

public final class ContinuationExecutor implements RoomApi2<Object, Void> {

    public final TaskHolder task;
    public final RoomApi2 continuation;
    public final Executor executor;

    public ContinuationExecutor(
            TaskHolder task,
            RoomApi2 continuation,
            Executor executor) {
        this.task = task;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public final void onCompleted(Task completed) {
        try {
            this.executor.execute(new ContinuationRunnable(
                    this.task, this.continuation, completed, 1));
        } catch (Exception e) {
            this.task.setException(new ExecutorException(e));
        }
    }
}
