package app.expression

import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData

/**
 * Adapts ExpressionResMapper to vv.d_2 for source.h in fetchExpression.
 */
class ExpressionResMapperAdapter(
    val mapper: ExpressionResMapper
) : vv.d_2<ExpressionResData, io.reactivex.ObservableSource<Any>> {
    override fun apply(data: ExpressionResData): io.reactivex.ObservableSource<Any> {
        return mapper.invoke(data)
    }
}
