package app.billing

import android.content.Context

/**
 * Calls a method of a billing class found by name through the context's class loader.
 * Returns null when the class or a method of that name and arity is missing, or the call fails.
 */
object BillingReflection {
    fun invokeMethod(
        context: Context,
        className: String,
        methodName: String,
        obj: Any?,
        args: Array<Any?>
    ): Any? {
        val clazz = try {
            context.classLoader.loadClass(className)
        } catch (_: ClassNotFoundException) {
            return null
        }
        val methods = clazz.methods.filter { it.name == methodName && it.parameterTypes.size == args.size }
        for (method in methods) {
            try {
                return method.invoke(if (obj != null) clazz.cast(obj) else null, *args)
            } catch (_: IllegalArgumentException) {
                // argument types do not fit this overload; try the next one
            } catch (_: ReflectiveOperationException) {
                return null
            }
        }
        return null
    }
}
