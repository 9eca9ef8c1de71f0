/*
 * Supplies, on each invoke, a new thread-safe object pool, for use where a Kotlin Function0
 * factory is expected.
 */
package cache.pool;

import com.facebook.imageutils.BitmapUtil;

import kotlin.jvm.functions.Function0;

import androidx.core.util.Pools;

public final class CachePoolFactory implements Function0 {

    @Override
    public final Object invoke() {
        BitmapUtil util = BitmapUtil.INSTANCE;
        // SynchronizedPool locks around acquire and release, and it keeps at most 12 released
        // instances; any release beyond that is dropped.
        return new Pools.SynchronizedPool<>(12);
    }

}
