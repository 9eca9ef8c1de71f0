/*
 * Callback with a single no-argument method, onComplete, that returns nothing.
 */
package countdown.picker;

public interface OnCompleteListener
{
    void onComplete();
}
