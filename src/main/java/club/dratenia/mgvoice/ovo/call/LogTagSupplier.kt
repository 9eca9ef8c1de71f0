/*
 * Each call returns the SPUtils preferences instance for the "_ovo_" store.
 */
package club.dratenia.mgvoice.ovo.call

import com.blankj.utilcode.util.SPUtils

object LogTagSupplier : () -> Any? {
    override fun invoke(): Any? {
        return SPUtils.getInstance("_ovo_")
    }
}
