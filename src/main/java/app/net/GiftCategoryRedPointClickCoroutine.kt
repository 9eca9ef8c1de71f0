/*
 * Reports a red point click for a gift category, sending RedPointReq with 1 and the category.
 */
package app.net

import club.dratenia.mgvoice.core.model.RedPointReq

internal suspend fun giftCategoryRedPointClickCoroutine(
    category: String
) {
    ApiServices.getService().clickRedPoint(
        RedPointReq(
            1,
            category
        )
    )
}
