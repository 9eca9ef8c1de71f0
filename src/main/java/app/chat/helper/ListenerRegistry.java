/*
 * Lets ToggleListener instances be registered with and removed from a source.
 */
package app.chat.helper;

public interface ListenerRegistry {
    void addListener(ToggleListener toggleListener);
    void removeListener(ToggleListener toggleListener);
}
