/*
 * Wraps a UserRelation with a route link that is fixed at creation, because routeLink here is a
 * private val. newInstance is the only public way to build one.
 */
package club.dratenia.mgvoice.m_userhome.model

class UserRelationItemModel private constructor(
        private val item: UserRelation,
        private val routeLink: String
) :
        IMyProfileItemMultiModel<UserRelation> {

    companion object {
        fun newInstance(item: UserRelation, routeLink: String): UserRelationItemModel {
            return UserRelationItemModel(item, routeLink)
        }
    }

    override fun routeLink(): String {
        return routeLink
    }

    override fun itemData(): UserRelation {
        return item
    }

    /**
     * Always 2 for the relation entry.
     */
    override fun itemType(): Int {
        return 2
    }
}
