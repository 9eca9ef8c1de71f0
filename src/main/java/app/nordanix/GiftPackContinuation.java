/*
 * Carries the state of a suspended gift pack fetch: label holds the resume point and result holds
 * the value delivered on resume. When resumed, invokeSuspend records that value and re-enters the
 * suspend implementation with this same object.
 */
package app.nordanix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.core.nordanix.NordaNixRepository", f = "NordaNixRepository.kt", l = {9}, m = "getNordaNix$suspendImpl")
public final class GiftPackContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final GiftPackRepository reposity;

    public GiftPackContinuation(GiftPackRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.reposity = repository;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        // Stored before re-entry so the implementation can read the delivered value at its resume
        // point.
        this.result = suspendResult;
        // sign bit flags the resumed call to the suspend function
        this.label |= Integer.MIN_VALUE;
        return GiftPackRepository.getGiftPack$suspendImpl(this.reposity, this);
    }
}
