/*
 * Continuation for a suspended goods-list update on StoreBaseGoodsListFragment. pending receives
 * the value the call resumes with, and stateLabel records where the suspended method continues.
 * owner and adapter are slots for values the method keeps across a suspension, and fragment is
 * fixed at construction.
 */
package app.store.listing;

import club.dratenia.mgvoice.store.list.StoreBaseGoodsListFragment;
import club.dratenia.mgvoice.store.list.StoreGoodsListAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.store.list.StoreBaseGoodsListFragment", f = "StoreBaseGoodsListFragment.kt", l = 417, m = "updateStoreGoodsList$suspendImpl")
public final class UpdateGoodsListContinuation extends ContinuationImpl {
    public Object pending;
    public int stateLabel;
    public StoreBaseGoodsListFragment owner;
    public StoreGoodsListAdapter adapter;
    public final StoreBaseGoodsListFragment fragment;

    public UpdateGoodsListContinuation(StoreBaseGoodsListFragment fragment, ContinuationImpl completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pending = result;
        // sign bit marks the call as a resumption of the suspended method
        this.stateLabel |= Integer.MIN_VALUE;
        // Resumes by calling the static fetchGoodsList with this continuation, passing null for
        // its two other arguments.
        return StoreBaseGoodsListFragment.fetchGoodsList(this.fragment, null, null, this);
    }
}
