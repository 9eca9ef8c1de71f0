/*
 * Shows loading, then requests the party config. A failed or empty result goes to handleError and
 * nothing else happens. Otherwise the config is passed as "party_config" to the party-create
 * route.
 */
package app.about.handlers

import app.common.withHttpResultContext
import app.net.ApiServices
import club.dratenia.mgvoice.about.ChangeEnvironmentActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 获取派对创建配置
 */
suspend fun ChangeEnvironmentActivity.createParty() {
    showLoading()
    withHttpResultContext {
        ApiServices.getService().getPartyConfig()
    }.apply {
        // The return leaves only the apply block, which is the last step, so nothing else runs
        // after an error.
        if (this.isSuccessFulAndDataNotNull().not()) {
            handleError(this@createParty)
            return@apply
        }
        data?.apply {
            ARouter.getInstance().build("/room/party/create").withObject(
                "party_config",
                this
            ).navigation()
        }
    }
}
