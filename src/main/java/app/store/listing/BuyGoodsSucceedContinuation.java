/*
 * Continuation that carries a suspended buyGoods call on StoreBaseGoodsListFragment from one
 * suspension point to the next. The owning fragment is fixed at construction. resultValue receives
 * the value the call resumes with, and stateLabel records where the suspended method continues.
 * adapter and goodsDetail are slots for values the method keeps across a suspension.
 */
package app.store.listing;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.store.list.StoreBaseGoodsListFragment;
import club.dratenia.mgvoice.store.list.StoreGoodsListAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.store.list.StoreBaseGoodsListFragment", f = "StoreBaseGoodsListFragment.kt", l = {385,
        393}, m = "buyGoodsSucceed")
public final class BuyGoodsSucceedContinuation extends ContinuationImpl {
    public final StoreBaseGoodsListFragment fragment;
    public Object resultValue;
    public int stateLabel;
    public Object result;
    public StoreGoodsListAdapter adapter;
    public StoreGoodsDetail goodsDetail;

    public BuyGoodsSucceedContinuation(StoreBaseGoodsListFragment fragment, ContinuationImpl completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // sign bit marks the call as a resumption of the suspended method
        this.stateLabel |= Integer.MIN_VALUE;
        // Resumes by re-entering the static method with this continuation as its state, passing
        // null for its two other arguments on this path.
        return StoreBaseGoodsListFragment.buyGoods(this.fragment, null, null, this);
    }
}
