/*
 * Wraps an ExpressionResMapper as an RxJava Function, so each ExpressionResData can be flat-mapped
 * into the Observable that downloadExpression returns.
 */
package app.expression

import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData

/**
 * Adapts ExpressionResMapper to io.reactivex.functions.Function for source.h in fetchExpression.
 */
class ExpressionResMapperAdapter(
    val mapper: ExpressionResMapper
) : io.reactivex.functions.Function<ExpressionResData, io.reactivex.ObservableSource<Any>> {
    override fun apply(data: ExpressionResData): io.reactivex.ObservableSource<Any> {
        return mapper.invoke(data)
    }
}
