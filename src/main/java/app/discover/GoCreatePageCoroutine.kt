/*
 * Shows a loader and fetches the party configuration. On success it logs a stat and opens the
 * party creation page with the config under party_config. On failure it logs a punish stat for
 * PartyCreateException and passes the error to the activity.
 */
package app.discover

import app.common.withHttpResultContext
import app.net.ApiServices
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.find.party.RoomPartyConfig
import club.dratenia.mgvoice.core.net.exception.PartyCreateException
import club.dratenia.mgvoice.m_discover.event.EventFragment
import com.alibaba.android.arouter.launcher.ARouter

suspend fun EventFragment.goCreatePage() {
  showLoading()

  val result: CoroutineHttpResult<RoomPartyConfig> = withHttpResultContext {
    ApiServices.getService().getPartyConfig()
  }
  if (result.isSuccessFulAndDataNotNull()) {
    result.data?.let {
      it.stat("subjectActivityAddBt")
      ARouter.getInstance().build("/room/party/create").withObject("party_config", it).navigation()
    }
  } else {
    if (result.exception is PartyCreateException) {
      RoomPartyConfig.statPunish("subjectActivityAddBt")
    }
    activity?.let { result.handleError(it) }
  }

  // Reached after either branch.
  hideLoading()
}
