/*
 * Callback for a result: a success value, an error code with message and cause, or a cancel.
 */
package app.common.fragment;

public interface ResultCallback<T> {
    void onCancel();

    void onError(int code, String msg, Throwable e);

    void onSuccess(T t);

    boolean isActive();
}
