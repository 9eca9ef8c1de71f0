/*
 * Flattens the config via ExpressionManager and returns the first expression whose id equals the
 * captured id, or null if none does; with duplicate ids the earliest one wins.
 */
package app.expression

import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData
import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel

class ExpressionFinder(val captured: Long) : (ExpressionConfigModel) -> ExpressionResData? {
    override fun invoke(config: ExpressionConfigModel): ExpressionResData? {
        val allExpressions = ExpressionManager.flattenExpressions(config)
        return allExpressions.firstOrNull { it.id == captured }
    }
}
