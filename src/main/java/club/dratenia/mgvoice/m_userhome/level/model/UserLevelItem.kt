/*
 * Models the level page's grid rows as a sealed hierarchy: each subclass fixes its
 * UserLevelItemType, whose itemType number and layout resource pair the row with its view.
 */
package club.dratenia.mgvoice.m_userhome.level.model

import androidx.annotation.LayoutRes
import club.dratenia.mgvoice.R

/**
 * One row of the level page's grid: a section label, a privilege, a mission or the closing hint.
 */
sealed class UserLevelItem(val type: UserLevelItemType) {

    /**
     * itemType values run 0 to 3 and differ, so each type number maps to exactly one layout.
     */
    enum class UserLevelItemType(val itemType: Int, @LayoutRes val layoutRes: Int) {
        LABEL(0, R.layout.item_user_level_label),
        PRIVILEGE(1, R.layout.item_user_level_privilege),
        MISSION(2, R.layout.item_user_level_mission),
        HINT(3, R.layout.item_user_level_hint)
    }

    class HeaderItem(val label: String) : UserLevelItem(UserLevelItemType.LABEL)

    class PrivilegeItem(val privilege: UserLevelPrivilegeModel.UserLevelPrivilege) :
        UserLevelItem(UserLevelItemType.PRIVILEGE)

    class MissionItem(val mission: UserLevelMissionModel.UserLevelMission) :
        UserLevelItem(UserLevelItemType.MISSION)

    class HintItem(val hint: String) : UserLevelItem(UserLevelItemType.HINT)
}
