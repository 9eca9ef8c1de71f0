/*
 * Wraps two room requests as suspend calls through withHttpContext, pairing each request lambda
 * with a callback wrapper. requestRoomSuspend pairs UpMicLambda with ActionCallback.
 * requestRoomWithCallback pairs DownMicRequest with ErrorCallback kind 0. Both return whatever
 * withHttpContext returns.
 */
package app.room.api;

import app.common.BaseSuspendApiKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

public final class RoomRequestsKt {
    public static final Object requestRoomSuspend(String roomId, HashMap param, Function1 callback, ContinuationImpl completion) {
        return BaseSuspendApiKt.withHttpContext(new UpMicLambda(roomId, param, null), new ActionCallback(callback), completion);
    }

    public static final Object requestRoomWithCallback(String roomId, HashMap param, Function1 callback, SuspendLambda completion) {
        return BaseSuspendApiKt.withHttpContext(new DownMicRequest(roomId, param, null), new ErrorCallback(callback, 0), completion);
    }
}
