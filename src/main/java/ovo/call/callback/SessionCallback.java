package ovo.call.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ovo.call.flow.OvoSession;

/**
 * A call step run on a session, chosen by kind. Kind 0 follows a camera/microphone denial on
 * the accept button: a video call can't be answered without them, so the call is refused.
 */
public final class SessionCallback implements Function0 {
    public final OvoSession session;
    public final int kind;

    public SessionCallback(OvoSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.session.rejectCall();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
