/*
 * Function form of ExpressionManager.downloadExpression, so fetchExpression can flat-map a found
 * expression into its download stream.
 */
package app.expression

import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData

class ExpressionResMapper : (ExpressionResData) -> io.reactivex.Observable<Any> {
    override fun invoke(data: ExpressionResData): io.reactivex.Observable<Any> {
        return ExpressionManager.downloadExpression(data)
    }
}
