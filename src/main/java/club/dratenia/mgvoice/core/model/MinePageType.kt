/*
 * Two fixed list page layouts, each carrying its own string key.
 */
package club.dratenia.mgvoice.core.model

sealed class MinePageType(val type: String) {

    object OneList : MinePageType("mineListPageOneList")
    object ThreeList : MinePageType("mineListPageThreeList")
}
