/*
 * Read-only view of a session: host id, nickname and online state.
 */
package app.common;

public interface UserSession {
    String getHostId();
    String getNickname();
    boolean isOnline();
}
