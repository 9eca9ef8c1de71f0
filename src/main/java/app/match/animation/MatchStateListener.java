package app.match.animation;

/**
 * 匹配状态监听器
 */
public interface MatchStateListener {
    /** The match animation began (the user started a match). */
    void onBeginMatch();

    /**
     * Returning true marks the room view's guide as started.
     */
    boolean onItemClick(int pos);

    void onMatchStart();

    void onMatchSuccess();

    void onMatchCancel();
}
