/*
 * Single-method callback run when some operation completes, with no arguments and no result.
 */
package app.match.animation;

public interface CompletionCallback {
    void onComplete();
}
