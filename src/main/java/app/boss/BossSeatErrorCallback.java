package app.boss;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.m_room.room.boss.BossSeatDialog;

import kotlinx.coroutines.BuildersKt;

/**
 * Error callback: launches a follow-up coroutine in the dialog's lifecycle scope.
 */
public final class BossSeatErrorCallback implements kotlin.jvm.functions.Function1 {
       public final BossSeatDialog dialog;

       public BossSeatErrorCallback(BossSeatDialog dialog) {
           this.dialog = dialog;
       }

       /**
        * The error value is only cast and never read; every failure launches a new
        * sitDownWithRefresh for this dialog.
        */
       @Override
       public Object invoke(Object value) {
           CustomHttpException error = (CustomHttpException) value;
           BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.dialog),
               kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
               (scope, continuation) -> this.dialog.sitDownWithRefresh(continuation));
           return kotlin.Unit.INSTANCE;
       }
   }
