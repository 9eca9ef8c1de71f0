/*
 * Keeps the fragment's profile list in step with one banner result. A non-empty banner list
 * replaces the type-4 banner row, or inserts one at the top if there is none. An empty or null
 * list removes that row, and the fragment's adapter is refreshed after each change.
 */
package club.dratenia.mgvoice.m_userhome

import club.dratenia.mgvoice.core.model.BannerBean
import club.dratenia.mgvoice.m_userhome.model.UserBanner
import club.dratenia.mgvoice.m_userhome.model.UserBannerItemModel
import app.observer.BaseObserver

//============ [club.dratenia.mgvoice.m_userhome] start ============


class MyProfileBannerObserver(val fragment: MyProfileFragment) : BaseObserver<BannerBean>() {

    override fun onStart() {
    }


    override fun onNext(t: BannerBean) {
        val itemList = fragment.itemList
        // With an empty list the method returns early, so no banner row is inserted even when
        // banners arrive.
        if (itemList.isEmpty()) return

        var targetIndex = -1
        // This is a quick path when the banner row is first. Otherwise the scan keeps the last
        // type-4 index, so types [3,4,3,4] give 3.
        if (itemList[0].itemType == 4) {
            targetIndex = 0
        } else {
            itemList.forEachIndexed { index, myProfileItemEntity -> if (myProfileItemEntity.itemType == 4) targetIndex = index }
        }

        if (t.banners.isNullOrEmpty()) {
            if (targetIndex >= 0) {
                itemList.removeAt(targetIndex)
                fragment.adapter.notifyDataSetChanged()
            }
        } else {
            // The elvis runs only when no row was found, so the new banner goes to index 0.
            targetIndex.takeIf { -1 != it }?.let {
                itemList[it] = MyProfileItemEntity(UserBannerItemModel.newInstance(UserBanner(t.banners ?: arrayListOf()), ""), 4)
            } ?: itemList.add(0, MyProfileItemEntity(UserBannerItemModel.newInstance(UserBanner(t.banners ?: arrayListOf()), ""), 4))

            fragment.adapter.notifyDataSetChanged()
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

}
//============ [club.dratenia.mgvoice.m_userhome] end ============
