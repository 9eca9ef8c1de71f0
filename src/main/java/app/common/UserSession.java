package app.common;

public interface UserSession {
    /**
     * Members describe the current session user.
     */
    String getUserId();
    String getNickname();
    boolean isOnline();
}
