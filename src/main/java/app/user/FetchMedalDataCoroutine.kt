/*
 * Loads the medal data for the dialog's user and fills the dialog with the duration text, avatar,
 * name, season score, rank and medal list. The medal adapter is built and attached only when none
 * exists yet, and it gets a MedalChooseFunction so that tapping a medal opens the chooser. Later
 * calls refresh the header views but leave the list unchanged.
 */
package app.user

import app.api.getMedalUserHomeData
import app.chat.view.setGone
import app.chat.view.showView
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.RspUserHomeMedals
import club.dratenia.mgvoice.core.model.UserHomeMedalsBean
import club.dratenia.mgvoice.m_userhome.user.UserHomMedalDialogAdapter
import club.dratenia.mgvoice.m_userhome.user.UserHomeMedalDialog
import logging.Logger

suspend fun UserHomeMedalDialog.fetchMedalData() {
    // user must be set before this runs, since its id is read with !!.
    val then = withHttpResultContext { getMedalUserHomeData(user!!.id) }
    if (then.isSuccessFulAndDataNotNull()) {
        durationView?.apply { text = (then.data as RspUserHomeMedals?)?.objects?.time }
        user?.apply {
            this@fetchMedalData.avatarBox?.bindUser(this)
            nickView?.text = name
            medalInfo?.also {
                seasonScoreView?.apply {
                    text = it.seasonScore.toString()
                }
                // The rank shows only for places 1 to 30; a rankNum of 0 or 31 hides the view.
                if (it.rankNum in 1..30) {
                    seasonRankView?.showView()
                    seasonRankView?.text = ResourceHelper.getFormattedString(R.string.number_x, it.rankNum)
                } else {
                    seasonRankView?.setGone()
                }
            }
        }
        val medals = (then.data as RspUserHomeMedals?)?.objects?.medals
        val list = mutableListOf<UserHomeMedalsBean>()
        if (medals != null && medals.isNotEmpty()) {
            list.addAll(medals)
        }
        if (medalsAdapter == null) {
            medalsAdapter = UserHomMedalDialogAdapter(R.layout.item_user_home_medal_dialog, list)
            medalsAdapter?.listener = MedalChooseFunction(this)
            medalsList?.adapter = medalsAdapter
        }
    } else {
        Logger.e(then.errMsg)
    }
}
