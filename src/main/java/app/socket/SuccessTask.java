/*
 * Runnable that looks up the owner's callback under its key and calls onSuccess; a key with no
 * callback does nothing.
 */
package app.socket;

import app.result.ResultCallback;

public final class SuccessTask implements Runnable {
    public final YouMeManager owner;
    public final String key;

    public SuccessTask(YouMeManager owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override public void run() {
        final ResultCallback<Object> callback = owner.callbacks.get(key);
        if (callback != null) callback.onSuccess();
    }
}
