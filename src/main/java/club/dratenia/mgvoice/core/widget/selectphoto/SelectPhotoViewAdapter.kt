/*
 * Binds the photo list of SelectPhotoView. Type 0 rows are ImageItems drawn in an
 * UploadProgressView, and type 1 is the add button with nothing to bind. updateProgress writes a
 * new progress into the matching item and refreshes only that row.
 */
package club.dratenia.mgvoice.core.widget.selectphoto

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.list.ImageItem
import app.list.NotifyItemRunnable
import upload.ImageKey

open class SelectPhotoViewAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Made public so SelectPhotoView can register both layouts.
     */
    public override fun addItemType(type: Int, layoutResId: Int) = super.addItemType(type, layoutResId)

    protected override fun convert(helper: BaseViewHolder, data: MultiItemEntity?) { when (data?.itemType) {
        0 -> {
            data as ImageItem
            val imageInfo = data.imageBean
            val pro_view = helper.getView<UploadProgressView>(R.id.up_pro_view)
            pro_view?.setImageUrl(imageInfo.imageUrl)
            // A URL starting with http counts as already uploaded, so its overlay is hidden; local
            // paths show index as progress.
            if (imageInfo.imageUrl.startsWith("http")) {
                pro_view?.progressView?.visibility = View.GONE
            } else {
                pro_view?.progressView?.visibility = View.VISIBLE
                pro_view?.setProgress(data.index)
            }
        }
        1 -> {}
        else -> Unit
    } }

    fun updateProgress(imageKey: ImageKey, index: Long, rclPhotoSelect: RecyclerView?) {
        for ((position, entity) in data.withIndex()) {
            if (entity !is ImageItem) {
                continue
            }

            val imageInfo = entity.imageBean

            // Matched by comparing the item's path with the upload key's local file path; only the
            // first match is updated.
            if (imageInfo.imageUrl.equals(imageKey.localFilePath)) {

                entity.index = index.toInt()
                // Posted to the RecyclerView instead of notifying inline, and only this position
                // is refreshed.
                rclPhotoSelect?.post(NotifyItemRunnable(rclPhotoSelect, position))
                break
            }
        }
    }
}
