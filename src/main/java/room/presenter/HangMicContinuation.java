/*
 * Saved state for the presenter's suspending hangMicCloseMic. The fields keep the label, the
 * resumed result, and the mic id, user id and presenter locals across its suspension points.
 * invokeSuspend re-enters hangMicCloseMic with this object so the method continues from the saved
 * label.
 */
package room.presenter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.m_room.room.presenter.RoomAggregationPresenter", f = "RoomAggregationPresenter.kt", l = {2164, 2216, 2218}, m = "hangMicCloseMic")
public final class HangMicContinuation extends ContinuationImpl {
    public int label;
    public String micId;
    public RoomAggregationPresenter presenter;
    public Object result;
    public final RoomAggregationPresenter this_hangMicCloseMic;
    public String userId;

    public HangMicContinuation(RoomAggregationPresenter roomAggregationPresenter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this_hangMicCloseMic = roomAggregationPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value delivered on resume is stored before re-entry so hangMicCloseMic can read it.
        this.result = obj;
        // The sign bit marks this call as a resume. The argument is passed as null here.
        this.label |= Integer.MIN_VALUE;
        return this_hangMicCloseMic.hangMicCloseMic(null, this);
    }
}
