package app.room.unread;

import androidx.lifecycle.g0_2;

import ex.l_2;
import kotlin.Unit;

/**
 * Adds one to the stored unread count when given true.
 */
public final class UnreadCountIncrementFunction implements l_2 {
    public UnreadCountIncrementFunction() {}

    @Override
    public final Object invoke(Object value) {
        Boolean increment = (Boolean) value;
        g0_2<Integer> liveData = UnreadCountStore.unreadCount;
        Number number = (Integer) liveData.d();
        // If the count has no value yet, nothing is written. The count is not started from zero.
        if (number != null) {
            int intValue = number.intValue();
            // When the value is false, the same count is written back unchanged.
            liveData.k((increment.booleanValue() ? 1 : 0) + intValue);
        }
        return Unit.INSTANCE;
    }
}
