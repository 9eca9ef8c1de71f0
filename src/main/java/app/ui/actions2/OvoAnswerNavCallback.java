/*
 * Reacts to the outcome of an ARouter navigation started from the call flow fragment. When the
 * route arrives and the session's current event is an incoming call event, it answers the call in
 * a coroutine on the session's scope. When navigation is interrupted it ends the call, through
 * rejectReverse in a reverse state and hangUp otherwise. Both callbacks read the fragment's
 * session at the moment they run and do nothing when it is null.
 */
package app.ui.actions2;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent;
import club.dratenia.mgvoice.core.model.ovo.OvoEvent;
import club.dratenia.mgvoice.ovo.call.model.AnswerParams;
import club.dratenia.mgvoice.ovo.call.model.OvoStateKt;
import club.dratenia.mgvoice.ovo.call.ui.OvoFlowFragment;

import ovo.call.flow.OvoAnswerCoroutineKt;
import ovo.call.flow.OvoSession;
import ovo.call.flow.RejectReverseCoroutineKt;

public final class OvoAnswerNavCallback extends NavCallback {
    public final OvoFlowFragment fragment;

    public OvoAnswerNavCallback(OvoFlowFragment ovoFlowFragment) {
        super();
        this.fragment = ovoFlowFragment;
    }

    @Override
    public final void onArrival(Postcard postcard) {
        OvoSession session = fragment.session;
        if (session != null) {
            // Any other event type, or a null event, leaves the call untouched.
            OvoEvent event = session.getState().getEvent();
            if (event instanceof OvoCalledEvent) {
                AnswerParams params = new AnswerParams((OvoCalledEvent) event);
                // The coroutine runs on the session's own scope, so cancelling that scope also
                // cancels the answer.
                kotlinx.coroutines.BuildersKt.launch(session.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OvoAnswerCoroutineKt.answerCoroutine(session, params, continuation));
            }
        }
    }

    @Override
    public final void onInterrupt(Postcard postcard) {
        OvoSession session = fragment.session;
        if (session != null) {
            if (OvoStateKt.isReverse(session.getState())) {
                kotlinx.coroutines.BuildersKt.launch(session.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RejectReverseCoroutineKt.rejectReverse(session, continuation));
                return;
            }
            session.hangUp();
        }
    }
}
