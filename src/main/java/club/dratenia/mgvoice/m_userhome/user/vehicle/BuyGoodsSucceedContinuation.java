/*
 * Continuation that carries a suspended doBuyGoods call between suspension and resumption, holding
 * the goods, the fragment and the result it was resumed with.
 */
package club.dratenia.mgvoice.m_userhome.user.vehicle;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: RoomVehicleFragment.kt */
@DebugMetadata(c = "club.dratenia.mgvoice.m_userhome.user.vehicle.RoomVehicleFragment", f = "RoomVehicleFragment.kt", l = {291}, m = "buyGoodsSucceed")
public final class BuyGoodsSucceedContinuation extends ContinuationImpl {
    public StoreGoodsDetail goods;
    public RoomVehicleFragment outerFragment;
    public final RoomVehicleFragment this$0;
    public Object result;
    // The state-machine label, whose top bit is used as a resume marker.
    public int labelIndex;
    public BuyGoodsSucceedContinuation(RoomVehicleFragment roomVehicleFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = roomVehicleFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells doBuyGoods it is being resumed with this continuation rather
        // than called fresh.
        this.labelIndex |= Integer.MIN_VALUE;
        // Re-enters doBuyGoods with this continuation so it carries on from the saved label.
        return RoomVehicleFragment.Companion.doBuyGoods(this.this$0, null, this);
    }
}
