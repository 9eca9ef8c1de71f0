/*
 * Shows a bottom-anchored dialog where an admin picks a ban duration and a reason, attaches
 * screenshots and submits a ban for the user named by the "userId" argument. When the view is
 * created it fetches that user's existing ban detail and preselects the matching options. Item
 * clicks and the confirm button go to listener classes that are handed the dialog itself, so they
 * work through its public fields and methods. Finished image uploads report back through
 * UploadCallback, which collects result strings in uploadedImages and passes them,
 * semicolon-joined, to submitWithImage, which runs BanUserSubmitCoroutine in the view's lifecycle
 * scope.
 */
package club.dratenia.mgvoice.m_room.room.super_admin

import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.chat.view.gone
import app.chat.view.joinWithSemicolon
import app.chat.view.showView
import app.common.withHttpResultContext
import app.room.api.adminGetUserDetail
import app.roomdialog.BanReasonItemClickListener
import app.roomdialog.BanUserItemClickListener
import app.roomdialog.BanUserUploadListener
import app.roomdialog.BanUserSubmitCoroutine
import app.toast.ToastHelper
import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.core.widget.selectphoto.SelectPhotoView
import club.dratenia.mgvoice.m_room.databinding.DialogBanUserBinding
import club.dratenia.mgvoice.m_room.model.BanRoomText
import club.dratenia.mgvoice.m_room.model.UserBanDetail
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch
import logging.Logger
import upload.ImageKey
import upload.UploadListener

class BanUserDialog : BaseDialogFragment() {
    /**
     * In the shown code these hold an entry of timeOptions or reasonOptions, or null when nothing
     * matches; the entry's own selected flag is toggled separately from this reference.
     */
    @JvmField var selectedTime: SelectedBean<BanRoomText>? = null
    @JvmField var selectedReason: SelectedBean<BanRoomText>? = null
    private var userBanDetail: UserBanDetail? = null
    var uploadListener: UploadCallback? = null
    var binding: DialogBanUserBinding? = null

    /**
     * The lazy lists and adapters use LazyThreadSafetyMode.NONE, which is unsynchronized, so they
     * must only be touched from the main thread.
     */
    val timeOptions by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf(
            SelectedBean(BanRoomText(null, BanConstants.USER_STATE_1_HOURS, R.string.ban_dialog_1_hours)),
            SelectedBean(BanRoomText(null, BanConstants.USER_STATE_24_HOURS, R.string.ban_dialog_24_hours)),
            SelectedBean(BanRoomText(null, BanConstants.USER_STATE_1_DAYS, R.string.ban_dialog_1_days)),
            SelectedBean(BanRoomText(null, BanConstants.USER_STATE_3_DAYS, R.string.ban_dialog_3_days)),
            SelectedBean(BanRoomText(null, BanConstants.USER_STATE_7_DAYS, R.string.ban_dialog_7_days)),
            SelectedBean(BanRoomText(null, BanConstants.USER_STATE_CUSTOM, R.string.ban_dialog_custom))
        )
    }

    val reasonOptions by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf(
            SelectedBean(BanRoomText(null, BanConstants.BAN_REASON_1, R.string.ban_dialog_reason_1)),
            SelectedBean(BanRoomText(null, BanConstants.BAN_REASON_2, R.string.ban_dialog_reason_2)),
            SelectedBean(BanRoomText(null, BanConstants.BAN_REASON_3, R.string.ban_dialog_reason_3)),
            SelectedBean(BanRoomText(null, BanConstants.BAN_REASON_4, R.string.ban_dialog_reason_4)),
            SelectedBean(BanRoomText(null, BanConstants.BAN_REASON_5, R.string.ban_dialog_reason_5)),
        )
    }

    /**
     * Null when the dialog has no arguments or no "userId" entry, in which case the existing-ban
     * lookup in initViews is skipped.
     */
    val userId: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("userId")
    }

    val timeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BanUserAdapter(R.layout.item_with_check_box, timeOptions)
    }

    val reasonAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BanReasonAdapter(reasonOptions)
    }

    /**
     * Keyed by local file path, so the same file uploaded twice keeps one entry; HashMap order is
     * unspecified, so the joined image string has no guaranteed order.
     */
    val uploadedImages = HashMap<String, String>()

    private val loadingDialog by lazy {
        AppLoadingDialog()
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loadingDialog.show(mFragmentActivity)
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Goes through viewLifecycleOwner, which fails if the view is already destroyed; onFinished
     * checks mTarget.view before calling this directly.
     */
    fun submitWithImage(imageStr: String) {
        setLoadingVisible(false)
        viewLifecycleOwner.lifecycleScope.launch {
            BanUserSubmitCoroutine(this@BanUserDialog, imageStr).invoke(this)
        }
    }

    fun updateConfirmState() {
        // 禁言和禁言原因的view状态变更
        val selectedTimeEntity = selectedTime?.mData
        // A time option whose requestCode is -1 needs no reason: the reason list and its divider
        // are hidden and the chosen reason is unchecked, though selectedReason still refers to it.
        if (selectedTimeEntity != null && selectedTimeEntity.requestCode == -1) {
            binding?.banReasonSelect?.gone()
            selectedReason?.setSelected(false)
            binding?.banReasonDivider?.gone()
        } else {
            binding?.banReasonSelect?.showView()
            reasonAdapter.notifyDataSetChanged()
            binding?.banReasonDivider?.showView()
        }

        // 更改底部确定按钮的状态
        binding?.banRoomConfirm?.isEnabled = ((selectedTime?.isSelected() == true
                && selectedReason?.isSelected() == true) ||
                (selectedTimeEntity != null && selectedTimeEntity.requestCode == -1)) &&
                binding?.uploadScreenView?.localSelectPhotos?.isNotEmpty() == true
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_ban_user
    }

    /**
     * Kept so the other methods can reach the views; it becomes null in onDestroyView, which is
     * why every access uses ?.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        binding = DialogBanUserBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initViews(view: View) {
        binding?.banRoomTitle?.text = getString(R.string.ban_user_dialog_title)

        binding?.uploadScreenView?.mActivity = mActivity
        // Adding or removing a photo changes the confirm rule's photo condition, so it is
        // re-evaluated here.
        binding?.uploadScreenView?.listener = (object : SelectPhotoView.PhotoListChangeListener {
            override fun onPhotoListChanged() {
                updateConfirmState()
            }
        })

        // FlexboxLayoutManager lets the option chips wrap onto more rows.
        binding?.banRoomTimesContainer?.layoutManager = FlexboxLayoutManager(context)
        binding?.banRoomTimesContainer?.adapter = timeAdapter
        timeAdapter.setOnItemClickListener(BanUserItemClickListener(this))

        binding?.banReasonSelect?.layoutManager = FlexboxLayoutManager(context)
        binding?.banReasonSelect?.adapter = reasonAdapter
        reasonAdapter.setOnItemClickListener(BanReasonItemClickListener(this))

        binding?.banRoomConfirm?.setOnClickListener(BanUserUploadListener(this))

        binding?.banRoomCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 回显用户已有的封禁信息
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Loads the user's current ban so the admin edits it rather than starting blank.
            userId?.let { id ->
                val response =
                    withHttpResultContext { adminGetUserDetail(id) }
                if (response.isSuccessFulAndDataNotNull()) {
                    userBanDetail = response.data
                    userBanDetail?.let { detail ->
                        selectedTime?.setSelected(false)
                        // A null punishTypes or reason becomes Int.MIN_VALUE, which matches no
                        // option unless a constant uses that code, so the selection becomes null.
                        selectedTime = timeOptions.firstOrNull { sTime ->
                            sTime.mData.requestCode == (detail.punishTypes ?: Int.MIN_VALUE)
                        }
                        selectedTime?.setSelected(true)
                        selectedReason?.setSelected(false)
                        selectedReason = reasonOptions.firstOrNull { sReason ->
                            sReason.mData.requestCode == (detail.reason ?: Int.MIN_VALUE)
                        }
                        selectedReason?.setSelected(true)
                        timeAdapter.notifyDataSetChanged()
                        reasonAdapter.notifyDataSetChanged()
                        binding?.banRoomDetailReason?.setText(detail.desc)

                        // Called after the selections change so the reason list visibility and the
                        // confirm button agree with the loaded detail.
                        updateConfirmState()
                    }
                } else {
                    // Failures with no exception are silently ignored; CustomHttpException reports
                    // itself via logError, and anything else only logs errMsg.
                    response.exception?.let { error ->
                        if (error is CustomHttpException) {
                            error.logError(activity, null)
                        } else {
                            Logger.log(response.errMsg)
                        }
                    }
                }
            }
        }
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the dialog's reference to the callback once the fragment is destroyed.
        uploadListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Holds a strong reference to the dialog to reach its map, loading dialog and views.
     */
    class UploadCallback(private val mTarget: BanUserDialog) : UploadListener {
        override fun onFilesQueued(paths: List<String>) {
            super.onFilesQueued(paths)
        }

        override fun onProgress(imageKey: ImageKey, current: Long, total: Long) {
        }

        override fun onSuccess(
            imageKey: ImageKey,
            result: String,
            fileName: String
        ) {
            super.onSuccess(imageKey, result, fileName)
            // Stores the upload result under the file's local path; the values are read in
            // onFinished.
            mTarget.uploadedImages[imageKey!!.localFilePath] = result
        }

        override fun onError(
            imageKey: ImageKey,
            errorInfo: String,
            code: Int,
            e: Exception
        ) {
            super.onError(imageKey, errorInfo, code, e)
        }

        override fun onFinished(success: Boolean) {
            mTarget.setLoadingVisible(false)
            // Built before branching, so a posted runnable submits the images gathered at finish
            // time.
            val imageStr = joinWithSemicolon(mTarget.uploadedImages.values)
            // 当前正在主线程，并且界面仍然在正常显示中，success&即时提交
            if (Looper.myLooper() == Looper.getMainLooper() && mTarget.view != null) {
                if (success) {
                    mTarget.submitWithImage(
                        imageStr
                    )
                } else {
                    ToastHelper.makeTextToast(
                        mTarget.mActivity, R.string.user_info_image_upload_fail
                    ).show()

                }
            } else { // 否则延时处理
                // Posting runs the block on the main thread through the view; if binding is
                // already null, nothing is posted and the result is dropped.
                mTarget.binding?.uploadScreenView?.post {
                    if (success) {
                        mTarget.submitWithImage(imageStr)
                    } else {
                        ToastHelper.makeTextToast(
                            mTarget.mActivity, R.string.user_info_image_upload_fail
                        ).show()
                    }
                }
            }
        }
    }
}
