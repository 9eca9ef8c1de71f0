/*
 * Image-load callback that ignores success and prints the stack trace of any non-null failure.
 */
package app.gift2;

import app.imageload.LoadCallback;

public final class LogSink implements LoadCallback {

    public static boolean debugEnabled = false;

    @Override
    public void onSuccess(String filePath) {}
    @Override
    public void onFailure(Throwable throwable) { if (throwable != null) throwable.printStackTrace(); }
}
