/*
 * Resumption record for the guide controller's runGuides. Besides label and result, it keeps the
 * callback and controller locals. invokeSuspend re-enters runGuides with false and this object, so
 * it picks up at the stored label.
 */
package room.presenter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

/**
 * Holds the suspended state of sendRoomGuideMessage (RoomGuideController.runGuides) between resumptions.
 */
@DebugMetadata(c = "club.dratenia.mgvoice.m_room.room.presenter.RoomGuidePresenter", f = "RoomGuidePresenter.kt", l = {160, 169, 173, 175, 177}, m = "sendRoomGuideMessage")
public final class RoomGuideMessageContinuation extends ContinuationImpl {
    public Function1 callback;
    public RoomGuideController guideController;
    public int label;
    public Object result;
    public final RoomGuideController this_sendRoomGuideMessage;

    public RoomGuideMessageContinuation(RoomGuideController roomGuidePresenter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this_sendRoomGuideMessage = roomGuidePresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The delivered value is saved before re-entry so runGuides can read it, and the label is
        // flagged so the call is treated as a resume rather than a new start.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this_sendRoomGuideMessage.runGuides(false, this);
    }
}
