/*
 * Single-completion task in which one lock guards the completed, cancelled, result and error
 * fields and the continuation list. The first of trySetResult, trySetCancelled or forError marks
 * the task completed, wakes threads waiting on the lock, and runs every registered continuation on
 * the completing thread while still holding the lock; later completion attempts return false. call
 * runs a Callable on an executor through a TaskHolder and returns that holder's task, and
 * TRUE_TASK and FALSE_TASK are shared tasks that are already complete.
 */
package app.task;

import room.presenter.TaskHolder;

import bolts.ExecutorException;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.runnable.CallableRunnable;

public final class Task<TResult> {

    public static final ExecutorService EXECUTOR = TaskExecutors.DEFAULT.executorService;
    public static final TaskExecutors.CallDepthExecutor CALL_DEPTH_EXECUTOR = TaskExecutors.DEFAULT.callDepthExecutor;

    public static final Task<Boolean> TRUE_TASK;
    public static final Task<Boolean> FALSE_TASK;

    static {
        ThreadPoolConfig.Settings settings = ThreadPoolConfig.INSTANCE.settings;
        // a null-result task and a cancelled task are built here but not kept
        new Task<>((Boolean) null);

        Task<Boolean> trueTask = new Task<>(true);
        Task<Boolean> falseTask = new Task<>(false);
        TRUE_TASK = trueTask;
        FALSE_TASK = falseTask;
        new Task<>(0);
    }

    public boolean cancelled;
    public final Object lock = new Object();
    public boolean completed;
    /**
     * Holds registered continuations and is set to null once they have run, so each one runs at
     * most once.
     */
    public ArrayList continuations = new ArrayList();
    public Exception error;
    public TResult result;

    /**
     * Each getter reads its field under the lock, so a reader sees the values the completing
     * thread wrote.
     */
    public final Exception getError() {
        Exception exception;
        synchronized (this.lock) {
            exception = this.error;
        }
        return exception;
    }

    public final TResult getResult() {
        TResult tResult;
        synchronized (this.lock) {
            tResult = this.result;
        }
        return tResult;
    }

    public final boolean isCompleted() {
        boolean z;
        synchronized (this.lock) {
            z = this.completed;
        }
        return z;
    }

    public final boolean isFaulted() {
        boolean z;
        synchronized (this.lock) {
            // getError takes the same lock again, and Java monitors are reentrant, so this nested
            // lock does not block.
            z = getError() != null;
        }
        return z;
    }

    /**
     * Runs with the lock held, so a slow continuation delays every thread using this task. A
     * throwing continuation stops the loop: runtime exceptions pass through unchanged, checked
     * ones are wrapped in RuntimeException, and the remaining continuations neither run nor get
     * cleared.
     */
    public final void runContinuations() {
        synchronized (this.lock) {
            ArrayList list = this.continuations;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                RoomApi2 continuation = (RoomApi2) list.get(i);
                try {
                    continuation.onCompleted(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            this.continuations = null;
        }
    }

    public final boolean trySetCancelled() {
        synchronized (this.lock) {
            // Completion happens once: after a result, error or cancel, this returns false and
            // changes nothing.
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public final boolean trySetResult(TResult tResult) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = tResult;
            this.lock.notifyAll();
            // completed and result are set before continuations run, so each continuation sees the
            // final state; if a continuation throws, this method throws instead of returning true,
            // but the task stays completed.
            runContinuations();
            return true;
        }
    }

    public Task() { }

    /**
     * Completes at once with the given result; the int constructor below ignores n and completes
     * the task as cancelled.
     */
    public Task(Boolean result) {
        trySetResult((TResult) result);
    }
    public Task(int n) {
        trySetCancelled();
    }

    public static <TResult> Task<TResult> call(Callable<TResult> callable, Executor executor) {
        TaskHolder holder = new TaskHolder();
        try {
            executor.execute(new CallableRunnable(
                    holder, 1, callable));
        } catch (Exception e) {
            // If the executor rejects the runnable, the failure is stored on the holder as an
            // ExecutorException and the task is still returned.
            holder.setException(new ExecutorException(e));
        }
        return (Task<TResult>) holder.task;
    }

    public static <TResult> Task<TResult> forError(Exception error) {
        Task<TResult> task = new Task<>();
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = error;
                task.lock.notifyAll();
                task.runContinuations();
                return task;
            }
        }
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }
}
