/*
 * Callback contract that hands one String result to its implementer.
 */
package app.fenrilia.listeners;

public interface StringCallback {
    void onResult(String str);
}
