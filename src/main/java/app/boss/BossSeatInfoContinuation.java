/*
 * Stores the state of a suspended getSeatInfo call on a BossSeatSitter: the refresh callback to
 * deliver to, the last resume value and the state label. A resume re-enters getSeatInfo with this
 * object.
 */
package app.boss;

/**
 * Continuation state for {@link BossSeatSitter#getSeatInfo}.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
    f = "BossSeatHelper.kt",
    l = {38, 40},
    c = "club.dratenia.mgvoice.m_room.room.boss.BossSeatHelper",
    m = "getSeatInfo"
)
public final class BossSeatInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BossSeatRefreshCallback callback;
    public Object result;
    public int label;
    public final BossSeatSitter helper;

    public BossSeatInfoContinuation(BossSeatSitter helper,
                                    kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit over the saved state, so label 2 becomes 0x80000002.
        this.label = this.label | Integer.MIN_VALUE;
        return this.helper.getSeatInfo(null, null, this);
    }
}
