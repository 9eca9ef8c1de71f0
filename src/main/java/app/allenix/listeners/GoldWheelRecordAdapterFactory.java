/*
 * Each invoke returns a fresh adapter backed by its own new empty list, so no two callers share
 * rows.
 */
package app.allenix.listeners;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter.GoldWheelRecordAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** Creates an empty GoldWheelRecordAdapter using the record item layout. */
public final class GoldWheelRecordAdapterFactory implements Function0<GoldWheelRecordAdapter> {

    @Override
    public GoldWheelRecordAdapter invoke() {
        return new GoldWheelRecordAdapter(R.layout.room_gold_wheel_item_record, new ArrayList<>());
    }
}
