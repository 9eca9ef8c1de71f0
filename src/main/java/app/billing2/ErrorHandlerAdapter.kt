package app.billing2

import io.reactivex.functions.Function

/**
 * Adapts PurchaseFallbackHandler to the MapperFunction interface
 */
class ErrorHandlerAdapter(
    private val handler: PurchaseFallbackHandler
) : Function<Any, Any> {
    /**
     * Casts the input to Throwable; any other type throws ClassCastException.
     */
    override fun apply(t: Any): Any = handler.invoke(t as Throwable)
}
