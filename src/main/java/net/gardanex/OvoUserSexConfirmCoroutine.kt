/*
 * Sends the chosen sex to the confirm endpoint. Any non-null result, false included, runs
 * onComplete and then posts the list refresh event.
 */
package net.gardanex

import app.common.withHttpContext
import app.ovo.stat.OvoCallApiProvider
import eventbus.EventBus

suspend fun userSexConfirm(onComplete: () -> Unit, userSex: String) {
    val confirmSex: Boolean? = withHttpContext({ OvoCallApiProvider.api.confirmSex(mapOf("sex" to userSex)) as Boolean? }, ErrorLogAction())
    confirmSex?.let {
        onComplete()
        EventBus.post("ovo_list_refresh")
    }
}
