/*
 * Adapts a UserBigBossClubFunction to the profile list contract: it reports item type 9, a route
 * link and the wrapped data.
 */
package club.dratenia.mgvoice.m_userhome.model

/**
 * The constructor is private, so instances come only from newInstance. routeLink is a public var
 * that routeLink() reads on each call, so reassigning it changes later results.
 */
class UserBigBossClubItemModel private constructor(
    private val item: UserBigBossClubFunction,
    var routeLink: String
) : IMyProfileItemMultiModel<UserBigBossClubFunction> {

    companion object {
        fun newInstance(
            item: UserBigBossClubFunction,
            routeLink: String
        ): UserBigBossClubItemModel {
            return UserBigBossClubItemModel(item, routeLink)
        }
    }

    override fun itemType(): Int = 9

    override fun routeLink(): String {
        return routeLink
    }

    override fun itemData(): UserBigBossClubFunction {
        return item
    }
}
