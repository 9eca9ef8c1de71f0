/*
 * Wheel screen helpers: they load a drawable into a BaseImageView through
 * ImagePipelineInitializer, and open the win, lost, help or history dialog for a HistoryPage.
 */
package app.brivovio

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelCenterDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelHelpDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelHistoryDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelLostDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelWinDialogFragment
import app.binding2.ImagePipelineInitializer

/**
 * Returns null without loading anything when root has no view with this id; otherwise it starts
 * the load and returns the view it found.
 */
internal  fun findImageView(
    root: View,
    @IdRes
    id: Int,
    @DrawableRes
    resId: Int,
): BaseImageView? = root.findViewById<BaseImageView?>(id)?.also {
    ImagePipelineInitializer.createViewRequest(resId, it).load()
}

internal fun setImageResource(
    view: BaseImageView,
    @DrawableRes
    resId: Int
) {
    ImagePipelineInitializer.createViewRequest(resId, view).load()
}

internal fun showDialogForType(
    manager: FragmentActivity?,
    type: HistoryPage, 
    bundle: Bundle?): SuperWheelCenterDialogFragment {
    // With no else branch, this when must cover every HistoryPage case, so adding a case needs a
    // branch here.
    val instance = when (type) {
        HistoryPage.HISTORY_WIN -> SuperWheelWinDialogFragment()
        HistoryPage.HISTORY_LOST -> SuperWheelLostDialogFragment()
        HistoryPage.HISTORY_HELP -> SuperWheelHelpDialogFragment()
        HistoryPage.HISTORY_LIST -> SuperWheelHistoryDialogFragment()
    }
    // A null bundle leaves the fragment's arguments unset.
    bundle?.let { instance.arguments = it }
    instance.show(manager)
    return instance
}
