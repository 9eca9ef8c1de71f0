/*
 * State listener that takes a Pair; when the first element is 2, it makes the lifecycle presenter
 * leave its current room with false as the second argument. Any other state does nothing.
 */
package room.presenter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomStateInvoker implements Function1 {
    public final RoomLifecyclePresenter fragment;

    public RoomStateInvoker(RoomLifecyclePresenter this_apply) {
        this.fragment = this_apply;
    }

    @Override
    public final Object invoke(Object age) {
        Pair pair = (Pair) age;
        if (((Number) pair.getFirst()).intValue() == 2) {
            this.fragment.leaveRoom(this.fragment.getRoomId(), false);
        }
        return Unit.INSTANCE;
    }
}
