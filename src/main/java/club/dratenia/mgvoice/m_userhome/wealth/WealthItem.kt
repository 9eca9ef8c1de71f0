/*
 * Row models for the wealth list, one subclass per row kind, each carrying just the data its row
 * binds.
 */
package club.dratenia.mgvoice.m_userhome.wealth

import club.dratenia.mgvoice.core.arouter.provider.usercenter.WealthLevelCustomDesc
import club.dratenia.mgvoice.core.arouter.provider.usercenter.WealthLevelInfo
import club.dratenia.mgvoice.core.arouter.provider.usercenter.WealthLevelRange

/**
 * type is fixed by each subclass at 0 to 4, matching the view types WealthAdapter registers
 * layouts for and switches on.
 */
sealed class WealthItem(val type: Int) {

    data class WealthCard(val myLevelInfo: WealthLevelInfo?) : WealthItem(0)

    data class WealthTitle(val title: String) : WealthItem(1)

    data class WealthUp(val title: String, val levelUpWayDesc: String?, val levelRatioDesc: String?) : WealthItem(2)

    data class WealthMedal(val levelRange: WealthLevelRange) : WealthItem(3)

    data class WealthCustom(val title: String, val levelCustomDesc: WealthLevelCustomDesc?) : WealthItem(4)
}
