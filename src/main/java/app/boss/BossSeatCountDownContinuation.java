/*
 * Holds the saved state of a suspended countdown call in a dialog (the remaining milliseconds, a
 * dialog reference, the last resume value and the state label) and feeds each resume back into the
 * dialog's startCountdown.
 */
package app.boss;

import club.dratenia.mgvoice.m_room.room.boss.BossSeatDialog;

/**
 * Continuation state for the dialog's countdown suspend function.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
    f = "BossSeatDialog.kt",
    l = {143, 144},
    c = "club.dratenia.mgvoice.m_room.room.boss.BossSeatDialog",
    m = "countDownText"
)
public final class BossSeatCountDownContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
       public long remainingMillis;
       public BossSeatDialog dialogRef;
       public Object result;
       public int label;
       public final BossSeatDialog dialog;

       public BossSeatCountDownContinuation(BossSeatDialog dialog, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
           super(continuation);
           this.dialog = dialog;
       }

       @Override
       public final Object invokeSuspend(Object value) {
           this.result = value;
           // Sets the sign bit while the lower bits keep the state, so label 1 becomes 0x80000001.
           this.label = this.label | Integer.MIN_VALUE;
           return this.dialog.startCountdown(0L, this);
       }
   }
