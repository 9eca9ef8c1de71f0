/*
 * Same test as the games filter: only ActivityTipItem instances pass.
 */
package app.room2

class OthersFilterPredicate : (Prioritized) -> Boolean {
    override fun invoke(item: Prioritized): Boolean {
        return item is ActivityTipItem
    }
}
