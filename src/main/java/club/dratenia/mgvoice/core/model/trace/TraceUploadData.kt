package club.dratenia.mgvoice.core.model.trace

import androidx.annotation.Keep

/**
 * data is Any, so a map or a BaseTrace subclass both fit.
 */
@Keep
data class TraceUploadData(
        /**
         * 打点事件 'dimpr00003_1 click'
         */
        val event: String,
        /**
         * 具体参数 如：{'ev':1, 'plt':2}
         */
        val data: Any
)
