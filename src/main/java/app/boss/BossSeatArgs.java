package app.boss;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel;

/**
 * Reads the {@link BossSeatModel} stored under {@code "data"} in a {@link Bundle}.
 */
public final class BossSeatArgs {
    /**
     * Returns null when "data" is missing or is not a BossSeatModel; this overload needs API 33.
     */
    public static Object getSeatModel(Bundle paramBundle) {
           return paramBundle.getParcelable("data", BossSeatModel.class);
       }
}
