package args

import androidx.fragment.app.Fragment
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem

/**
 * The id of the gift category a panel page was made for (its "data" argument), or -1 when it has
 * none.
 */
class CategoryIdInitializer(private val fragment: Fragment) : () -> Int {
    override fun invoke(): Int =
        fragment.arguments?.getParcelable<GiftCategoryItem>("data")?.categoryId ?: -1
}
