package toast

import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils

/** The app's short toast: a string resource or a text, shown on the main thread (blankj ToastUtils). */
object ToastUtil {

    @JvmStatic
    fun show(@StringRes resId: Int) {
        ToastUtils.showShort(resId)
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        if (!text.isNullOrEmpty()) ToastUtils.showShort(text)
    }

    @JvmStatic
    fun showToast(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showString(@StringRes resId: Int) = show(resId)
}
