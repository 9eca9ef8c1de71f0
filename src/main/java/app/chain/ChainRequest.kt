/*
 * Request passed along a list of ErrorHandlers. proceed hands handlers[index] a copy pointing at
 * index + 1, so each handler forwards by calling proceed again, and going past the last handler
 * throws IllegalArgumentException.
 */
package app.chain

import org.json.JSONObject

class ChainRequest(
    val handlers: ArrayList<ErrorHandler>, val index: Int,
    @JvmField val code: Int, @JvmField val message: String, @JvmField val data: JSONObject?
) {

    fun proceed(code: Int, errMsg: String, data: JSONObject?) {
        if (index >= handlers.size) {
            throw IllegalArgumentException("越界了：index:$index,size：${handlers.size}")
        }
        val newRequest = ChainRequest(this.handlers, this.index + 1, code, errMsg, data)
        val interceptor = handlers[index]
        interceptor.handle(newRequest)
    }
}
