/*
 * A callback that, whatever argument it gets, drops one key from the helper's shared
 * downloading-task and pending-bean collections.
 */
package gift.download;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CacheRemoveAction implements Function1 {
    public final String key;

    public CacheRemoveAction(String key) {
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both shared collections are keyed by the same string, so one key clears its entry from
        // each.
        GiftResDownloadHelper.downloadingTasks.remove(this.key);
        GiftResDownloadHelper.pendingBeans.remove(this.key);
        return Unit.INSTANCE;
    }
}
