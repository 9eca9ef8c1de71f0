/*
 * Keeps the state of a suspended sitDownWithCallback call on a BossSeatSitter: the model callback
 * to notify, the last resume value and the state label. On resume it calls sitDownWithCallback
 * again with this object.
 */
package app.boss;

/**
 * Continuation state for {@link BossSeatSitter#sitDownWithCallback}.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
    f = "BossSeatHelper.kt",
    l = {22, 27},
    c = "club.dratenia.mgvoice.m_room.room.boss.BossSeatHelper",
    m = "sitDown"
)
public final class BossSeatSitDownContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BossSeatModelCallback sitDownCallback;
    public Object result;
    public int label;
    public final BossSeatSitter helper;

    public BossSeatSitDownContinuation(BossSeatSitter helper,
                                       kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit over the saved state, so label 1 becomes 0x80000001.
        this.label = this.label | Integer.MIN_VALUE;
        return this.helper.sitDownWithCallback(null, null, null, this);
    }
}
