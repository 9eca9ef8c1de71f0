/*
 * Suspension record for the static sendFollowRoomOwnerMessage, which has one suspension point. It
 * keeps the label, the resumed result and a presenter local, and on resume re-enters the method
 * with the presenter and this object.
 */
package room.presenter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.m_room.room.presenter.RoomAggregationPresenter", f = "RoomAggregationPresenter.kt", l = {2549}, m = "sendFollowRoomOwnerMessage")
public final class SendFollowMessageContinuation extends ContinuationImpl {
    public RoomAggregationPresenter presenter;
    public int label;
    public Object result;
    public final RoomAggregationPresenter this_sendFollowRoomOwnerMessage;

    public SendFollowMessageContinuation(RoomAggregationPresenter this_sendFollowRoomOwnerMessage, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this_sendFollowRoomOwnerMessage = this_sendFollowRoomOwnerMessage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the label lets sendFollowRoomOwnerMessage tell a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return RoomAggregationPresenter.sendFollowRoomOwnerMessage(this_sendFollowRoomOwnerMessage, this);
    }
}
