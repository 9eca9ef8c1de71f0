/*
 * Moves saved instance state out of the Bundle into a process-wide in-memory cache and leaves only
 * a lookup key behind.
 */
package app.lifecycle2

import android.os.Bundle
import android.os.Parcel
import java.util.UUID
import androidx.collection.LruCache

object BundleOffloadCache {
    // Entries are weighed by their parceled size
    val sizeCache = object : LruCache<String, Bundle>(1048576) {
        override fun sizeOf(key: String, bundle: Bundle): Int {
            val parcel = Parcel.obtain()
            try {
                bundle.writeToParcel(parcel, 0)
                return parcel.dataSize()
            } catch (ignored: Throwable) {
            } finally {
                parcel.recycle()
            }
            // A bundle that fails to parcel weighs 0, so it never counts toward eviction.
            return 0
        }
    }

    /**
     * Offloads any non-empty bundle, whatever its size. The key check makes a second call on the
     * same bundle do nothing. Any exception is swallowed.
     */
    fun offloadOversizedBundle(savedInstanceState: Bundle) {
        try {
            val savedKey = savedInstanceState.getString("TransactionTooLargeOptKey")
            if (savedKey != null) return
            if (savedInstanceState.isEmpty) return

            val key = UUID.randomUUID().toString()
            val cacheBundle = Bundle()
            cacheBundle.putAll(savedInstanceState)
            sizeCache.put(key, cacheBundle)

            // Clearing leaves only the UUID key, so the saved bundle stays small.
            savedInstanceState.clear()
            savedInstanceState.putString("TransactionTooLargeOptKey", key)
        } catch (ignored: Throwable) {
        }
    }
}
