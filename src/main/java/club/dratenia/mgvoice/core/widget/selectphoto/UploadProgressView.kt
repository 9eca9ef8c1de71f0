/*
 * Shows one selected photo with a progress overlay on top, inflating its own layout and keeping
 * references to the image and the overlay. Both setters post runnables instead of changing the
 * views directly: the image load is posted on this view and the progress height on the image view.
 */
package club.dratenia.mgvoice.core.widget.selectphoto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import app.list.ImageLoadRunnable
import app.list.ProgressHeightRunnable

class UploadProgressView(context: Context?, attrs: AttributeSet?) : FrameLayout(context!!, attrs, 0) {


    val imageView: BaseImageView?
    val progressView: View?


    init {
        val view = LayoutInflater.from(this.context).inflate(R.layout.item_select_view_photo, null)
        imageView = view.findViewById(R.id.biv_item_select_view)
        progressView = view.findViewById(R.id.progress_item_select_view)
        addView(view)
    }

    fun setImageUrl(url: String) {
        imageView?.let { post(ImageLoadRunnable(it, url)) }
    }


    fun setProgress(progress: Int) {
        progressView?.let { imageView?.post(ProgressHeightRunnable(this, it, progress)) }

    }

    companion object{

        const val INITIAL_PROGRESS = 0

    }

}
