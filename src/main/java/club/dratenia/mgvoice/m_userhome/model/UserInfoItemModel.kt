/*
 * Wraps a UserInfo as the profile list item of type 1, together with a route link that is fixed at
 * construction.
 */
package club.dratenia.mgvoice.m_userhome.model

import club.dratenia.mgvoice.core.model.UserInfo

class UserInfoItemModel private constructor(
    private val item: UserInfo,
    private val routeLink: String
) : IMyProfileItemMultiModel<UserInfo> {

    companion object {
        fun newInstance(
            item: UserInfo,
            routeLink: String
        ): UserInfoItemModel {
            return UserInfoItemModel(item, routeLink)
        }
    }

    /**
     * Type 1 is the lowest code among the models shown here.
     */
    override fun itemType(): Int = 1

    /**
     * routeLink is a private val here, so this result never changes after newInstance.
     */
    override fun routeLink(): String {
        return routeLink
    }

    override fun itemData(): UserInfo {
        return item
    }
}
