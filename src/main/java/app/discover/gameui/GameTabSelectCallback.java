/*
 * Receives an integer offset, stores it in the fragment's scrollOffset, then has the fragment
 * update level progress for that offset. An argument that is not an Integer fails the cast.
 */
package app.discover.gameui;

import club.dratenia.mgvoice.m_discover.game.GameFragment;

public final class GameTabSelectCallback implements kotlin.jvm.functions.Function1 {
    public final GameFragment fragment;

    public GameTabSelectCallback(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        int offset = (Integer) p0;
        GameFragment gameFragment = this.fragment;
        gameFragment.scrollOffset = offset;
        gameFragment.updateLevelProgress(offset);
        return kotlin.Unit.INSTANCE;
    }
}
