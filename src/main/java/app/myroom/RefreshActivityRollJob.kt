/*
 * Fetches the user's global config and applies it to the room tab. It queues celebration and
 * sign-in dialogs, may show a gift pack dialog, lights the sign float's red dot, fills or hides
 * the activity banner, then shows return-user dialogs. It stops with no changes if the view is
 * gone or the response failed or had no data.
 */
package app.myroom

import android.view.View
import app.common.resource.DialogController
import app.common.withHttpResultContext
import app.net.getUserGlobalConfigCoroutine
import storage.KeyValueStore
import app.util3.buildUserKey
import app.util3.getPreferenceValue
import app.util3.putPreferenceValue
import club.dratenia.mgvoice.core.arouter.provider.dialog.HomePageDialogManager
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.UserGlobalConfigModel
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInDialog
import club.dratenia.mgvoice.m_room.tab.TabRoomFragment

suspend fun refreshActivityRollJob(
  fragment: TabRoomFragment,
  showGiftPack: Boolean,
  forceDialog: Boolean,
) {
  val httpResult = withHttpResultContext { getUserGlobalConfigCoroutine() }
  // Checked after the request returns, since the fragment may have lost its view while waiting.
  if (fragment.view == null) return

  if (!httpResult.isSuccessFulAndDataNotNull()) return

  if ((httpResult.data as? UserGlobalConfigModel)?.isShowCelebratePop == true && fragment.activity != null) {
    DialogController.enqueue(HomePageDialogManager.getHomePageDialog())
    DialogController.showNextDialog()
  }

  val configModel = httpResult.data as? UserGlobalConfigModel
  val activityRolls = configModel?.activityRoll
  fragment.activityRolls = activityRolls

  // Only the first roll carrying gift pack info is used, and only when showGiftPack is true.
  val giftPackInfo = activityRolls?.firstOrNull { it.giftPackInfo != null }?.giftPackInfo
  if (giftPackInfo != null && showGiftPack) {
    TabRoomFragment.showGiftPackDialog(fragment, giftPackInfo)
  }

  // Sign-in shares the showGiftPack gate, so calls that skip the gift pack also skip sign-in.
  if ((httpResult.data as? UserGlobalConfigModel)?.isShowSignInPop == true && showGiftPack && fragment.activity != null) {
    DialogController.enqueue(DailySignInDialog())
    DialogController.showNextDialog()
  }

  if ((httpResult.data as? UserGlobalConfigModel)?.isCollectAward == true) {
    fragment.signFloatView?.setRedDotShow(true)
  }

  val rolls = fragment.activityRolls
  if (rolls.isNullOrEmpty()) {
    fragment.binding?.tabRoomActivityBanner?.visibility = View.GONE
    return
  }

  fragment.binding?.tabRoomActivityBanner?.visibility = View.VISIBLE
  fragment.binding?.tabRoomActivityBanner?.setData(rolls)
  fragment.needRefresh = true

  for (roll in rolls) {
    when (forceDialog) {
      // Forced mode shows the dialog for every roll, ignoring state and the stored flag.
      true -> TabRoomFragment.showReturnUserDialog(fragment, roll, true)
      false -> {
        val giftData = roll.returnGiftData
        // A roll qualifies only with state 0; null returnGiftData gives a null state and is
        // skipped.
        if (giftData?.state != 0) continue
        // 回归用户邀请码弹窗只弹一次
        val hasShown = KeyValueStore.getInstance("").getPreferenceValue(buildUserKey("key_return_user_invite_code_dialog_flag"), false)
        // The flag is keyed per user and set right after showing, so at most one roll across all
        // unforced calls shows the dialog.
        if (hasShown) continue
        TabRoomFragment.showReturnUserDialog(fragment, roll, true)
        KeyValueStore.getInstance("").putPreferenceValue(buildUserKey("key_return_user_invite_code_dialog_flag"), true)
      }
    }
  }
}
