/*
 * Presents a UserFunction as a profile list item of type 3, returning its route link and the
 * wrapped data.
 */
package club.dratenia.mgvoice.m_userhome.model

class UserFunctionItemModel private constructor(
    private val item: UserFunction,
    var routeLink: String
) : IMyProfileItemMultiModel<UserFunction> {

    companion object {
        fun newInstance(
            item: UserFunction,
            routeLink: String
        ): UserFunctionItemModel {
            return UserFunctionItemModel(item, routeLink)
        }
    }

    override fun itemType(): Int = 3

    override fun routeLink(): String {
        return routeLink
    }

    /**
     * Returns the held instance itself, so changing showTip or detail through this reference is
     * seen by every holder of that object.
     */
    override fun itemData(): UserFunction {
        return item
    }
}
