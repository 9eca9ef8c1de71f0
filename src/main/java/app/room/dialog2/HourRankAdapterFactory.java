/*
 * Function0 that builds an HourRankAdapter from the fragment's room ID and a new empty list. The
 * room ID is cast to String, so getRoomId must yield a String or null.
 */
package app.room.dialog2;

import club.dratenia.mgvoice.m_room.room.dialog.HourRankAdapter;
import club.dratenia.mgvoice.m_room.room.dialog.HourRankDialogFragment;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

/**
 * Creates an empty hour rank adapter for the fragment's room.
 */
public final class HourRankAdapterFactory implements Function0 {
    public final HourRankDialogFragment fragment;

    public HourRankAdapterFactory(HourRankDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ArrayList data = new ArrayList<>();
        String roomId = (String) fragment.getRoomId();
        return new HourRankAdapter(roomId, data);
    }
}
