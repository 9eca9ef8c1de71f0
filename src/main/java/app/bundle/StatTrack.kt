/*
 * Thin wrappers over the SalamStatManager singleton: one records a user property, and the other
 * sends a login-success event carrying the channel, then records the user ID as a user property.
 */
package app.bundle

import app.common.MapUtils
import club.dratenia.mgvoice.core.stat.api.SalamStatManager

/** 统计用户事件 */
fun trackUserEvent(key: String?, value: String) {
    SalamStatManager.getInstance().statUserEvent(key, value)
}

/** 登录成功后跟踪登录渠道和用户 ID */
fun trackLoginSuccess(channel: String, uid: String) {
    val stats = SalamStatManager.getInstance()
    val eventMap = MapUtils.createMap("torririx_loginChannel_var", channel)
    stats.statEvent("torririx_loginSuccess", eventMap)
    trackUserEvent("torririx_user_id", uid)
}
