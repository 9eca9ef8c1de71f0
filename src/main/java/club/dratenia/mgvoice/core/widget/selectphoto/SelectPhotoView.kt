/*
 * Shows picked photos in a horizontal list that ends with an add button, caps how many can be
 * picked, and takes the picker and viewer results through its callback methods. selectedImages
 * feeds the adapter and keeps the button entry last, because new photos are inserted at index 0.
 * localSelectPhotos holds the same photos in the opposite order, without duplicates. addImage and
 * setImages change both lists, then updateCount refreshes the counter, the extra select button,
 * the adapter and the listener. When onClickCallback is set, clicks go to it instead of opening
 * the picker or viewer.
 */
package club.dratenia.mgvoice.core.widget.selectphoto

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.media.ImageInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.chat.view.isRtlLocale
import app.list.ImageItem
import app.list.ListCallback
import app.list.SingleItemEntity
import picker.ImagePickerCallback
import c6.ImagePickerLauncher
import picker.ImageSelectListener

open class SelectPhotoView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context!!, attrs, 0),
    BaseQuickAdapter.OnItemClickListener, View.OnClickListener, ImageSelectListener, ImagePickerCallback {
    var photoCount = 9
    /**
     * Adapter data: photo entities newest first, then one trailing button entry, so the photo
     * count is size - 1.
     */
    private val selectedImages = arrayListOf<MultiItemEntity>()
    /**
     * Insertion-ordered set, oldest first, so reversing it gives the adapter's order; it also
     * rejects a photo that is already selected.
     */
    val localSelectPhotos: MutableSet<ImageInfo> = linkedSetOf()
    var rclSelect: RecyclerView?
    val tvSelectPhotoCount: TextView?
    private val ivPhotoSelect: View?
    private val photoSelectView: View?
    var mActivity: Activity? = null
    var mPhotoViewAdapter: SelectPhotoViewAdapter? = null
    var listener: PhotoListChangeListener? = null

    var onClickCallback: ListCallback<ImageInfo>? = null

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        this.context.obtainStyledAttributes(attrs, R.styleable.SelectPhotoView).apply {
            try {
                photoCount = getInt(R.styleable.SelectPhotoView_photoCount, 9)
            } finally {
                recycle()
            }
        }
        val view =
            LayoutInflater.from(this.context).inflate(R.layout.layout_photo_select, null)
        rclSelect = view.findViewById(R.id.rcl_select)
        tvSelectPhotoCount = view.findViewById(R.id.tv_select_photo_count)
        // Starts at zero picked; the two numbers swap sides for right-to-left locales, e.g. 9/0
        // instead of 0/9.
        tvSelectPhotoCount?.text = if (this@SelectPhotoView.isRtlLocale()
        ) "$photoCount/0" else "0/$photoCount"
        ivPhotoSelect = view.findViewById(R.id.iv_photo_select)
        photoSelectView = view.findViewById(R.id.view_shadow)
        rclSelect?.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        // The button entry is added before any photo so later inserts at index 0 keep it last.
        selectedImages.add(SingleItemEntity() )
        mPhotoViewAdapter =
            SelectPhotoViewAdapter(
                selectedImages
            ).apply {
                addItemType(0, R.layout.item_select_photo_progress)
                addItemType(1, R.layout.item_select_btn)
            }
        rclSelect?.adapter = mPhotoViewAdapter
        mPhotoViewAdapter?.setOnItemClickListener(this)

        ivPhotoSelect?.setOnClickListener(this)
        addView(view)
    }


    override fun onClick(view: View?) {
        // A host callback takes over the click, and the picker is not opened.
        if (onClickCallback != null){
            onClickCallback?.onReset()
            return
        }
        openPicker()
    }

    override fun onImagesSelected(imageInfos: ArrayList<ImageInfo>) {
        for (imageInfo in imageInfos) {
            addImage(imageInfo)
        }
    }

    override fun onImagesReplaced(imageInfos: ArrayList<ImageInfo>) {
        val images = arrayListOf<ImageInfo>()
        for (info in imageInfos) {
            // Inserting at 0 reverses the list, and addImage inserts at 0 again, so the shown
            // order equals imageInfos: [A, B] becomes [B, A], and the adapter then shows A, B.
            images.add(0, info)
        }
        setImages(images)
    }

    @SuppressLint("SetTextI18n")
    fun addImage(imageInfo: ImageInfo) {
        if (localSelectPhotos.contains(imageInfo)) {
            return
        }
        // Full when the photos, size minus the button, reach photoCount; further images are
        // dropped without notice.
        if (selectedImages.size - 1 >= photoCount) {
            return
        }
        localSelectPhotos.add(imageInfo)
        selectedImages.add(0, createEntity(imageInfo))
        updateCount(selectedImages.size - 1)
    }

    fun openPicker() {
        val activity = getActivity() ?: return
        // Remaining slots: with photoCount 9 and 9 photos plus the button, 9 - 10 + 1 = 0, so the
        // limit toast is shown instead.
        val canSelectSize = photoCount - selectedImages.size + 1
        if (canSelectSize == 0) {
            val tips = activity.getString(R.string.upload_limit_tips)
            Toast.makeText(activity, String.format(tips, photoCount), Toast.LENGTH_LONG).show()
            return
        }
        // Copies the current selection, oldest first, for the picker to show as already checked.
        val check = arrayListOf<ImageInfo>()

        for (imageInfo in localSelectPhotos) {
            check.add(imageInfo)
        }

        ImagePickerLauncher.startImageSelect(
            activity,
            photoCount,
            12,
            this,
            check
        )
    }

    open fun createEntity(imageInfo: ImageInfo): ImageItem {
        return ImageItem(imageInfo).apply {
            // The adapter shows index as upload progress, so these entities appear complete.
            this.index = 100
        }
    }

    fun updateCount(count: Int) {
        // With more than three photos the shadow and the separate select button are shown.
        if (count > 3) {
            photoSelectView?.visibility = View.VISIBLE
            ivPhotoSelect?.visibility = View.VISIBLE
        } else {
            photoSelectView?.visibility = View.GONE
            ivPhotoSelect?.visibility = View.GONE
        }
        tvSelectPhotoCount?.text = if (this@SelectPhotoView.isRtlLocale()
        ) "$photoCount/$count" else "$count/$photoCount"
        mPhotoViewAdapter?.notifyDataSetChanged()
        listener?.onPhotoListChanged()
    }

    fun setImages(tmp: ArrayList<ImageInfo>) {
        selectedImages.clear()
        selectedImages.add(SingleItemEntity())
        localSelectPhotos.clear()
        for (imageInfo in tmp) {
            addImage(imageInfo)
        }
        mPhotoViewAdapter?.notifyDataSetChanged()
        listener?.onPhotoListChanged()
        // With an empty list addImage never ran, so updateCount is called here to reset the
        // counter to zero and hide the button.
        if (tmp.isEmpty()) updateCount(tmp.size)
    }

    fun getActivity(): Activity? {
        // Uses the view's own context when it is an Activity, otherwise the activity set by the
        // host, which may be null.
        if (context is Activity) {
            return context as Activity
        }
        return mActivity
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The last position is the button entry.
        if (position == selectedImages.size - 1) {
            if (onClickCallback != null){
                onClickCallback?.onReset()
                return
            }
            openPicker()
        } else {
            val list = arrayListOf<ImageInfo>()
            // Reversed so list indexes match adapter positions, newest first, letting position
            // pick the tapped photo.
            for (imageInfo in localSelectPhotos.reversed()) {
                list.add(imageInfo)
            }
            if (onClickCallback != null){
                onClickCallback?.onListReady(list,position)
                return
            }
            val activity = getActivity()
            if (activity != null) {
                ImagePickerLauncher.startImageDeleteFromView(
                    activity,
                    list,
                    position,
                    21,
                    this
                )
            }
        }
    }

    interface PhotoListChangeListener{
        fun onPhotoListChanged()
    }
}
