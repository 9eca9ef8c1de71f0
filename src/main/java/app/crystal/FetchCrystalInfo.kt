/*
 * Loads burst-crystal info for a room and fills a CrystalInfoDialog with it. The request suspends
 * inside withHttpContext. A non-null result is stored on the dialog, and then the dialog's binding
 * gets its text, the festival or regular top background, the rule button, the level view and the
 * step click listeners. Any view missing from the binding is skipped.
 */
package app.crystal

import app.binding2.ImagePipelineInitializer
import app.chat.view.setGone
import app.clicks.DialogClickListener
import app.clicks.DialogClickListener2
import app.clicks2.ActionClickListener
import app.common.withHttpContext
import app.room.api.burstCrystalInfo
import app.util3.FestivalCrystalManager
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.dialog.crystal.CrystalInfoDialog

suspend fun fetchCrystalInfo(
    roomId: String,
    dialog: CrystalInfoDialog
) {
    // A null result skips all of this setup.
    withHttpContext { burstCrystalInfo(roomId) }?.let { info ->
        dialog.burstCrystalInfo = info
        dialog.binding?.tvRestartEveryday?.text = info.startDesc

        dialog.binding?.ivExplodeCrystalTopStepBg?.let { imageView ->
            ImagePipelineInitializer.createViewRequest(
                resId = if (FestivalCrystalManager.isFestival) {
                    R.drawable.ic_explode_crystal_top_bg_step_gebj
                } else {
                    R.drawable.ic_explode_crystal_top_bg_step
                },
                view = imageView,
            ).load()
        }
        dialog.binding?.ivRule?.setOnClickListener(CrystalRulesClickListener())

        // A currentLv other than 1, 2 or 3 matches no branch, so no level view is shown.
        when (info.currentLv) {
            1 -> dialog.showLevelOne()
            2 -> dialog.showLevelTwo()
            3 -> dialog.showLevelThree()
        }

        // Steps 1 to 3 pass indexes 0 to 2, and the send button also passes 2.
        dialog.binding?.ivExplodeCrystalStep1?.setOnClickListener(InfoDialogClickListener(dialog, 0))
        dialog.binding?.ivExplodeCrystalStep2?.setOnClickListener(DialogClickListener(dialog, 1))
        dialog.binding?.ivExplodeCrystalStep3?.setOnClickListener(DialogClickListener2(dialog, 2))
        dialog.binding?.viewExplodeCrystalIng?.btnSendGif?.setOnClickListener(ActionClickListener(dialog, 2))   }
    // This runs outside the let, so the empty view is hidden even when no info came back.
    dialog.binding?.emptyView?.setGone()
}
