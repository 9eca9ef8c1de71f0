/*
 * Converts a map into an Android Bundle by checking each value's runtime type and calling the
 * matching put method, using the key's toString as the Bundle key.
 */
package app.bundle

import android.os.Bundle

// Kotlin: Map → Bundle 扩展函数
//
// 简单的类型分发——通过 is 判断类型后调用对应的 putXxx，其他类型的值忽略。
fun Map<out Any, Any?>.toBundle(): Bundle {
    val bundle = Bundle()
    // Values of any other type, including null, match no branch and are dropped; if two keys have
    // the same toString, the later one in iteration order overwrites the earlier one.
    forEach { (key, value) ->
        when (value) {
            is String  -> bundle.putString(key.toString(), value)
            is Int     -> bundle.putInt(key.toString(), value)
            is Boolean -> bundle.putBoolean(key.toString(), value)
            is Long    -> bundle.putLong(key.toString(), value)
            is Float   -> bundle.putFloat(key.toString(), value)
            is Double  -> bundle.putDouble(key.toString(), value)
        }
    }
    return bundle
}
