/*
 * Decides whether a viewer may manage a family member: the viewer must belong to the given family,
 * and then only the member themself, leaders and certain managers qualify.
 */
package app.family.chart

import club.dratenia.mgvoice.family.model.TodayStarModel

object ChartSeriesFactory {

    /**
     * 判定 viewedMember 是否可被 viewer 管理
     */
    fun canManageMember(
        familyId: String,
        viewer: TodayStarModel?,
        viewedMember: TodayStarModel
    ): Boolean {
        if (viewer == null) return false
        if (viewer.familyMember?.familyId != familyId) return false
        if (viewer.user?.id == viewedMember.user?.id) return true

        val viewerIsManager = viewer.familyMember?.isManager ?: false
        val viewerIsLeader = viewer.familyMember?.isLeader ?: false
        val viewerIsCreator = viewer.familyMember?.isCreator ?: false
        val viewedIsManager = viewedMember.familyMember?.isManager ?: false
        val viewedIsLeader = viewedMember.familyMember?.isLeader ?: false
        viewedMember.familyMember?.isCreator

        // Leaders manage anyone, while a non-creator manager manages only members who are neither
        // manager nor leader; for example, a manager viewing another manager gets false.
        if (viewerIsLeader || (viewerIsManager && !viewedIsManager && !viewedIsLeader && !viewerIsCreator)) return true
        return false
    }
}
