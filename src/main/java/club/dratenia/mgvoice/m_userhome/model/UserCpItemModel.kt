/*
 * Wraps a UserCpFunction as a profile list item of type 8, with a route link that stays
 * reassignable.
 */
package club.dratenia.mgvoice.m_userhome.model

class UserCpItemModel private constructor(
    private val item: UserCpFunction,
    var routeLink: String
) : IMyProfileItemMultiModel<UserCpFunction> {

    companion object {
        fun newInstance(
            item: UserCpFunction,
            routeLink: String
        ): UserCpItemModel {
            return UserCpItemModel(item, routeLink)
        }
    }

    /**
     * Type code 8 differs from the 1, 3, 4, 6 and 9 used by the other models here.
     */
    override fun itemType(): Int = 8

    override fun routeLink(): String {
        return routeLink
    }

    override fun itemData(): UserCpFunction {
        return item
    }
}
