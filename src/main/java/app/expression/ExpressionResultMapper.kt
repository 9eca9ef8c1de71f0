package app.expression

import net.CallAdapterFactory.ServerErrorCallAdapter as CallAdapter
import club.dratenia.mgvoice.core.net.exception.ServerException
import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel

class ExpressionResultMapper private constructor(val kind: Int) : (Any?) -> Any? {
    constructor() : this(0)

    // The argument only selects the error-mapping variant.
    constructor(marker: CallAdapter) : this(1)

    /**
     * Kind 0 yields a Boolean; other kinds yield the converted server error wrapped by CompletableError.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return !ExpressionManager.flattenExpressions(p1 as ExpressionConfigModel).isEmpty()
            }

            else -> {
                return ServerException.ErrorConverter.convert(p1 as Throwable).let { io.reactivex.internal.operators.completable.CompletableError(it) }
            }
        }
    }
}
