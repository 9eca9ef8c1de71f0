/*
 * Coroutine body that pushes one GiftResBean into a MutableLiveData, finishing in a single step
 * with no suspension. create copies both captured values into a new instance for each run, and
 * invoke builds and runs that instance immediately with a Unit resume value.
 */
package gift.download;

import androidx.lifecycle.MutableLiveData;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "club.dratenia.mgvoice.gift.configv2.internal.GiftResDownloadHelper$Companion$notifyGiftResOnMain$1", f = "GiftResDownloadHelper.kt", l = {}, m = "invokeSuspend")
public final class NotifyGiftResOnMainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GiftResBean giftRes;
    public final MutableLiveData<GiftResBean> liveData;

    public NotifyGiftResOnMainCoroutine(GiftResBean giftRes, MutableLiveData<GiftResBean> liveData, Continuation<? super NotifyGiftResOnMainCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.giftRes = giftRes;
        this.liveData = liveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotifyGiftResOnMainCoroutine(this.giftRes, this.liveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyGiftResOnMainCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown, so nothing is published.
        ResultKt.throwOnFailure(obj);
        // setValue throws unless called on the main thread, so this body must run on a main
        // dispatcher. Observers receive this same bean instance.
        this.liveData.setValue(this.giftRes);
        return Unit.INSTANCE;
    }
}
