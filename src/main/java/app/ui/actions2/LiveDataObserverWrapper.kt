/*
 * Wraps a function as a LiveData Observer that compares equal to any other FunctionAdapter
 * observer wrapping the same function.
 */
package app.ui.actions2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter that wraps a (T) -> Unit function as an Observer<T>.
 */
class LiveDataObserverWrapper<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality goes by the wrapped function, so removeObserver with a new wrapper around the same
     * function still finds the one registered earlier.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = function.hashCode()
}
