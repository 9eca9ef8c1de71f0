package app.brivovio;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelHistoryDialogFragment.HistoryAdapter;

/**
 * Creates the adapter for the super wheel history list.
 */
public final class SuperWheelHistoryAdapterFactory implements kotlin.jvm.functions.Function0 {
       /**
        * Each call builds a new adapter using the history item layout.
        */
       @Override
       public Object invoke() {
           return new HistoryAdapter(club.dratenia.mgvoice.R.layout.room_super_wheel_item_history);
       }
}
