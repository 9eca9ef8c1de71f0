/*
 * Wrappers that store a nullable Size or SizeF in a Bundle under a key.
 */
package compat

import android.os.Bundle
import android.util.Size
import android.util.SizeF

inline fun putSizeExt(bundle: Bundle, key: String, value: Size?) = bundle.putSize(key, value)

inline fun putSizeFExt(bundle: Bundle, key: String, value: SizeF?) = bundle.putSizeF(key, value)
