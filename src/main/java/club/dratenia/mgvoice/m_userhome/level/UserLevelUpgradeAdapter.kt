/*
 * Binds rows of the user level upgrade list, where each UserLevelItem's type selects which widget
 * is filled: a label, a privilege with title, description and icon, a mission with progress, or a
 * hint.
 */
package club.dratenia.mgvoice.m_userhome.level

import app.chat.helper.loadNoBorder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_userhome.level.model.UserLevelItem
import club.dratenia.mgvoice.m_userhome.level.model.UserLevelItem.UserLevelItemType
import club.dratenia.mgvoice.m_userhome.level.widget.LevelMissionView
import club.dratenia.mgvoice.m_userhome.level.widget.LevelPrivilegeView
import com.chad.library.adapter.base.BaseViewHolder

class UserLevelUpgradeAdapter(data: MutableList<*>?) : BaseTorririxQuickAdapter<Any?, BaseViewHolder>(data) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A null item makes every el?.type comparison false, so no branch runs and the row is left
        // as is.
        val el = item as UserLevelItem?
        when {
            // The type and the subclass must agree; if a LABEL item is not a HeaderItem, the safe
            // cast yields null and nothing is set.
            el?.type == UserLevelItemType.LABEL ->
                (el as? UserLevelItem.HeaderItem)?.let {
                    helper.setText(R.id.tv_user_level_label, it.label)
                }

            el?.type == UserLevelItemType.PRIVILEGE ->
                (el as? UserLevelItem.PrivilegeItem)?.let {
                    // Both the view lookup and its binding are handled as nullable; if either is
                    // null the privilege fields stay unset.
                    helper.getView<LevelPrivilegeView>(R.id.level_privilege_grade)
                        ?.also { grade ->
                            grade.binding?.apply {
                                val privilege = it.privilege
                                ivUserLevelPrivilegeLabel.text = privilege.title
                                ivUserLevelPrivilegeDesc.text = privilege.desc
                                loadNoBorder(ivUserLevelPrivilegeIcon, privilege.getImageUrl(), 0)
                            }
                        }
                }

            el?.type == UserLevelItemType.MISSION ->
                (el as? UserLevelItem.MissionItem)?.let {
                    helper.getView<LevelMissionView>(R.id.user_level_mission)
                        ?.also { mission ->
                            val m = it.mission
                            mission.binding?.tvLevelUpgradeLabel?.text = m.name
                            // The goal sets both maxValue and the progress bar max before setTask
                            // receives the progress; with goal 10 and progress 4 the bar spans 0
                            // to 10 and sits at 4, while a goal of 0 sets showProgress to false.
                            mission.maxValue = m.goal
                            mission.binding?.pbLevelUpgrade?.max = m.goal
                            mission.showProgress = m.goal > 0
                            mission.binding?.tvLevelUpgradeDesc1?.text = m.desc
                            mission.setTask(m.progress)
                        }
                }

            el?.type == UserLevelItemType.HINT ->
                (el as? UserLevelItem.HintItem)?.let {
                    helper.setText(R.id.tv_user_level_hint, it.hint)
                }
        }
    }
}
