package club.dratenia.mgvoice.ovo.call

import storage.KeyValueStore

object LogTagSupplier : () -> Any? {
    /**
     * Each invocation recomputes the tag; nothing here caches the result.
     */
    override fun invoke(): Any? {
        return KeyValueStore.getInstance("_ovo_")
    }
}
