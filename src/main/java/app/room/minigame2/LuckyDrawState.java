/*
 * Holds a list of positions and a lucky draw result in final fields, and toString joins both.
 */
package app.room.minigame2;

import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawResult;

import java.util.List;

/** Positions picked by a lucky draw together with its result. */
public final class LuckyDrawState<Result> {
    public final List<Integer> positions;
    public final LuckyDrawResult data;

    /**
     * The list reference is stored as given with no copy, so later changes made by the caller show
     * through positions.
     */
    public LuckyDrawState(List<Integer> keep, LuckyDrawResult image) {
        positions = keep;
        data = image;
    }

    @Override
    public final String toString() {
        return "positions=" + positions + ", data=" + data;
    }
}
