/*
 * Holds the suspended state of one coroutine step in StoreBaseMyGoodsFragment's purchase flow and
 * resumes that flow when the awaited result arrives.
 */
package app.store.dialogs;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.store.my.StoreBaseMyGoodsFragment;
import club.dratenia.mgvoice.store.my.StoreMyGoodsAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.store.my.StoreBaseMyGoodsFragment", f = "StoreBaseMyGoodsFragment.kt", l = {458}, m = "buyGoodsSucceed")
public final class BuyGoodsSucceedContinuation extends ContinuationImpl {
    public StoreMyGoodsAdapter adapter;
    public StoreBaseMyGoodsFragment fragment;
    public StoreGoodsDetail detail;
    public Object result;
    // Records where the suspended function paused; its sign bit is set on resume.
    public int label;
    public final StoreBaseMyGoodsFragment ownerFragment;

    // The continuation passed to super is resumed once this step finishes.
    public BuyGoodsSucceedContinuation(StoreBaseMyGoodsFragment ownerFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.ownerFragment = ownerFragment;
    }

    // Stores the result and resumes buyGoodsSucceed with the resumed flag set in the label.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the adapter and detail. This continuation goes in as the last argument,
        // so the resumed call can read the stored result and label.
        return StoreBaseMyGoodsFragment.buyGoods(this.ownerFragment, null, null, this);
    }
}
