package app.result;

/**
 * Outcome of a voice-engine operation on the room channel (join, mic up or down, kick): success,
 * or the engine's error code and message.
 */
public interface ResultCallback<T> {
    void onSuccess();

    void onFailed(int code, String message);
}
