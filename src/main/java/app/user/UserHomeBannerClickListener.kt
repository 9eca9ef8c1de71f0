/*
 * Handles a tap on a user home banner. It collects the profile's background pictures, each keeping
 * its record_id as localSourceId. When there are none, it uses the default background. It then
 * opens them in the image viewer at the tapped position. Nothing opens when the collected list is
 * empty.
 */
package app.user

import android.text.TextUtils
import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.core.model.BannerItemInterface
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity
import c6.ImagePickerLauncher
import ui.banner.BannerClickListener

class UserHomeBannerClickListener(
    private val userHomeInfo: UserHomeInfo,
    private val activity: UserHomeActivity
) : BannerClickListener {
    override fun onItemClick2(view: View, item: BannerItemInterface, position: Int) {
        val imageList: MutableList<ImageInfo> =
            ArrayList()
        if (userHomeInfo.bg_pics != null) {
            for (bgPicsBean in userHomeInfo.bg_pics) {
                val imageInfo =
                    ImageInfo(bgPicsBean.pic_url)
                imageInfo.localSourceId = bgPicsBean.record_id
                imageList.add(imageInfo)
            }
        }
        //Background without picture
        if (userHomeInfo.bg_pics.isNullOrEmpty()) {
            // The default background is added only when it is non-empty and equals the tapped
            // item's picUrl. So a missing bg_pics list combined with a different banner item
            // leaves the list empty.
            if (!TextUtils.isEmpty(userHomeInfo.default_bg)
                && userHomeInfo.default_bg == item.picUrl
            ) {
                imageList.add(ImageInfo(item.picUrl))
            }
        }
        //View original background
        if (imageList.size > 0) {
            // A copy of the list is handed over, together with the banner position unchanged.
            ImagePickerLauncher.startImageDeleteFromView(
                activity, ArrayList(imageList), position,
                23,
                null
            )
        }
    }
}
