/*
 * Holds the suspended state of a family-provider call: result keeps the value the call resumes
 * with, label records where it resumes, and invokeSuspend re-enters getFamilyData with this same
 * object.
 */
package app.family2;

import club.dratenia.mgvoice.family.FamilyProviderImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.family.FamilyProviderImpl", f = "FamilyProviderImpl.kt", l = 12, m = "getFamilyRedDotValue")
public final class FamilyRedDotContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FamilyProviderImpl familyProvider;

    public FamilyRedDotContinuation(FamilyProviderImpl familyProviderImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.familyProvider = familyProviderImpl;
    }

    @Override
    // from class: ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as already in use, so the resumed call
        // continues from label instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.familyProvider.getFamilyData(this);
    }
}
