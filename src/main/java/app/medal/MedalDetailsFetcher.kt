/*
 * Loads a medal's details for the dialog's index, stores the current score and levels on the
 * dialog, and lays out the level strip. A single level goes to levelViewSingle and the strip stays
 * hidden. Several levels fill up to five slots joined by dividers. The selected level is the one
 * matching medalID, or otherwise the last level whose active is 2, and it is then bound with
 * bindLevel.
 */
package app.medal

import android.view.View
import app.api.getMedalDetails
import app.chat.view.isRtlLocale
import app.common.withHttpResultContext
import club.dratenia.mgvoice.core.model.RspMedalDetails
import club.dratenia.mgvoice.m_userhome.badge.DialogMedalDetails

suspend fun fetchMedalDetails(dialog: DialogMedalDetails, medalID: Int?) {
    val detailsResponse = withHttpResultContext { getMedalDetails(dialog.index) }
    if (detailsResponse.isSuccessFulAndDataNotNull()) {
        // A null payload or missing score leaves currentExp at 0.
        dialog.currentExp = (detailsResponse.data as RspMedalDetails?)?.currentScore ?: 0L
        dialog.medalLevels = (detailsResponse.data as RspMedalDetails?)?.levelInfo?.toMutableList()

        if (dialog.medalLevels != null) {
            val binding = dialog.binding
            binding?.let {
                if (dialog.medalLevels.isNullOrEmpty()) {
                    it.llMedalLevel.visibility = View.INVISIBLE
                } else {
                    // In the single-level branch this stays 0, and a lookup in a one-item list
                    // also yields 0, so a single level is always selected at index 0.
                    var activeLevel = 0
                    if (dialog.medalLevels!!.size == 1) {
                        it.llMedalLevel.visibility = View.INVISIBLE
                        if (dialog.medalLevels!![0].score > 0) {
                            // The single view appears only when that level's score is positive.
                            it.levelViewSingle.visibility = View.VISIBLE
                            it.levelViewSingle.setData(dialog.medalLevels!![0])
                            it.levelViewSingle.setIsShowMedalImage(false)
                        } else {
                            it.levelViewSingle.visibility = View.GONE
                        }
                    } else {
                        it.llMedalLevel.visibility = View.VISIBLE
                        it.levelViewSingle.visibility = View.GONE

                        val size = dialog.medalLevels!!.size
                        var level = 0
                        // The loop visits all five slots, so slots left over from an earlier load
                        // get hidden. For example, with 3 levels, slots 0-2 and dividers 0-1 are
                        // shown, while slots 3-4 and dividers 2-3 are hidden.
                        while (level < MedalDetailsFetcher.I_MEDAL_LEVEL_SIZE) {
                            val levelView = dialog.levelViews?.get(level)
                            if (level < size) {
                                levelView?.visibility = View.VISIBLE
                                levelView?.setData(dialog.medalLevels!![level])
                                if (dialog.medalLevels!![level].score <= 0) {
                                    levelView?.setIsShowPoint(false)
                                } else {
                                    levelView?.setIsShowPoint(true)
                                }
                                if (dialog.medalLevels!!.size > 1) {
                                    if (level >= 1) {
                                        // Divider k sits between slot k and slot k+1. scaleX -1
                                        // flips it horizontally in right-to-left locales.
                                        val divider = dialog.dividers?.get(level - 1)
                                        divider?.visibility = View.VISIBLE
                                        if (dialog.isRtlLocale()) {
                                            divider?.scaleX = -1f
                                        } else {
                                            divider?.scaleX = 1f
                                        }
                                    }
                                }
                                // A later level with active 2 overrides an earlier one.
                                if (dialog.medalLevels!![level].active == 2) {
                                    activeLevel = level
                                }
                            } else {
                                levelView?.visibility = View.GONE
                                if (dialog.medalLevels!!.size > 1) dialog.dividers?.get(level - 1)?.visibility =
                                    View.GONE
                            }
                            level++
                        }
                    }
                    if (medalID != null) {
                        val i = dialog.medalLevels!!.indexOfFirst { m -> m.id == medalID }
                        // An id that is not in the list falls back to the first level.
                        dialog.selectedLevel = if (i != -1) i else 0
                    } else {
                        dialog.selectedLevel = activeLevel
                    }
                    dialog.bindLevel(dialog.medalLevels!![dialog.selectedLevel])
                }
            }
        } else {
            dialog.binding?.llMedalLevel?.visibility = View.INVISIBLE
        }
    }
}

private object MedalDetailsFetcher {
    const val I_MEDAL_LEVEL_SIZE: Int = 5
}
