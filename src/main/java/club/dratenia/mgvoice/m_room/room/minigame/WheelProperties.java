/*
 * Extends the fee options of Properties with a "max_count" list of player counts. It counts as
 * usable only when both the effective fee list and the player-count list have entries.
 */
package club.dratenia.mgvoice.m_room.room.minigame;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class WheelProperties extends Properties
{

    @SerializedName("max_count")
    private List<Integer> playerCountList;

    public final List<Integer> getPlayerCountList()
    {
        return playerCountList;
    }

    /**
     * Returns false when the effective fee list, with its coin fallback, is null or empty.
     * Otherwise it returns true only if playerCountList has at least one entry; the size flag
     * stays true, making the result false, when that list is null or empty.
     */
    public final boolean isValid()
    {
        List<Integer> list = getFeeList();
        boolean size = true;
        if (!((list != null ? list.size() : 0) > 0)) {
            return false;
        }
        List<Integer> list2 = playerCountList;
        int image = list2 != null ? list2.size() : 0;
        if (image > 0) {
            size = false;
        }
        if (!size) {
            return true;
        }
        return false;
    }

    public final void setPlayerCountList(List<Integer> list)
    {
        playerCountList = list;
    }
}
