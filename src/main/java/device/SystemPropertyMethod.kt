package device

import java.lang.reflect.Method

/** The hidden android.os.SystemProperties.get(String), looked up once; null where it is missing. */
object SystemPropertyMethod {

    @JvmField
    val method: Method? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
