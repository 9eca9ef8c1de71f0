/*
 * Maps a boolean to the integer parameter used for bans: true gives 2, false gives 1.
 */
package club.dratenia.mgvoice.m_room.model;

public final class UserBanDetailKt {

    public static final int getBanParams(boolean enabled) {
        return enabled ? 2 : 1;
    }
}
