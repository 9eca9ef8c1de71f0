/*
 * Creates a new SingleLiveEvent on each call. TopicPanel uses it as the initializer for its lazy
 * field.
 */
package app.room.topic;

import kotlin.jvm.functions.Function0;
import app.util3.SingleLiveEvent;

public final class TopicListSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new SingleLiveEvent<>();
    }
}
