/*
 * Collects a ban duration, a reason, a free-text detail and at least one photo for a room, then
 * uploads the photos and posts the ban. When the views are set up, both option lists and the photo
 * picker are wired to refreshConfirmButton, which decides whether confirming is allowed. The same
 * setup fetches any punishment already on the room and preselects the matching options. Confirm
 * starts an upload whose UploadListener gathers each returned URL into uploadedUrls. When the
 * batch finishes, the listener passes the semicolon-joined URLs to submitBanWithImages on the main
 * thread. Selection state lives in the SelectedBean flags and in selectedTime and selectedReason,
 * which the click handlers, the lookup and the submit all share.
 */
package club.dratenia.mgvoice.m_room.room.super_admin

import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.room.api.RetrofitClients
import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.core.widget.selectphoto.SelectPhotoView
import club.dratenia.mgvoice.m_room.databinding.DialogBanRoomBinding
import club.dratenia.mgvoice.m_room.model.BanRoomText
import com.google.android.flexbox.FlexboxLayoutManager
import app.common.withHttpResultContext
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import app.toast.ToastHelper
import app.http.ImageUploads
import android.net.Uri
import club.dratenia.mgvoice.m_room.model.BanRoomRequestParam
import upload.ImageKey
import app.chat.view.buildLogTag
import app.chat.view.joinWithSemicolon
import app.chat.view.setGone
import app.chat.view.showView

class BanRoomDialog : BaseDialogFragment() {

    /**
     * Set in getViewBinding and cleared in onDestroyView, so later accesses go through safe calls
     * and do nothing once the view is gone.
     */
    var binding: DialogBanRoomBinding? = null

    /**
     * Request code -1 marks the permanent option, and refreshConfirmButton keys off it to hide the
     * reason list and drop the reason requirement.
     */
    val timeList by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy arrayListOf(
            SelectedBean(BanRoomText("10 mins", 0)),
            SelectedBean(BanRoomText("1 hour", 1)),
            SelectedBean(BanRoomText("12 hours", 2)),
            SelectedBean(BanRoomText("1 day", 3)),
            SelectedBean(BanRoomText("Permanent", -1))
        )
    }
    var selectedTime: SelectedBean<BanRoomText>? = null
    private var selectedReason: SelectedBean<BanRoomText>? = null

    /**
     * Codes are matched against the reason returned by the existing-punishment lookup, so a
     * fetched code with no entry here leaves no reason preselected.
     */
    val reasonList by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy arrayListOf(
        SelectedBean(BanRoomText("Picture not allowed", 0)),
        SelectedBean(BanRoomText("Ads not allowed", 1)),
        SelectedBean(BanRoomText("Dangerous behavior", 3))
    )
    }

    /**
     * Read from the fragment arguments on first use and sent as the room id for both the lookup
     * and the ban request.
     */
    private val roomId by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy arguments?.getString("room_id")
    }

    private val timeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy BanRoomAdapter(timeList)
    }
    private val reasonAdapter by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy BanReasonAdapter(reasonList)
    }

    /**
     * Maps each local file path to its uploaded URL. A repeated path overwrites its entry, and
     * values are joined in HashMap iteration order, not in the order the photos were picked.
     */
    val uploadedUrls = HashMap<String, String>()

    private val loadingDialog by lazy {
        AppLoadingDialog()
    }

    /**
     * Holds the listener for the upload in flight and is cleared in onDestroy.
     */
    var uploadListener: BanRoomDialog.UploadListener? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        binding = DialogBanRoomBinding.inflate(inflater, container, false)
        return binding!!
    }

    override fun initViews(root: View) {
        // The photo view needs the host activity. Its change callback recomputes the confirm state
        // whenever photos are added or removed.
        binding?.uploadScreenView?.mActivity = mActivity
        binding?.uploadScreenView?.listener = (object : SelectPhotoView.PhotoListChangeListener {
            override fun onPhotoListChanged() {
                refreshConfirmButton()
            }
        })
        binding?.banRoomTimesContainer?.layoutManager = LinearLayoutManager(context)
        binding?.banRoomTimesContainer?.adapter = timeAdapter
        // The old flag is cleared before the new one is set, so only one duration is flagged
        // through clicks. The refresh then redraws the check boxes.
        timeAdapter.setOnItemClickListener { _, _, position ->
            selectedTime?.setSelected(false)
            selectedTime = timeList[position]
            selectedTime?.setSelected(true)
            refreshConfirmButton()
        }
        val flexboxLayoutManager = FlexboxLayoutManager(context)

        binding?.banReasonSelect?.layoutManager = flexboxLayoutManager
        binding?.banReasonSelect?.adapter = reasonAdapter
        reasonAdapter.setOnItemClickListener { _, _, position ->
            selectedReason?.setSelected(false)
            selectedReason = reasonList[position]
            selectedReason?.isSelected = true
            refreshConfirmButton()
        }
        // Stays disabled until refreshConfirmButton finds a valid combination.
        binding?.banRoomConfirm?.isEnabled = false
        binding?.banRoomConfirm?.setOnClickListener {
            val localPaths = binding?.uploadScreenView?.localSelectPhotos
            // With no picked photo the click does nothing and no upload starts.
            if (localPaths.isNullOrEmpty()) {
                return@setOnClickListener
            }
            showLoading(true)
            uploadListener = UploadListener(this)
            uploadListener?.let {
                // Each picked photo's URI string is reduced to its path part before upload, and
                // results come back through the listener created just above.
                ImageUploads.uploadImageList(
                    this, ArrayList(localPaths.map { photo -> Uri.parse(photo.imageUrl).path }),
                    "static", it
                )?.reset()
            }
        }
        binding?.banRoomCancel?.setOnClickListener {
            dismiss()
        }

        // 现有封禁信息
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val rsp = withHttpResultContext {
                RetrofitClients.getMiscApi().getSuperRoomPunishInfo(roomId.toString())
            }
            if (rsp.isSuccessFulAndDataNotNull()) {
                rsp.data.let { data ->
                    selectedTime = timeList.firstOrNull { time->
                        data?.type == time.mData.requestCode
                    }
                    selectedTime?.setSelected(true)

                    selectedReason = reasonList.firstOrNull { reason ->
                        data?.reason == reason.mData.requestCode
                    }
                    selectedReason?.setSelected(true)

                    // The detail text from the lookup fills the input, and the refresh then
                    // redraws the flags set here.
                    binding?.banRoomDetailReason?.setText(data?.desc)
                    refreshConfirmButton()
                }
            }
        }
    }

    /**
     * Runs after each selection change, each photo change and the lookup. It also makes sure a
     * permanent ban carries no flagged reason.
     */
    fun refreshConfirmButton() {
        if (selectedTime?.mData?.requestCode == -1) {
            binding?.banReasonSelect?.setGone()
            selectedReason?.setSelected(false)
        } else {
            binding?.banReasonSelect?.showView()
        }
        // Both lists are redrawn in full because flags change on rows other than the one clicked.
        timeAdapter.notifyDataSetChanged()
        reasonAdapter.notifyDataSetChanged()
        binding?.banRoomConfirm?.let {
            val isTimeDisable = selectedTime?.isSelected() == true
            val isReasonDisable = selectedReason?.isSelected() == true
            val isPhotoDisable =
                (binding?.uploadScreenView?.localSelectPhotos?.isNotEmpty() == true)
            // Needs at least one photo, plus either a flagged duration and reason or the permanent
            // duration. For example, 1 hour with no reason and two photos stays disabled, while
            // Permanent with one photo is enabled.
            it.isEnabled =
                ((isTimeDisable && isReasonDisable) || selectedTime?.mData?.requestCode == -1) && isPhotoDisable
        }
    }

    fun showLoading(show: Boolean) {
        if (show) {
            loadingDialog.show(mFragmentActivity)
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Receives callbacks for one upload batch, keeps a strong reference to the dialog and writes
     * into its uploadedUrls.
     */
    class UploadListener(private val dialog: BanRoomDialog) : upload.UploadListener {
        override fun onProgress(
            event: ImageKey,
            pos: Long,
            total: Long
        ) {
        }

        override fun onError(
            event: ImageKey,
            msg: String,
            code: Int,
            cause: Exception
        ) {
            super.onError(event, msg, code, cause)
        }

        override fun onSuccess(
            event: ImageKey,
            result: String,
            fileName: String
        ) {
            super.onSuccess(event, result, fileName)
            // Records the returned URL under the local path so onFinished can join every URL that
            // came back.
            dialog.uploadedUrls.put(event.localFilePath, result)
        }

        override fun onFinished(success: Boolean) {
            // The URLs are joined even when success is false, but the string is only used on
            // success.
            val imageStr = joinWithSemicolon(dialog.uploadedUrls.values)
            dialog.showLoading(false)
            // On the main thread with a live view it acts at once. Otherwise it posts to the photo
            // view, which is skipped if the binding is already null, and the posted block checks
            // isDetached before acting.
            if (Looper.myLooper() == Looper.getMainLooper() && dialog.view != null) {
                if (success) {
                    dialog.submitBanWithImages(imageStr)
                } else {
                    ToastHelper.makeTextToast(
                        dialog.mActivity,
                        club.dratenia.mgvoice.R.string.user_info_image_upload_fail
                    ).show()
                }
                return
            }
            dialog.binding?.uploadScreenView?.post {
                if (!dialog.isDetached) {
                    if (success) {
                        dialog.submitBanWithImages(imageStr)
                    } else {
                        ToastHelper.makeTextToast(
                            dialog.mActivity,
                            club.dratenia.mgvoice.R.string.user_info_image_upload_fail
                        ).show()
                    }
                }
            }
        }

        override fun onFilesQueued(paths: List<String>) {
            super.onFilesQueued(paths)
        }

    }

    /**
     * Loading is hidden again here as well. The request runs in the view's lifecycle scope, so it
     * is cancelled if the view is destroyed, and a missing duration is sent as code 0.
     */
    fun submitBanWithImages(imageStr: String) {
        buildLogTag("imageStr", this)
        showLoading(false)
        viewLifecycleOwner.lifecycleScope.launch {
            // The room id goes in the path; the body holds the time code, the trimmed detail
            // text, the reason code and the image URLs joined by semicolons.
            val body = BanRoomRequestParam(
                selectedTime?.mData?.requestCode ?: 0,
                binding?.banRoomDetailReason?.text?.toString()?.trim().orEmpty(),
                selectedReason?.mData?.requestCode,
                imageStr
            )
            val rsp = withHttpResultContext{
                RetrofitClients.getMiscApi().createSuperRoomPunish(roomId.toString(), body)
            }
            // Success closes the dialog even if state has already been saved, and any failure is
            // handed to handleError with the activity.
            if (rsp.isSuccessFulAndDataNotNull()) {
                dismissAllowingStateLoss()
            } else {
                rsp.handleError(requireActivity())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes late upload callbacks and refreshes fall through their null
        // checks.
        binding = null
    }

    /**
     * Together with the width and gravity below, this makes a full-width dialog of content height
     * anchored at the bottom.
     */
    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_ban_room
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


}
