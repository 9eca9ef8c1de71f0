package app.expression

import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData

/**
 * Function form of downloadExpression: maps each expression to its own download stream.
 */
class ExpressionResMapper : (ExpressionResData) -> qv.g_2<Any> {
    override fun invoke(data: ExpressionResData): qv.g_2<Any> {
        return ExpressionManager.downloadExpression(data)
    }
}
