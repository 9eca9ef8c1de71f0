/*
 * When run, marks the outer socket client behind the target as not connected. The target must be a
 * RoomSocketClient.Callback; any exception, including a failed cast, is printed and swallowed.
 */
package room.message;

import app.bridge.BaseAdapter2;

import loading.LoadParams;

public final class ResetFlagTask implements Runnable {
    public final BaseAdapter2 target;

    public ResetFlagTask(BaseAdapter2 target, LoadParams params, int code, String message) {
        this.target = target;
    }

    @Override
    public final void run() {
        BaseAdapter2 target = this.target;

        try {
            ((RoomSocketClient.Callback) target).outer.connected = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
