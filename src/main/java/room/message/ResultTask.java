/*
 * Defers a failure report for a socket connection: when run, it passes the stored connection, code
 * and message to the target's notifyFailure. Exceptions from that call are printed and swallowed,
 * so they stay inside the task.
 */
package room.message;

import app.bridge.BaseAdapter2;

import network.WebSocketConnection;

public final class ResultTask implements Runnable {
    public final BaseAdapter2 target;
    public final WebSocketConnection request;
    public final int code;
    public final String message;

    public ResultTask(BaseAdapter2 target, WebSocketConnection request, int code, String message) {
        this.target = target;
        this.request = request;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        BaseAdapter2 target = this.target;
        WebSocketConnection request = this.request;
        int code = this.code;
        String message = this.message;
        try {
            target.notifyFailure(request, code, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
