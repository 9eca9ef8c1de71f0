/*
 * Delivers a refreshed BossSeatModel to a BossSeatDialog the same way BossSeatModelCallback does:
 * cast it, store it in seatModel, then call bindSeat, returning Unit.
 */
package app.boss;

import club.dratenia.mgvoice.m_room.room.boss.BossSeatDialog;
import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel;

import kotlin.Unit;

/**
 * Refresh callback: same store-and-bind handoff as {@link BossSeatModelCallback}.
 */
public final class BossSeatRefreshCallback implements kotlin.jvm.functions.Function1 {
       public final BossSeatDialog dialog;

       public BossSeatRefreshCallback(BossSeatDialog dialog) {
           this.dialog = dialog;
       }

       @Override
       public Object invoke(Object value) {
           BossSeatModel seat = (BossSeatModel) value;
           // Storing comes first, so the dialog already holds the new model when bindSeat runs.
           this.dialog.seatModel = seat;
           this.dialog.bindSeat(seat);
           return Unit.INSTANCE;
       }
   }
