/*
 * Wraps a plain UserFunction with its route link as an IMyProfileItemMultiModel. routeLink is a
 * var, so it can change after newInstance.
 */
package club.dratenia.mgvoice.m_userhome.model

class UserRechargeItemModel private constructor(
        private val item: UserFunction,
        var routeLink: String
) :
        IMyProfileItemMultiModel<UserFunction> {

    companion object {
        fun newInstance(item: UserFunction, routeLink: String): UserRechargeItemModel {
            return UserRechargeItemModel(item, routeLink)
        }
    }

    override fun routeLink(): String {
        return routeLink
    }

    override fun itemData(): UserFunction {
        return item
    }

    /**
     * Always 7 for recharge entries.
     */
    override fun itemType(): Int {
        return 7
    }
}
