/*
 * Registered as activity lifecycle callbacks, it keeps large saved state out of the saved bundle
 * through BundleOffloadCache. From API 29 on, the pre-create and post-save hooks do this work.
 * Below API 29, onActivityCreated and onActivitySaveInstanceState do it instead, and each returns
 * early on 29+ so state is never handled twice. Restoring removes the cache entry, so each key can
 * restore state only once. If the entry was evicted, the bundle keeps only the key.
 */
package app.lifecycle2

import android.app.Activity
import android.os.Build
import android.os.Bundle

/**
 * Swaps saved instance state for a cache key when saving and puts the cached state back on creation.
 */
class TransactionSafeActivityCallbacks : ActivityLifecycleAdapter() {

    /**
     * Runs before the activity's own onCreate, so the activity already sees the restored values.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        val optKey = savedInstanceState.getString("TransactionTooLargeOptKey")
        if (optKey == null) return
        val value = BundleOffloadCache.sizeCache.remove(optKey)
        if (value == null) return
        savedInstanceState.clear()
        savedInstanceState.putAll(value)
    }

    /**
     * Runs after the activity has written its state, so the whole bundle gets offloaded.
     */
    override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {
        BundleOffloadCache.offloadOversizedBundle(outState)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Below API 29 the pre/post hooks are never called, so this path restores instead.
        if (savedInstanceState == null || Build.VERSION.SDK_INT >= 29) return
        val optKey = savedInstanceState.getString("TransactionTooLargeOptKey")
        if (optKey == null) return
        BundleOffloadCache.sizeCache.remove(optKey)?.also {
            savedInstanceState.clear()
            savedInstanceState.putAll(it)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // On API 29+ the post-save hook has already offloaded this bundle.
        if (Build.VERSION.SDK_INT >= 29) return
        BundleOffloadCache.offloadOversizedBundle(outState)
    }
}
