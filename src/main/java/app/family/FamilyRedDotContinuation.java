/*
 * Holds the resume state of a suspended FamilyProviderManager call. When the coroutine runtime
 * resumes it, invokeSuspend saves the delivered result, marks the label and calls queryFamilyState
 * again with this same object, so that method can read label and result.
 */
package app.family;

import club.dratenia.mgvoice.core.arouter.provider.family.FamilyProviderManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.core.arouter.provider.family.FamilyProviderManager",
        l = {17}, f = "FamilyProviderManager.kt", m = "getFamilyRedDotInfo")
public final class FamilyRedDotContinuation extends ContinuationImpl {
    // Continuation label
    public int label;
    public Object result;
    public final FamilyProviderManager manager;

    public FamilyRedDotContinuation(FamilyProviderManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit makes label negative, so queryFamilyState receives a marked value
        // instead of the plain state number.
        this.label = 0x80000000 | this.label;
        return manager.queryFamilyState(this);
    }
}
