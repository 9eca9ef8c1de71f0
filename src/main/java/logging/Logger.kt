package logging

import com.blankj.utilcode.util.ToastUtils

/**
 * Shows a short message to the user (a toast): server error texts, "purchase succeeded", "select a gift" ...
 * Every member takes the text and, from Java, format arguments (`Logger.log(text, new Object[0])`).
 * An empty text shows nothing.
 */
object Logger {

    @JvmStatic
    fun log(msg: String?, vararg args: Any?) = toast(msg, *args)

    @JvmStatic
    fun show(msg: String?, vararg args: Any?) = toast(msg, *args)

    @JvmStatic
    fun error(msg: String?, vararg args: Any?) = toast(msg, *args)

    @JvmStatic
    fun e(msg: String?, vararg args: Any?) = toast(msg, *args)

    @JvmStatic
    fun logE(msg: String?, vararg args: Any?) = toast(msg, *args)

    @JvmStatic
    fun info(msg: String?, vararg args: Any?) = toast(msg, *args)

    @JvmStatic
    fun debug(msg: String?, vararg args: Any?) = toast(msg, *args)

    @JvmStatic
    fun logTest(msg: String?, vararg args: Any?) = toast(msg, *args)

    @JvmStatic
    fun toast(msg: String?, vararg args: Any?) {
        if (msg.isNullOrEmpty()) return
        if (args.isEmpty()) ToastUtils.showShort(msg) else ToastUtils.showShort(msg, *args)
    }
}
