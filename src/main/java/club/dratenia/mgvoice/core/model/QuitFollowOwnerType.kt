/*
 * Closed pair of string-tagged cases for whether the quit-follow popup is shown.
 */
package club.dratenia.mgvoice.core.model

sealed class QuitFollowOwnerType(val type: String) {

    object ShowFollowOwner : QuitFollowOwnerType("showQuitFollowPopup")

    object NotShowFollowOwner : QuitFollowOwnerType("notShowQuitFollowPopup")

}
