package giftbox

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.ovo.gift.panel.box.OvoGiftBoxFragment
import java.util.concurrent.Callable

/** The first fill of a page's box: the gifts of the page's own category. */
class BoxLoadAction(private val fragment: OvoGiftBoxFragment) : Callable<List<GiftResBean>> {
    override fun call(): List<GiftResBean> =
        CategorySelectLoader(fragment, fragment.getSelectedCategory()).call()
}
