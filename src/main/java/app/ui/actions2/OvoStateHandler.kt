/*
 * Maps each OvoState the call flow emits onto the call screen held by a CallViewBinder. Incoming,
 * dialing and reverse-dial states show the pre-call container and manage the ringtone. The
 * connected state swaps to the call container, stops the ringtone and may show a timed hint popup
 * under the menu button. Waiting and closing states mainly reset buttons. Statistics are recorded
 * for the answer page and the reverse-dial page, and states not listed change nothing.
 */
package app.ui.actions2

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.widget.PopupWindow
import app.common.context.AppContextHolder
import storage.KeyValueStore
import device.DeviceInfo
import app.util3.LocaleUtils
import app.ovo.stat.OvoStat
import app.ovo.call.CallHost
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.ovo.call.model.OvoState
import club.dratenia.mgvoice.ovo.call.ui.OvoVideoShowcaseView
import ovo.call.flow.OvoCallUtil
import ovo.call.flow.OvoSession

class OvoStateHandler(
    private val presenter: CallViewBinder,
    private val callInfo: OvoSession,
    private val settingsHolder: CallHost,
)
    : (
    OvoState<*>
) -> Unit {
    override fun invoke(p1: OvoState<*>) {
        when (p1) {
            is OvoState.OvoCalledState -> {
                presenter.setButtonVisibility(true, true)
                presenter.updateCallInfo()
                presenter.container?.visibility = View.GONE
                presenter.preCallContainer?.visibility = View.VISIBLE
                presenter.preStateText?.let {
                    it.text = CallViewBinder.Companion.getString(R.string.ovo_invite_u_call, it)
                }
                presenter.playRingtone()
                // The state's event is used as the stat path; a null videoEntrance is sent as an
                // empty string.
                val path = p1.event
                OvoStat.statAnswerPageShow(path, callInfo.videoEntrance ?: "", callInfo.isFree)
            }
            is OvoState.OvoClosingState -> {
                CallViewBinder.resetButtons(presenter)
                presenter.stopRingtone()
            }
            is OvoState.OvoConnectedState -> {
                // Once connected, the pre-call container gives way to the call container and local
                // preview, and the ringtone stops.
                presenter.setButtonVisibility(false, false)
                presenter.callInfoText?.visibility = View.GONE
                presenter.container?.visibility = View.VISIBLE
                presenter.preCallContainer?.visibility = View.GONE
                presenter.localPreview?.visibility = View.VISIBLE
                presenter.stopRingtone()
                val imageView = presenter.menuCanvasButton
                // A null value counts as video shown, so the hint then reads click_to_mute_video;
                // false gives click_to_show_video.
                val vdyShow = (settingsHolder.lifecycleOwner.value as Boolean?) ?: true
                // The hint is considered only while the stored count is at most 3: a count of 3
                // still shows it, 4 does not.
                if ((presenter.state as KeyValueStore).getInt(-1, "key_mute_local_video_count") <= 3) {
                    // With no session, resolveCostSource is skipped and the hint still shows.
                    if (presenter.session == null || OvoCallUtil.resolveCostSource(presenter.session!!, null)) {
                        imageView?.run {
                            val popupView = OvoVideoShowcaseView(context)
                            if (vdyShow) {
                                popupView.contentView.text = popupView.context.getString(R.string.click_to_mute_video)
                            } else {
                                popupView.contentView.text = popupView.context.getString(R.string.click_to_show_video)
                            }
                            val width = resources.getDimensionPixelSize(R.dimen.qb_px_128)
                            val height = resources.getDimensionPixelSize(R.dimen.qb_px_38)
                            // Created focusable and shown at once from inside apply, anchored
                            // under the menu button.
                            val popupWindow = PopupWindow(popupView, width, height, true).apply {
                                // Arabic layout: MIUI shifts the popup the other way
                                val offsetX = if (LocaleUtils.getSavedLocale(context).language.contains("ar", false)) {
                                    // When the saved language code contains ar and the MIUI
                                    // version name is non-blank, the offset is +qb_px_40; every
                                    // other case uses -qb_px_52.
                                    if (!DeviceInfo.getSystemProperty("ro.miui.ui.version.name").isNullOrBlank()) {
                                        resources.getDimensionPixelSize(R.dimen.qb_px_40)
                                    } else {
                                        -resources.getDimensionPixelSize(R.dimen.qb_px_52)
                                    }
                                } else {
                                    -resources.getDimensionPixelSize(R.dimen.qb_px_52)
                                }
                                showAsDropDown(
                                    this@run,
                                    offsetX,
                                    0
                                )
                            }
                            // Stored on the presenter, which PopupDismissRunnable receives; the
                            // anchor view posts that runnable after 10000 ms, ten seconds.
                            presenter.popup = popupWindow
                            postDelayed(PopupDismissRunnable(presenter), 10000)
                        }
                    }
                }
            }
            is OvoState.OvoClosedState -> {
                // Unlike closing, buttons go through setButtonVisibility(false, false) rather than
                // resetButtons.
                presenter.setButtonVisibility(false, false)
                presenter.stopRingtone()
            }
            is OvoState.OvoDialedAndWaitState -> {
                CallViewBinder.resetButtons(presenter)
                presenter.updateCallInfo()
            }
            is OvoState.OvoReverseDialedWaitState -> {
                // Same as dialed-and-wait, plus the ovo_connecting status text.
                CallViewBinder.resetButtons(presenter)
                presenter.preStateText?.let {
                    it.text = CallViewBinder.Companion.getString(R.string.ovo_connecting, it)
                }
                presenter.updateCallInfo()
            }
            is OvoState.OvoAnsweredAndWaitState -> {
                CallViewBinder.resetButtons(presenter)
            }
            is OvoState.OvoDialingState -> {
                // Outgoing call: pre-call container, ovo_connecting text, refreshed call info and
                // the ringtone.
                presenter.setButtonVisibility(false, true)
                presenter.container?.visibility = View.GONE
                presenter.preCallContainer?.visibility = View.VISIBLE
                presenter.preStateText?.let {
                    it.text = CallViewBinder.Companion.getString(R.string.ovo_connecting, it)
                }
                presenter.updateCallInfo()
                presenter.playRingtone()
            }
            is OvoState.OvoReverseDialBeforeState -> {
                // Set up like an incoming call, but records torririx_fakeCallPageShow instead of
                // the answer-page stat.
                presenter.container?.visibility = View.GONE
                presenter.preCallContainer?.visibility = View.VISIBLE
                presenter.setButtonVisibility(true, true)
                presenter.updateCallInfo()
                presenter.playRingtone()
                SalamStatManager.getInstance()
                    .statEvent("torririx_fakeCallPageShow", emptyMap<String, Any>())
            }
            is OvoState.OvoReverseDialingState -> {
                presenter.container?.visibility = View.GONE
                presenter.preCallContainer?.visibility = View.VISIBLE
                // Cancels any vibration from the system vibrator; the nullable cast lets a missing
                // service pass. The ringtone is not touched here.
                val vibrator = AppContextHolder.appContext.getSystemService(
                    Context.VIBRATOR_SERVICE
                ) as Vibrator?
                vibrator?.cancel()
            }
            else -> Unit
        }
    }
}
