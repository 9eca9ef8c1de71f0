/*
 * Tags whether recharge data came from cache or network, starting as cache.
 */
package club.dratenia.mgvoice.core.model

class RechargeStat {
    var type: Int? = TYPE_CACHE

    companion object {
        const val TYPE_CACHE = 1
        const val TYPE_NET = 2
    }
}
