package toast

import com.blankj.utilcode.util.ToastUtils

/**
 * Short toasts of a string resource or a text ("copied", "operation succeeded", server messages). An empty text shows
 * nothing.
 */
object ToastUtil {

    @JvmStatic
    fun show(resId: Int) = ToastUtils.showShort(resId)

    @JvmStatic
    fun show(text: String?) {
        if (!text.isNullOrEmpty()) ToastUtils.showShort(text)
    }

    @JvmStatic
    fun showString(resId: Int) = show(resId)

    @JvmStatic
    fun showToast(resId: Int) = show(resId)
}
