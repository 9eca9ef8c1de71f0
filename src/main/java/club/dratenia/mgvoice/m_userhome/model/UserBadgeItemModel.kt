/*
 * Wraps a UserBadgeFunction with an id and a route link so a profile list can handle it as item
 * type 6.
 */
package club.dratenia.mgvoice.m_userhome.model

/**
 * The constructor is private, so instances come only from newInstance. Only this model carries an
 * id.
 */
class UserBadgeItemModel private constructor(
    val id: String,
    private val item: UserBadgeFunction,
    var routeLink: String
) : IMyProfileItemMultiModel<UserBadgeFunction> {

    companion object {
        fun newInstance(
            id: String,
            item: UserBadgeFunction,
            routeLink: String
        ): UserBadgeItemModel {
            return UserBadgeItemModel(id, item, routeLink)
        }
    }

    /**
     * Type code 6 keeps badge rows apart from the other models here, which use 1, 3, 4, 8 and 9.
     */
    override fun itemType(): Int = 6

    override fun routeLink(): String {
        return routeLink
    }

    override fun itemData(): UserBadgeFunction {
        return item
    }
}
