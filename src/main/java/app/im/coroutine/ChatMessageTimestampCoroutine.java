/*
 * Saves one chat message through IMManager and returns saveMessage's long result as the
 * coroutine's value. Each start goes through invoke, which calls create to get a fresh instance
 * bound to the caller's continuation and then runs invokeSuspend on it. invokeSuspend does all its
 * work in one pass and never suspends.
 */
package app.im.coroutine;

import club.dratenia.mgvoice.m_message.data.IMManager;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "club.dratenia.mgvoice.m_message.data.IMManager$onChatMessageUpdate$2", f = "IMManager.kt", l = {}, m = "invokeSuspend")
public final class ChatMessageTimestampCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured inputs, handed unchanged to every instance that create builds.
    public final IMManager manager;
    public final IMChatMessage message;

    public ChatMessageTimestampCoroutine(IMManager iMManager, IMChatMessage iMChatMessage, Continuation continuation) {
        // Arity 2 matches Function2: a coroutine scope plus the continuation.
        super(2, continuation);
        this.manager = iMManager;
        this.message = iMChatMessage;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per start keeps continuation state apart between runs that share the same
        // manager and message.
        return (Continuation<Unit>) (Continuation) new ChatMessageTimestampCoroutine(this.manager, this.message, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChatMessageTimestampCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure; invoke always passes Unit, so this only
        // matters on a failed resume.
        ResultKt.throwOnFailure(obj);
        // Boxes the primitive long so it can be returned as the coroutine's Object result.
        return new Long(this.manager.saveMessage(this.message));
    }
}
