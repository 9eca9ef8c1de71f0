/*
 * Hands a fetched BossSeatModel to a BossSeatDialog: the value is cast, stored in the dialog's
 * seatModel field, then passed to bindSeat, and Unit is returned.
 */
package app.boss;

import club.dratenia.mgvoice.m_room.room.boss.BossSeatDialog;
import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel;

import kotlin.Unit;

/**
 * Callback: stores the returned model on the dialog and binds it.
 */
public final class BossSeatModelCallback implements kotlin.jvm.functions.Function1 {
       public final BossSeatDialog dialog;

       public BossSeatModelCallback(BossSeatDialog dialog) {
           this.dialog = dialog;
       }

       @Override
       public Object invoke(Object value) {
           BossSeatModel seat = (BossSeatModel) value;
           // A null value passes the cast and is stored and bound as null.
           this.dialog.seatModel = seat;
           this.dialog.bindSeat(seat);
           return Unit.INSTANCE;
       }
   }
