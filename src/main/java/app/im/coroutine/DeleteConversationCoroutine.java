/*
 * Deletes everything stored locally for one conversation inside a single Room transaction. invoke
 * builds a fresh instance through create and runs invokeSuspend, which fetches the repository's
 * open database and hands a DeleteConversationTask to runInTransaction. If there is no open
 * database, nothing is deleted and the coroutine returns null instead of Unit.
 */
package app.im.coroutine;

import androidx.room.RoomDatabase;

import club.dratenia.mgvoice.m_message.data.ChatMessageRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "club.dratenia.mgvoice.m_message.data.IMLocalRepository$deleteConversation$2", f = "IMLocalRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteConversationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatMessageRepository repository;
    public final String conversationId;

    // The repository parameter is named userLocal; it is stored as repository.
    public DeleteConversationCoroutine(ChatMessageRepository userLocal, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = userLocal;
        this.conversationId = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteConversationCoroutine(this.repository, this.conversationId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteConversationCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChatMessageRepository userLocal = this.repository;
        // This can be null, for example when no database is open, so it must be checked before
        // use.
        RoomDatabase database = userLocal.getOpenDatabase();
        if (database != null) {
            // runInTransaction commits only if the task finishes without throwing, so the three
            // deletes are kept together or all rolled back.
            database.runInTransaction(new DeleteConversationTask(userLocal, this.conversationId));
            return Unit.INSTANCE;
        }
        // Returning null rather than Unit lets a caller tell that no deletion was attempted.
        return null;
    }
}
