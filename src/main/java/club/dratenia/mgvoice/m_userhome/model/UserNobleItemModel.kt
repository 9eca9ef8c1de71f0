/*
 * Wraps a UserNobleFunction with a changeable route link as an IMyProfileItemMultiModel; the
 * private constructor leaves newInstance as the only way to build one.
 */
package club.dratenia.mgvoice.m_userhome.model

class UserNobleItemModel private constructor(
        private val item: UserNobleFunction,
        var routeLink: String
) :
        IMyProfileItemMultiModel<UserNobleFunction> {

    companion object {
        fun newInstance(item: UserNobleFunction, routeLink: String): UserNobleItemModel {
            return UserNobleItemModel(item, routeLink)
        }
    }

    override fun routeLink(): String {
        return routeLink
    }

    override fun itemData(): UserNobleFunction {
        return item
    }

    /**
     * Always 5, unlike the 2 and 7 returned by the relation and recharge models.
     */
    override fun itemType(): Int {
        return 5
    }
}
