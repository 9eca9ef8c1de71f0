/*
 * Holds the saved state of a suspended GoodMessageSender.sendAskGoodMessage call: on resume,
 * invokeSuspend stores the result, sets the top bit of label while keeping its lower bits, and
 * calls that method again with this object and zero and null arguments.
 */
package app.net;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.core.net.CommonApiKtKt", f = "CommonApiKt.kt", l = {32}, m = "askGoodAndSendMessage")
public final class AskGoodContinuation extends ContinuationImpl {
    public String content;
    public Object result;
    public int label;

    public AskGoodContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return GoodMessageSender.sendAskGoodMessage(0, 0, null, this);
    }
}
