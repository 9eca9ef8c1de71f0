/*
 * Saved state for the presenter's suspending hangMicDownMic. It keeps the label, the resumed
 * result, and the mic id, room id, user id and presenter locals across suspension points.
 */
package room.presenter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.m_room.room.presenter.RoomAggregationPresenter", f = "RoomAggregationPresenter.kt", l = {2227, 2287, 2289}, m = "hangMicDownMic")
public final class HangMicDownContinuation extends ContinuationImpl {
    public int label;
    public String micId;
    public RoomAggregationPresenter presenter;
    public Object result;
    public String roomId;
    public final RoomAggregationPresenter this_hangMicDownMic;
    public String userId;

    public HangMicDownContinuation(RoomAggregationPresenter roomAggregationPresenter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this_hangMicDownMic = roomAggregationPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and flags the label before re-entering hangMicDownMic, which
        // then continues from the saved label using this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this_hangMicDownMic.hangMicDownMic(null, this);
    }
}
