package app.billing2

import functions.MapperFunction

/**
 * Adapts PurchaseFallbackHandler to the MapperFunction interface
 */
class ErrorHandlerAdapter(
    private val handler: PurchaseFallbackHandler
) : MapperFunction {
    /**
     * Casts the input to Throwable; any other type throws ClassCastException.
     */
    override fun apply(t: Any): Any = handler.invoke(t as Throwable)
}
