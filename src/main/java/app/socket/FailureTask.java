/*
 * Runnable that reports a failure for one key: it looks up the owner's callback under that key
 * and, when one is found, calls onFailed with the stored code and message.
 */
package app.socket;

import app.result.ResultCallback;

public final class FailureTask implements Runnable {
    public final YouMeManager owner;
    public final String key;
    public final int errorCode;
    public final String errorMessage;

    public FailureTask(YouMeManager owner, String key, int errorCode, String errorMessage) {
        this.owner = owner;
        this.key = key;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override public void run() {
        final ResultCallback<Object> callback = owner.callbacks.get(key);
        if (callback != null) {
            // Cleared before onFailed runs, so the callback already sees the flag as false.
            owner.tokenV3Set = false;
            callback.onFailed(errorCode, errorMessage);
        }
    }
}
