/*
 * Forwards a nullable binder into the given Bundle under the key.
 */
package compat

import android.os.Bundle
import android.os.IBinder

inline fun putBinderExt(bundle: Bundle, key: String, value: IBinder?) =
    bundle.putBinder(key, value)
