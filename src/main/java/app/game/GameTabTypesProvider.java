/*
 * Each call creates a new ArrayList of five fresh game list fragments, one for each game type key.
 */
package app.game;

import club.dratenia.mgvoice.m_room.explore.TabGameListFragment1;

/** Builds the list fragments for each game square tab. */
public final class GameTabTypesProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        // These keys, such as lucky_wheel and roshambo_pk, are not the same strings as the title
        // resource names, and they are the values the list fragments are created with.
        return kotlin.collections.CollectionsKt.arrayListOf(
            new TabGameListFragment1[]{
                TabGameListFragment1.Factory.newInstance("all"),
                TabGameListFragment1.Factory.newInstance("lucky_wheel"),
                TabGameListFragment1.Factory.newInstance("roshambo_pk"),
                TabGameListFragment1.Factory.newInstance("burst_crystal"),
                TabGameListFragment1.Factory.newInstance("room_pk")
            });
    }
}
