package club.dratenia.mgvoice.m_userhome.model

/**
 * Unlike the badge model, routeLink here is private and fixed at construction; itemType() always
 * returns 4.
 */
class UserBannerItemModel private constructor(
    private val item: UserBanner,
    private val routeLink: String
) : IMyProfileItemMultiModel<UserBanner> {

    companion object {
        fun newInstance(
            item: UserBanner,
            routeLink: String
        ): UserBannerItemModel {
            return UserBannerItemModel(item, routeLink)
        }
    }

    override fun itemType(): Int = 4

    override fun routeLink(): String {
        return routeLink
    }

    override fun itemData(): UserBanner {
        return item
    }
}
