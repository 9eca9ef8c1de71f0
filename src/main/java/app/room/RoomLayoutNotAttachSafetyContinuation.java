/*
 * Continuation for createRoomLayoutNotAttachSafety. Besides the result and label, it keeps the
 * activity and the size-notifier layout so they outlive the suspension.
 */
package app.room;

import club.dratenia.mgvoice.core.widget.SizeNotifierConstraintLayout;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: RoomLayoutCreator.kt */
@DebugMetadata(c = "club.dratenia.mgvoice.m_room.room.RoomLayoutCreatorKt", f = "RoomLayoutCreator.kt", l = {21}, m = "createRoomLayoutNotAttachSafety")
public final class RoomLayoutNotAttachSafetyContinuation extends ContinuationImpl {
    public RoomActivity activity;
    public int label;
    public Object result;
    public SizeNotifierConstraintLayout sizeNotifier;

    public RoomLayoutNotAttachSafetyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume it stores the result, sets the top bit of label, and calls
        // createRoomLayoutNotAttachSafety again with this object and null for the other two
        // arguments.
        return RoomLayoutCreatorKt.createRoomLayoutNotAttachSafety(null, null, this);
    }
}
