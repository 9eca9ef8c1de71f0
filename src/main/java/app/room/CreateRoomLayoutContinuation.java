/*
 * Coroutine continuation for RoomActivity.createRoomLayoutIfNeed. It holds the suspended call's
 * label, its resume result and two saved locals, and on resume it calls that method again with
 * itself, so the call carries on from where it stopped.
 */
package app.room;

import club.dratenia.mgvoice.m_room.room.RoomActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.m_room.room.RoomActivity", f = "RoomActivity.kt", l = {686, 692}, m = "createRoomLayoutIfNeed")
public final class CreateRoomLayoutContinuation extends ContinuationImpl {
    // Kept across a suspension so that createRoomLayoutIfNeed can read them back when it resumes.
    public RoomActivity savedActivity;
    public int savedInt;
    public final RoomActivity activity;
    public int label;
    public Object result;

    public CreateRoomLayoutContinuation(RoomActivity roomActivity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity = roomActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.activity.createRoomLayoutIfNeed(this);
    }
}
