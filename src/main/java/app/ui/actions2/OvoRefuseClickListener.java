/*
 * Handles the refuse button of a call. In a reverse state it records a statistics event and
 * rejects through a coroutine on the session scope; in any other state it hangs up.
 */
package app.ui.actions2;

import android.view.View;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.ovo.call.model.OvoStateKt;

import app.common.MapUtils;

import java.util.HashMap;

import ovo.call.flow.OvoSession;
import ovo.call.flow.RejectReverseCoroutineKt;

public final class OvoRefuseClickListener implements View.OnClickListener {
    public final OvoSession controller;

    public OvoRefuseClickListener(OvoSession ovoSession) {
        this.controller = ovoSession;
    }

    @Override
    public final void onClick(View view) {
        OvoSession session = this.controller;
        if (OvoStateKt.isReverse(session.getState())) {
            SalamStatManager instance = SalamStatManager.getInstance();
            // The event carries one parameter naming the refuse button.
            HashMap map = MapUtils.createMap("torririx_buttonType_var", "refuse");
            instance.statEvent("torririx_fakeCallClick", map);
        }
        // This branches the same way as OvoAnswerNavCallback.onInterrupt. The return keeps hangUp
        // from also running for a reverse call.
        if (OvoStateKt.isReverse(session.getState())) {
            kotlinx.coroutines.BuildersKt.launch(session.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RejectReverseCoroutineKt.rejectReverse(session, continuation));
            return;
        }
        session.hangUp();
    }
}
