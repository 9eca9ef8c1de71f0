package app.expression

import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData

/**
 * Adapts ExpressionResMapper to vv.d_2 for source.h in fetchExpression.
 */
class ExpressionResMapperAdapter(
    val mapper: ExpressionResMapper
) : vv.d_2<ExpressionResData, qv.i_2<Any>> {
    override fun apply(data: ExpressionResData): qv.i_2<Any> {
        return mapper.invoke(data)
    }
}
