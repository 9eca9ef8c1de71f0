/*
 * Defers a completion callback: when run, it hands the stored request and callback to the target's
 * notifyCompletion, and prints and swallows any exception so it does not reach the running thread.
 */
package room.message;

import app.bridge.BaseAdapter2;

import network.RequestInfo;
import network.ShareGuideAction;

public final class NetworkCallTask implements Runnable {
    public final BaseAdapter2 target;
    public final RequestInfo request;
    public final ShareGuideAction callback;

    public NetworkCallTask(BaseAdapter2 target, RequestInfo request, ShareGuideAction callback) {
        this.target = target;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BaseAdapter2 target = this.target;
        RequestInfo request = this.request;
        ShareGuideAction callback = this.callback;

        try {
            target.notifyCompletion(request, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
