/*
 * Describes one page call: the method name, the argument list and the callback name; the
 * no-argument constructor supplies empty defaults.
 */
package app.jsbridge

data class JsCallContract(
    val callMethod: String,
    val params: ArrayList<Any?>,
    val callback: String?
) {
    constructor() : this("", arrayListOf(), "")

    override fun toString(): String {
        return "JsCallContract(callMethod='$callMethod', params=$params, callback=$callback)"
    }
}
