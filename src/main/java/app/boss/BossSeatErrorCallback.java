package app.boss;

import androidx.lifecycle.a0_2;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.m_room.room.boss.BossSeatDialog;
import club.dratenia.mgvoice.m_room.room.boss.BossSeatSitDownNestedCoroutine;

import ir.o_2;

/**
 * Error callback: launches a follow-up coroutine in the dialog's lifecycle scope.
 */
public final class BossSeatErrorCallback implements ex.l_2 {
       public final BossSeatDialog dialog;

       public BossSeatErrorCallback(BossSeatDialog dialog) {
           this.dialog = dialog;
       }

       /**
        * The error value is only cast and never read; every failure launches a new
        * BossSeatSitDownNestedCoroutine for this dialog.
        */
       @Override
       public Object invoke(Object value) {
           CustomHttpException error = (CustomHttpException) value;
           o_2.c(a0_2.a(this.dialog),
               null,
               new BossSeatSitDownNestedCoroutine(this.dialog, null),
               3);
           return kotlin.Unit.INSTANCE;
       }
   }
