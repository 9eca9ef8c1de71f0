package app.boss;

/**
 * Continuation state for {@link BossSeatSitter#getSeatInfo}.
 */
@xw.e_2(
    f = "BossSeatHelper.kt",
    l = {38, 40},
    c = "club.dratenia.mgvoice.m_room.room.boss.BossSeatHelper",
    m = "getSeatInfo"
)
public final class BossSeatInfoContinuation extends xw.c_2 {
    public BossSeatRefreshCallback callback;
    public Object result;
    public int label;
    public final BossSeatSitter helper;

    public BossSeatInfoContinuation(BossSeatSitter helper,
                                    xw.c_2 continuation) {
        super(continuation);
        this.helper = helper;
    }

    // Keeps the resumed value. Sets the sign bit of label, keeping its low bits, then re-enters
    // getSeatInfo with nulls and this object.
    @Override
    public final Object j(Object value) {
        this.result = value;
        this.label = this.label | Integer.MIN_VALUE;
        return this.helper.getSeatInfo(null, null, this);
    }
}
