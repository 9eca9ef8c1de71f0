package app.brivovio

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioCenterDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioHelpDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioHistoryDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioLostDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioWinDialogFragment
import app.binding2.ImagePipelineInitializer

/**
 * Returns null when the id is absent; an image load starts only when the view exists.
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
    bundle: Bundle?): BrivoVioCenterDialogFragment {
    // This when has no else branch, so every new HistoryPage value needs its own branch here.
    val instance = when (type) {
        HistoryPage.HISTORY_WIN -> BrivoVioWinDialogFragment()
        HistoryPage.HISTORY_LOST -> BrivoVioLostDialogFragment()
        HistoryPage.HISTORY_HELP -> BrivoVioHelpDialogFragment()
        HistoryPage.HISTORY_LIST -> BrivoVioHistoryDialogFragment()
    }
    // Arguments are attached before show; a null bundle leaves the new fragment's arguments unset.
    bundle?.let { instance.arguments = it }
    instance.show(manager)
    return instance
}
