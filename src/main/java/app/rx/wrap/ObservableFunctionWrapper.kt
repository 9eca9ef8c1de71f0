package app.rx.wrap

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Lets a Function1 that builds the next stream stand where a flatMap expects an rx Function. The
 * wrapped function must return an ObservableSource.
 */
class ObservableFunctionWrapper<T : Any, R : Any>(private val function: (T) -> Any) : Function<T, ObservableSource<R>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T): ObservableSource<R> = function.invoke(value) as ObservableSource<R>
}
