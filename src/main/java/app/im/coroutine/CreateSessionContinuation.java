/*
 * Holds the state that IMManager.createSessionAndLoad keeps across a suspension: the session
 * buffer, the latest result and a state word. When the continuation is resumed, invokeSuspend
 * records the result and calls createSessionAndLoad again, passing itself.
 */
package app.im.coroutine;

import app.im.invite.ChatMessageBuffer;

import club.dratenia.mgvoice.m_message.data.IMManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.m_message.data.IMManager", f = "IMManager.kt", l = {175}, m = "createSessionAndLoad")
public final class CreateSessionContinuation extends ContinuationImpl {
    public ChatMessageBuffer session;
    public Object result;
    public int state;
    public final IMManager userLocal;

    public CreateSessionContinuation(IMManager userLocal, ContinuationImpl continuation) {
        super(continuation);
        this.userLocal = userLocal;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state before re-entering; all other bits are left as they were.
        this.state |= Integer.MIN_VALUE;
        return IMManager.createSessionAndLoad(this.userLocal, null, this);
    }
}
