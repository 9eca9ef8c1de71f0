/*
 * Turns Java reflection lookups and calls into functions that return null instead of throwing.
 * Each function first asks CrashShieldHandler whether this object is disabled. It then runs the
 * reflective call in nested try blocks: the expected reflection exception is dropped silently, and
 * anything else reaches the outer catch. The functions chain by type: findClass gives a Class,
 * findMethod or findDeclaredMethod on it gives a Method, and invokeMethod runs that Method, with
 * null at any step ending the chain.
 */
package app.billing

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Every lookup returns null in three cases: when CrashShieldHandler disables this class, when the
 * class or method is missing, or on any other Throwable. Any other Throwable is first passed to
 * CrashShieldHandler.handleThrowable.
 */
object ReflectUtils {
    const val NONE = 0

    fun findClass(className: String?): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(ReflectUtils::class.java)) {
            return null
        }

        return try {
            // A null className makes Class.forName throw NullPointerException, which takes the
            // reported Throwable branch rather than the silent one.
            Class.forName(className)
        } catch (_: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectUtils::class.java)
            null
        }
    }

    fun findDeclaredMethod(
        clazz: Class<*>,
        methodName: String?,
        vararg params: Class<*>?
    ): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectUtils::class.java)) {
            return null
        }

        return try {
            try {
                // getDeclaredMethod sees methods of any visibility declared on clazz itself, but
                // not inherited ones.
                clazz.getDeclaredMethod(methodName, *params)
            } catch (_: NoSuchMethodException) {
                null
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectUtils::class.java)
            null
        }
    }

    fun findMethod(
        clazz: Class<*>,
        methodName: String?,
        vararg params: Class<*>?
    ): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectUtils::class.java)) {
            return null
        }

        return try {
            try {
                // getMethod sees only public methods, but includes those inherited from
                // superclasses and interfaces.
                clazz.getMethod(methodName, *params)
            } catch (_: NoSuchMethodException) {
                null
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectUtils::class.java)
            null
        }
    }

    fun invokeMethod(
        clazz: Class<*>,
        obj: Any?,
        method: Method,
        vararg params: Any?
    ): Any? {
        if (CrashShieldHandler.isObjectCrashing(ReflectUtils::class.java)) {
            return null
        }

        return try {
            // clazz.cast throws ClassCastException when obj is not a clazz instance; the outer
            // catch reports that and returns null. A null obj passes through unchanged, as static
            // methods need.
            val safeObj = if (obj != null) clazz.cast(obj) else obj
            try {
                // Both swallowed exceptions give null unreported, so callers cannot tell them from
                // a method that returned null or was void; wrong argument types throw
                // IllegalArgumentException, which is reported instead.
                method.invoke(safeObj, *params)
            } catch (_: IllegalAccessException) {
                null
            } catch (_: InvocationTargetException) {
                null
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectUtils::class.java)
            null
        }
    }
}
