package club.dratenia.mgvoice.ovo.call

import com.blankj.utilcode.util.s_2

object LogTagSupplier : () -> Any? {
    /**
     * Each invocation recomputes the tag; nothing here caches the result.
     */
    override fun invoke(): Any? {
        return s_2.f("_ovo_")
    }
}
