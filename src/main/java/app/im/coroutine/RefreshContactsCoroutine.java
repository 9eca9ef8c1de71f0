/*
 * Rebuilds the sorted session list from IMManager.sessionMap and publishes it on
 * sessionListLiveData. invoke creates a fresh instance and runs invokeSuspend, which copies the
 * map's values, sorts them with ContactSortComparator wrapped in ContactComparator, and sets the
 * result. It never suspends.
 */
package app.im.coroutine;

import app.im.invite.ContactChatMessage;

import club.dratenia.mgvoice.m_message.data.IMManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

@DebugMetadata(c = "club.dratenia.mgvoice.m_message.data.IMManager$refreshContactData$2", f = "IMManager.kt", l = {}, m = "invokeSuspend")
public final class RefreshContactsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IMManager manager;

    public RefreshContactsCoroutine(IMManager iMManager, Continuation continuation) {
        super(2, continuation);
        this.manager = iMManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshContactsCoroutine(this.manager, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RefreshContactsCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A new list on each refresh means sorting leaves the map untouched, and observers get a
        // new object rather than a mutated one.
        ArrayList<ContactChatMessage> arrayList = new ArrayList<>();
        IMManager iMManager = this.manager;
        arrayList.addAll(iMManager.sessionMap.values());
        ContactSortComparator sortComparator = new ContactSortComparator();
        // Sorts in place; an empty or single-element map yields the list unchanged.
        CollectionsKt.sortWith(arrayList, new ContactComparator(sortComparator));
        // LiveData.setValue throws when called off the main thread, so this coroutine must run on
        // the main dispatcher.
        iMManager.sessionListLiveData.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
