/*
 * Handles a tap on a room banner item. A non-empty title is first logged as an activity entry, and
 * the action then depends on the item's concrete type. Plain banners navigate through ARouter to
 * their deeplink, romantic box items open RomanticBoxDialog with the model parcelled in, and wish
 * items open the wish dialog. Any other type gets only the stat.
 */
package app.room

import android.net.Uri
import android.os.Bundle
import android.view.View
import club.dratenia.mgvoice.core.model.BannerItem
import club.dratenia.mgvoice.core.model.BannerItemInterface
import club.dratenia.mgvoice.core.model.WishDataBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.romanticbox.dialog.RomanticBoxDialog
import com.alibaba.android.arouter.launcher.ARouter
import org.parceler.Parcels

class BannerClickListener(val activity: RoomActivity) : ui.banner.BannerClickListener {
    override fun onItemClick2(view: View, bii: BannerItemInterface, i: Int) {
        bii.let {
            val bannerTitle = it.bannerTitle
            if (bannerTitle != null) {
                // Null or empty titles skip the stat event but still fall through to the type
                // dispatch below.
                if (bannerTitle.length > 0) {
                    val params = hashMapOf(
                        "torririx_activityName_var" to bannerTitle,
                        "torririx_entrancePosition_var" to "activityArea"
                    )
                    SalamStatManager.getInstance().statEvent("torririx_enterActivity", params)
                }
            }
            when (it) {
                is BannerItem -> {
                    val router = ARouter.getInstance()
                    // A null deeplink leaves the tap with no navigation.
                    it.deeplink?.let { link -> router.build(Uri.parse(link)).navigation(view.context) }
                }
                is RomanticBoxModel -> {
                    val romanticBoxDialog = RomanticBoxDialog()
                    val bundle = Bundle()
                    // Parcels.wrap turns the model into a Parcelable so it can travel in the
                    // dialog's arguments.
                    bundle.putParcelable("data", Parcels.wrap(it))
                    romanticBoxDialog.arguments = bundle
                    romanticBoxDialog.show(activity)
                }
                is WishDataBean -> {
                    activity.dialogController.showWishDialog(true)
                }
                else -> {}
            }
        }
    }
}
