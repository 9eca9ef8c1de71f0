package app.lucky

import qg.w0_2

/**
 * High动态贴图代理
 */
class HighReturnCoinsTextDelegate(val value: Double) : w0_2(0) {
    /**
     * Only "+1000" is replaced. The value is truncated toward zero, so 12.9 shows as "12".
     */
    override fun a(input: String): String {
        return when (input) {
            "+1000" -> value.toInt().toString()
            else -> input
        }
    }
}
