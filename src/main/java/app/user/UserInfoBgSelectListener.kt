/*
 * Serves the background photo grid on the profile edit screen. onListReady passes the grid's
 * photos and maxPos to startImageDeleteFromView, with the grid view attached. onReset opens the
 * image picker for local photos instead. It does not open the picker when the selected photos
 * already equal photoCount.
 */
package app.user

import app.list.ListCallback
import app.toast.ToastFactory
import c6.ImagePickerLauncher
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity

class UserInfoBgSelectListener(
    private val activity: UserInfoEditActivity
) : ListCallback<ImageInfo> {
    override fun onListReady(pathList: ArrayList<ImageInfo>, maxPos: Int) {
        ImagePickerLauncher.startImageDeleteFromView(
            activity,
            pathList,
            maxPos,
            22,
            activity.binding?.userInfoBgSelectView
        )
    }

    override fun onReset() {
        var localSelectPhotos = activity.binding?.userInfoBgSelectView?.localSelectPhotos;
        var photoCount = activity.binding?.userInfoBgSelectView?.photoCount ?: 0;
        // photoCount acts as the cap here. With photoCount 6 and 6 photos selected the difference
        // is 0, so the limit toast shows that count and the picker is never opened.
        if (photoCount - (localSelectPhotos?.size ?: 0) == 0) {
            val toast =
                ToastFactory.makeToast(activity, String.format(activity.getString(R.string.upload_limit_tips), photoCount), 1)
            toast.show()
            return;
        }
        // Only entries whose url does not start with "http" are kept, compared case-sensitively.
        // Remote photos are therefore left out of the list handed to the picker.
        val list: MutableList<ImageInfo> = ArrayList()
        if (localSelectPhotos != null) {
            for (imageInfo in localSelectPhotos) {
                if (!imageInfo.url.startsWith(
                        "http",
                        false
                    )
                ) {
                    list.add(imageInfo)
                }
            }
        }
        ImagePickerLauncher.startImageSelect(
            activity,
            1,
            15,
            activity.binding?.userInfoBgSelectView,
            ArrayList(list),
            0f,
            false
        )
    }
}
