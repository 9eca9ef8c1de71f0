/*
 * Holds topic state for one coroutine host. The state is an enabled flag, a loading flag, a count
 * starting at the default limit, and an enable event that is created lazily.
 */
package app.room.topic;

import android.content.Context;

import app.common.context.AppContextHolder;
import app.util3.SingleLiveEvent;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TopicPanel {
    public TopicBehaviorHandler adapter;
    public final Lazy adapterLazy;
    public boolean enabled;
    public final CoroutineScope host;
    public boolean loading;
    public int count;
    public Job topicList;
    /**
     * Set to 30 in the static initializer. It is the count each new panel starts with.
     */
    public static final int DEFAULT_LIMIT;

    static {
        Context context = AppContextHolder.context;
        DEFAULT_LIMIT = 30;
    }

    public TopicPanel(CoroutineScope host) {
        this.host = host;
        this.count = DEFAULT_LIMIT;
        // Kotlin's lazy runs the supplier once, on the first getValue, and returns the same event
        // after that.
        this.adapterLazy = LazyKt.lazy(new TopicListSupplier());
        // New panels start enabled.
        this.enabled = true;
    }

    /** Posts whether topic updates are on; the event is made on first use by adapterLazy. */
    @SuppressWarnings("unchecked")
    public SingleLiveEvent<Boolean> getEnableLiveEvent() {
        return (SingleLiveEvent<Boolean>) adapterLazy.getValue();
    }
}
