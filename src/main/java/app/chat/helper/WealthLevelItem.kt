package app.chat.helper

import club.dratenia.mgvoice.core.arouter.provider.usercenter.WealthLevel

/**
 * A user's wealth level (icon and number) for the tag row; a null level is not shown.
 */
data class WealthLevelItem(val wealthLevel: WealthLevel?)
