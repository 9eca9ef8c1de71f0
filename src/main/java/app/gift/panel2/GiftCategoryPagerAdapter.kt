/*
 * Feeds ViewPager2 from a list of FragmentCategoryKey entries, each pairing a category item with a
 * fragment already built. The category id serves as the stable item id, and containsItem checks
 * the same ids, so FragmentStateAdapter can match its fragments to entries. updateCategoryItems
 * swaps category data in place without notifying the adapter. A bind with payload 16 passes the
 * current category to an attached fragment that implements GiftPanelCallback.
 */
package app.gift.panel2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem

class GiftCategoryPagerAdapter(
    val fragmentManager: FragmentActivity,
    val items: ArrayList<FragmentCategoryKey> = ArrayList(),
) : FragmentStateAdapter(fragmentManager.supportFragmentManager, fragmentManager.lifecycle) {

    /**
     * Checks every entry, converting each categoryId to Long the same way getItemId does; an empty
     * list gives false.
     */
    override fun containsItem(categoryId: Long): Boolean {
        if (items.isNullOrEmpty()) return false
        items.forEachIndexed { _, item -> if (item.item.categoryId.toLong() == categoryId) return true }
        return false
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the fragment stored in the entry rather than a new instance; the modulo keeps
        // the index inside the list.
        return items[position % items.size].fragment
    }

    override fun getItemCount(): Int = items.size

    /**
     * Must stay consistent with containsItem, because FragmentStateAdapter pairs the two to decide
     * which fragments to keep.
     */
    override fun getItemId(position: Int): Long {
        return items[position].item.categoryId.toLong()
    }

    fun getCategoryItems(): ArrayList<GiftCategoryItem> {
        val list = arrayListOf<GiftCategoryItem>()
        items.forEachIndexed { _, item -> list.add(item.item) }
        return list
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list means a full bind, which is left to FragmentStateAdapter.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val item = items.getOrNull(position)
        val fragment = item?.fragment
        // A missing entry or a fragment not yet added falls back to a full bind.
        if (fragment == null || !fragment.isAdded) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only payload 16 is acted on; any other partial payload on an added fragment does
        // nothing.
        if (payloads.contains(16)) {
            (fragment as? GiftPanelCallback)?.onCategorySelected(items[position].item)
        }
    }

    /**
     * Each new item replaces the entry with the same categoryId; ids that are not in the list are
     * ignored, and no notify call is made here.
     */
    fun updateCategoryItems(newCategoryItems: List<GiftCategoryItem>) {
        newCategoryItems.forEach {
            items.firstOrNull { item -> item.item.categoryId == it.categoryId }?.item = it
        }
    }
}
