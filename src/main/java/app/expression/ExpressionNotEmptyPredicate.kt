/*
 * Returns true when flattening the config through ExpressionManager yields at least one
 * expression, and false for an empty result.
 */
package app.expression

import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel

class ExpressionNotEmptyPredicate : (ExpressionConfigModel) -> Boolean {
    override fun invoke(model: ExpressionConfigModel): Boolean {
        val flat = ExpressionManager.flattenExpressions(model)
        return !flat.isEmpty()
    }
}
