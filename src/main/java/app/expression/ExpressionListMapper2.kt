/*
 * The constructor picks the behaviour: the no-argument form maps an ExpressionResData list to
 * merged download observables, and the CallAdapter form converts a Throwable into a server error
 * inside FlowableError.
 */
package app.expression

import net.CallAdapterFactory.ServerErrorCallAdapter as CallAdapter
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData
import club.dratenia.mgvoice.core.net.exception.ServerException

class ExpressionListMapper2 private constructor(val kind: Int) : (Any?) -> Any? {
    constructor() : this(0)

    // The argument only selects the error-mapping variant.
    constructor(marker: CallAdapter) : this(1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as List<ExpressionResData>).map { ExpressionManager.downloadExpression(it) }.let {
                    // Merges with delayed errors and a concurrency equal to the list size, floored
                    // at 1 so an empty list stays a legal argument; three items run all three
                    // downloads at once.
                    io.reactivex.Observable.fromArray(*it.toTypedArray<io.reactivex.ObservableSource<*>>()).flatMap(io.reactivex.internal.functions.Functions.identity<Any>() as io.reactivex.functions.Function<io.reactivex.ObservableSource<*>, io.reactivex.ObservableSource<*>>, true, maxOf(1, it.size))
                }
            }
            else -> {
                val error = ServerException.ErrorConverter.convert(p1 as Throwable)
                io.reactivex.internal.operators.flowable.FlowableError<Any>(io.reactivex.internal.functions.Functions.justCallable<Throwable>(error))
            }
        }
    }
}
