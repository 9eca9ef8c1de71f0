/*
 * Extends SelectPhotoView so that local photos start uploading as soon as they are picked, and
 * turns the final selection into lists of added file names and removed record ids. Uploader
 * callbacks drive the flow: onProgress and onSuccess update row progress, onSuccess also stores
 * the returned file name, and onFinished runs syncBgPics when every upload succeeded. syncBgPics
 * compares the selection with bgPics and writes the result into the callback's activity, which may
 * then finish or submit. syncPending tells uploadPending whether it can sync directly or must
 * resubmit pending files.
 */
package club.dratenia.mgvoice.core.widget.selectphoto

import app.user.submitUserInfo
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.core.model.BgPicsBean
import keys.toKey
import kotlinx.coroutines.launch
import app.list.ImageItem
import upload.ImageKey
import upload.UploadHandler
import upload.UploadListener
import app.http.ImageUploads
import app.user.ServerErrorHandler

class SyncUploadPhotoView(context: Context?, attrs: AttributeSet?) :
    SelectPhotoView(context, attrs, 0),
    UploadListener {

    private var uploader: UploadHandler? = null

    @JvmField
    var bgPics: List<BgPicsBean>? = null

    @JvmField
    var callback: ServerErrorHandler? = null

    /**
     * Maps an uploaded file's local path to the file name the server returned; a path with an
     * entry is not sent again.
     */
    private val uploadedUrls = hashMapOf<String, String>()

    var uploadFileFrom = "static"
    // 为 true 时可直接同步；onFilesQueued 之后置 false
    private var syncPending = true 
    // 供 syncBgPics 暂存本轮变更的共享列表引用
    private val existingImages = ArrayList<BgPicsBean>()
    private val removedImages = ArrayList<BgPicsBean>()
    val addedImages = ArrayList<BgPicsBean>()

    /**
     * Paths of selected photos that are not http URLs, oldest first.
     */
    private fun getShouldUploadImages() = arrayListOf<String>().also {
        for (imageInfo in localSelectPhotos) {
            if (imageInfo.imageUrl.startsWith("http")) {
                continue
            }
            it.add(imageInfo.imageUrl)
        }
    }

    // 上传中的进度最多显示到 90，上传成功后置为 100
    override fun onProgress(imageKey: ImageKey, current: Long, total: Long) {
        // E.g. 512 of 1024 bytes gives 512 * 90 / 1024 = 45.
        mPhotoViewAdapter?.updateProgress(imageKey, current * 90 / total, rclSelect)
    }

    override fun onImagesSelected(imageInfos: ArrayList<ImageInfo>) {
        val localUploadImages = getShouldUploadImages()
        for (imageInfo in imageInfos) {
            val imagePath = imageInfo.imageUrl
            // Adds the new path unless it is already listed, so each local path appears once.
            if (imagePath !in localUploadImages) {
                localUploadImages.add(imagePath)
            }
            addImage(imageInfo)
        }
        val activity = getActivity() ?: return
        // Uploading needs a LifecycleOwner activity; otherwise the images are shown but nothing is
        // uploaded.
        if (activity !is LifecycleOwner) {
            return
        }
        if (uploader == null) {
            // The first selection creates the uploader with every local path; later selections
            // pass each path not yet uploaded to matchesMime.
            uploader = ImageUploads.uploadImageList(activity, ArrayList<String?>(localUploadImages), uploadFileFrom, this)
            uploader?.reset()
        } else {
            for (imagePath in localUploadImages) {
                if (uploadedUrls.keys.contains(imagePath.toKey())) {
                    continue
                }
                uploader?.matchesMime(imagePath, uploadFileFrom)
            }
        }
    }

    /**
     * 图片批量入队完成，syncPending 置 false
     */
    override fun onFilesQueued(imagePaths: List<String>) {
        syncPending = false
    }

    override fun onFinished(allSuccess: Boolean) {
        if (allSuccess) {
            syncBgPics()
        } else {
            callback?.showError()
        }
    }

    override fun onImagesReplaced(imageInfos: ArrayList<ImageInfo>) {
        val list = arrayListOf<ImageInfo>()
        val uploaded = hashSetOf<String>()
        // Collected before setImages clears localSelectPhotos; paths still in imageInfos are
        // removed, leaving those the viewer deleted.
        for (imageInfo in localSelectPhotos) {
            uploaded.add(imageInfo.imageUrl)
        }
        for (info in imageInfos) {
            list.add(0, info)
            uploaded.remove(info.imageUrl)
        }
        setImages(list)

        for (imagePath in uploaded) {
            if (!imagePath.startsWith("http")) {
                // Only local paths go to the uploader; http images were not uploaded from this
                // view.
                uploader?.isAllowed(imagePath)
            }
        }
    }

    /**
     * Images whose path already has an uploaded file name get an ImageItem at index 100, which the
     * adapter shows as full progress; others go through the base method.
     */
    override fun createEntity(imageInfo: ImageInfo): ImageItem {
        return if (uploadedUrls.keys.contains(imageInfo.imageUrl.toKey())) {
            ImageItem(imageInfo).apply {
                this.index = 100
            }
        } else {
            super.createEntity(imageInfo)
        }
    }

    /**
     * 图片上传成功，记录返回的文件名
     */
    override fun onSuccess(imageKey: ImageKey, result: String, fileName: String) {
        super.onSuccess(imageKey, result, fileName)
        mPhotoViewAdapter?.updateProgress(imageKey, 100, rclSelect)
        // syncBgPics and the resubmit loops look paths up here.
        uploadedUrls[imageKey.localFilePath] = fileName
    }

    override fun onError(imageKey: ImageKey, errorMsg: String, code: Int, t: Exception) {
        super.onError(imageKey, errorMsg, code, t)
    }

    /**
     * 合并已上传与新上传的图片，计算新增与删除的图片，并写入 activity
     */
    fun syncBgPics() {
        val mergeBgPics = ArrayList<BgPicsBean>()
        val waitForUpload = ArrayList<BgPicsBean>()

        // Cleared first; if an upload result is missing, the method returns early and addedImages
        // keeps only the entries built before that point.
        addedImages.clear()

        // 老图 map：url -> bean
        val oldPicMap = HashMap<String, BgPicsBean>()
        
        bgPics?.let {
            for (pic in it) {
                // Old pictures that no selected http URL matches stay in this map and become
                // removedImages.
                oldPicMap[pic.pic_url] = pic
            }
        }
        
        for (imageInfo in localSelectPhotos) {
            val imagePath = imageInfo.imageUrl
            val isHttp = imagePath.startsWith("http")

            if (isHttp) {
                // 移出「被删除」候选；同时加入合并列表（已上传图片）

                oldPicMap.remove(imagePath)
                
                val bgPic = BgPicsBean()
                bgPic.pic_url = imagePath
                bgPic.record_id = imageInfo.localSourceId
                
                mergeBgPics.add(bgPic)
            } else {
                val bgPic = BgPicsBean()
                bgPic.pic_url = imagePath
                bgPic.record_id = imageInfo.localSourceId
                
                waitForUpload.add(bgPic)
            }
        }

        for (bgPic in waitForUpload) {
            val waitUploadKey = bgPic.pic_url.toKey()

            if (uploadedUrls[waitUploadKey] != null) {
                val url = uploadedUrls[bgPic.pic_url.toKey()]!!
                
                val bgPic2 = BgPicsBean()
                bgPic2.pic_url = url
                // New uploads get record id -1 and the server file name as their URL.
                bgPic2.record_id = -1

                mergeBgPics.add(bgPic2)
                addedImages.add(bgPic2)
            } else {
                // 有图片尚未取得上传结果，回调后返回
                callback?.showError()
                // Returns before syncPending and the activity lists are touched.
                return
            }
        }

        // 标记同步完成
        syncPending = true
        existingImages.clear()
        removedImages.clear()
        existingImages.addAll(mergeBgPics)
        // E.g. bgPics u1 (id 5) and u2 (id 6), selection u1 plus a local file uploaded as f.jpg:
        // merged is u1 and f.jpg, added is f.jpg, removed is u2, so the activity gets
        // newImagePaths [f.jpg] and removedIds [6].
        removedImages.addAll(oldPicMap.values)

        // 将变更结果写入 activity 的列表
        callback?.let { cb ->
            val activity = cb.activity
            activity.newImagePaths.clear()
            activity.removedIds.clear()
            for (bgPic in addedImages) {
                activity.newImagePaths.add(bgPic.pic_url)
            }
            for (bgPic in removedImages) {
                activity.removedIds.add(bgPic.record_id)
            }

            // 用户已点击保存，且未上传中：无变更则结束页面，否则提交
            if (activity.pendingSave && !activity.uploading) {
                if (activity.isInfoUnchanged()) {
                    activity.finish()
                } else {
                    activity.lifecycleScope.launch {
                        submitUserInfo(activity)
                    }
                }
            }
        }
    }

    /**
     * Returns a snapshot of all selected photos as [BgPicsBean] list.
     */
    fun getAllImageList(): ArrayList<BgPicsBean> = arrayListOf<BgPicsBean>().also { tmp ->
        for (item in localSelectPhotos) {
            // Local paths are included as they are, uploaded or not.
            val bgPic = BgPicsBean()
            bgPic.pic_url = item.imageUrl
            bgPic.record_id = item.localSourceId
            tmp.add(bgPic)
        }
    }

    /**
     * 可同步时直接同步，否则重新提交尚未上传的图片
     */
    fun uploadPending() {
        // True before any files were queued and again after a completed sync.
        if (syncPending) {
            syncBgPics()
        } else {

            val localUploadImages = getShouldUploadImages()

            for (imagePath in localUploadImages) {
                if (uploadedUrls.keys.contains(imagePath.toKey())) {
                    continue
                }
                uploader?.matchesMime(imagePath, uploadFileFrom)
            }

        }
    }
}
