package club.dratenia.mgvoice.common

/**
 * A home tab page that can switch to one of its inner tabs, named by tag.
 */
interface TabPage {
    fun selectTab(tag: String?)
}
