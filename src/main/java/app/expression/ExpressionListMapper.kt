/*
 * Function form of ExpressionManager.flattenExpressions, used in prefetchExpressions to turn each
 * fetched config into its deduplicated expression list.
 */
package app.expression

import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData

class ExpressionListMapper :
    (ExpressionConfigModel) -> ArrayList<ExpressionResData> {
    override fun invoke(it: ExpressionConfigModel): ArrayList<ExpressionResData> {
        return ExpressionManager.flattenExpressions(it)
    }
}
