/*
 * Builds toasts with a custom centered layout for plain messages.
 */
package app.toast

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import club.dratenia.mgvoice.R

/**
 * Toast utility that constructs and configures toast instances with custom layouts.
 */
object ToastHelper {

    @JvmStatic
    fun makeTextToast(context: Context, message: String): BaseToast {
        // Empty messages or ones of up to 12 characters get the short duration, longer ones the
        // long duration. "Hello" is short and a 13-character message is long.
        val duration = if (TextUtils.isEmpty(message)
            || message.length <= 12) Toast.LENGTH_SHORT
        else Toast.LENGTH_LONG
        val baseToast = ToastFactory.makeToast(context, message, duration)
        baseToast.toast.setGravity(Gravity.CENTER, 0, 0)

        val view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null)
        val tv = view.findViewById<TextView>(R.id.toast_textview)!!
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.maxLines = 5
        val density = context.resources.displayMetrics.density
        // dp is turned into px with half-pixel rounding. At density 2.0, the text is at most 600
        // px wide and at least 240 px wide.
        tv.maxWidth = (300 * density + 0.5f).toInt()
        tv.minWidth = (120 * density + 0.5f).toInt()
        tv.text = message
        tv.gravity = Gravity.CENTER

        baseToast.toast.view = view
        return baseToast
    }

    @JvmStatic
    fun makeTextToast(context: Context, resId: Int): BaseToast {
        val message = context.resources.getString(resId)
        // This overload uses the factory's toast as is, with no custom layout or gravity, and is
        // always long.
        return ToastFactory.makeToast(context, message, Toast.LENGTH_LONG)
    }
}
