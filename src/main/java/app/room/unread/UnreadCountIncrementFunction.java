package app.room.unread;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Adds one to the stored unread count when given true.
 */
public final class UnreadCountIncrementFunction implements Function1 {
    public UnreadCountIncrementFunction() {}

    @Override
    public final Object invoke(Object value) {
        Boolean increment = (Boolean) value;
        MediatorLiveData<Integer> liveData = UnreadCountStore.unreadCount;
        Number number = (Integer) liveData.getValue();
        // If the count has no value yet, nothing is written. The count is not started from zero.
        if (number != null) {
            int intValue = number.intValue();
            // When the value is false, the same count is written back unchanged.
            liveData.postValue((increment.booleanValue() ? 1 : 0) + intValue);
        }
        return Unit.INSTANCE;
    }
}
