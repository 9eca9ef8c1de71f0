/*
 * Single-method callback interface for a parameterless action with no result.
 */
package app.chat.helper;

public interface Action {
    void perform();
}
