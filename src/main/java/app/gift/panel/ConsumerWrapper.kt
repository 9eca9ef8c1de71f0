/*
 * Lets a one-argument function serve as an Rx consumer, discarding whatever the function returns.
 */
package app.gift.panel

import io.reactivex.functions.Consumer

/**
 * 将 Rx 回调交给持有的函数处理；kind 标明函数的种类，调用方式相同
 */
class ConsumerWrapper(
    private val function: (Any?) -> Any?,
    private val kind: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
