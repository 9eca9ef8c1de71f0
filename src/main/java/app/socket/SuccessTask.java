package app.socket;

import app.result.ResultCallback;
import task.Task;

public final class SuccessTask implements Task {
    public final YouMeManager2 owner;
    public final String key;

    public SuccessTask(YouMeManager2 owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override public Object invoke() {
        final ResultCallback<Object> callback = owner.callbacks.get(key);
        // A key with no registered callback is ignored, and nothing is reported.
        if (callback != null) callback.onSuccess();
        return null;
    }
}
