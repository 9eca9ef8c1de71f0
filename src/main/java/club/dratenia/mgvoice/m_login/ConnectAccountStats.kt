package club.dratenia.mgvoice.m_login

import club.dratenia.mgvoice.core.stat.api.SalamStatManager

/**
 * Stat events of connecting an account (phone, password, third-party bind): each step reached
 * and each connection made.
 */
object ConnectAccountStats {

    @JvmStatic
    fun trackConnectAccountStep(step: String) {
        SalamStatManager.getInstance().statEvent(
            "torririx_connectAccountStep",
            hashMapOf<String, Any>("torririx_stepName_var" to step)
        )
    }

    @JvmStatic
    fun trackConnectAccountSuccess(channel: String?, platform: String?) {
        SalamStatManager.getInstance().statEvent(
            "torririx_connectAccountSuccess",
            hashMapOf<String, Any>(
                "torririx_loginChannel_var" to (channel ?: ""),
                "torririx_operateType_var" to (platform ?: "")
            )
        )
    }
}
