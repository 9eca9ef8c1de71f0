/*
 * Keeps only ActivityTipItem instances and rejects every other Prioritized item.
 */
package app.room2

class GamesFilterPredicate : (Prioritized) -> Boolean {
    override fun invoke(item: Prioritized): Boolean {
        return item is ActivityTipItem
    }
}
