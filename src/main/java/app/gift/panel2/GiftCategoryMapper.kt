/*
 * Builds one tab item per category, in input order. The tab items are built first, and each keeps
 * its isNeedShowPr flag and its per-category key. Only after that loop does the code remove those
 * keys from KeyValueStore, for each category that has the flag set.
 */
package app.gift.panel2

import app.giftclick.GiftNormalTabItem
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import storage.KeyValueStore

object GiftCategoryMapper {
    fun toTabItems(categoryItems: List<GiftCategoryItem>): ArrayList<GiftNormalTabItem> {
        val tabItems = arrayListOf<GiftNormalTabItem>()
        categoryItems.forEach { item ->
            tabItems.add(
                GiftNormalTabItem(
                    item.categoryId,
                    item.categoryTitle,
                    item.textColor,
                    if (item.tabIconRes == 0) {
                        // A tabIconRes of zero means no icon resource was given, so the default
                        // gift tab drawable is used; any other value passes through unchanged.
                        R.drawable.ic_tab_gift
                    } else {
                        item.tabIconRes
                    },
                    item.categoryIcon ?: "",
                    item.isNeedShowPr,
                    String.format("key_gift_panel_tab_show_pr_%s", item.categoryId)
                )
            )
        }
        // This loop runs only after every tab item exists. For example, category 7 with
        // isNeedShowPr set still gets a tab item holding key_gift_panel_tab_show_pr_7, and that
        // key is then removed from the store.
        categoryItems.forEach { item ->
            if (item.isNeedShowPr) {
                KeyValueStore.getInstance("")
                    .remove(String.format("key_gift_panel_tab_show_pr_%s", item.categoryId))
            }
        }
        return tabItems
    }
}
