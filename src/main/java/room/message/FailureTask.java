/*
 * Defers a failure callback: when run, it passes the stored load parameters, exception and
 * callback to the target's onFailure. Any exception from that call is printed and swallowed, so it
 * does not escape to the thread that runs the task.
 */
package room.message;

import app.bridge.BaseAdapter2;

import loading.LoadParams;
import network.ShareGuideAction;

public final class FailureTask implements Runnable {
    public final BaseAdapter2 target;
    public final LoadParams info;
    public final Exception error;
    public final ShareGuideAction callback;

    public FailureTask(BaseAdapter2 target, LoadParams info, Exception error, ShareGuideAction callback) {
        this.target = target;
        this.info = info;
        this.error = error;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BaseAdapter2 target = this.target;
        LoadParams info = this.info;
        Exception error = this.error;
        ShareGuideAction callback = this.callback;

        try {
            target.onFailure(info, error, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
