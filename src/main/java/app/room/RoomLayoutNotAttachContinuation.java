/*
 * Continuation that holds the suspend state of createRoomLayoutNotAttach across its suspension
 * point.
 */
package app.room;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: RoomLayoutCreator.kt */
@DebugMetadata(c = "club.dratenia.mgvoice.m_room.room.RoomLayoutCreatorKt", f = "RoomLayoutCreator.kt", l = {13}, m = "createRoomLayoutNotAttach")
public final class RoomLayoutNotAttachContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public RoomLayoutNotAttachContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Before re-entering createRoomLayoutNotAttach, the top bit of label is set and null is
        // passed for the other two arguments, so the call relies on the state stored in this
        // object.
        this.label |= Integer.MIN_VALUE;
        return RoomLayoutCreatorKt.createRoomLayoutNotAttach(null, null, this);
    }
}
