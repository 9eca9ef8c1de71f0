/*
 * Shows a bottom-sheet dialog that lets an administrator apply a device ban to a user. On open it
 * loads the user's detail and pre-checks the ban-device option from it. The confirm button is
 * enabled only while at least one photo is selected. The UploadListener records each uploaded
 * image's returned address in uploadedImages. When uploads finish, it hides the loading dialog and
 * calls submit. submit sends the joined addresses and the ban flag in a punish request. submit
 * runs in the view lifecycle scope, so it must only run while the dialog's view exists.
 */
package club.dratenia.mgvoice.m_room.room.super_admin

import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.room.api.RetrofitClients
import app.room.api.adminGetUserDetail
import club.dratenia.lib_ui.widget.CheckableLinearLayout
import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.core.widget.selectphoto.SelectPhotoView
import club.dratenia.mgvoice.m_room.model.BanUserRequestParam
import club.dratenia.mgvoice.m_room.model.UserBanDetailKt.getBanParams
import app.common.withHttpResultContext
import kotlinx.coroutines.launch
import app.chat.view.logDebug
import app.roomdialog.BanDeviceDismissListener
import app.roomdialog.DialogActionClickListener
import app.roomdialog.DialogArgumentProvider
import app.roomdialog.DialogFactory
import app.toast.ToastFactory
import app.toast.ToastHelper
import upload.ImageKey
import app.chat.view.joinWithSemicolon

class BanDeviceDialog : BaseDialogFragment() {

    /**
     * Resolved once on first read without synchronization, so it should only be read from one
     * thread.
     */
    val userId: String? by lazy(LazyThreadSafetyMode.NONE, DialogArgumentProvider(this, 0) as () -> String?)

    var confirmButton: DrawableButton? = null
    var photoView: SelectPhotoView? = null
    var banDeviceItem: CheckableLinearLayout? = null

    /**
     * 上传成功的图片，k->v: 本地图片地址->上传请求成功返回的地址
     */
    val uploadedImages = hashMapOf<String, String>()

    /**
     * Holds a strong reference to the dialog; the dialog clears its own uploadListener field in
     * onDestroy.
     */
    class UploadListener(
        private val dialog: BanDeviceDialog

    ) : upload.UploadListener {
        // Progress is ignored; the loading dialog is not updated per byte.
        override fun onProgress(key: ImageKey, progressInBytes: Long, totalInBytes: Long) {

        }

        // On the main thread with a live view, success submits at once and failure shows a toast.
        // The joined string is built before any post, so a posted submit uses the addresses
        // collected by this point.
        override fun onFinished(success: Boolean) {
            dialog.setLoadingVisible(false)
            // Order follows HashMap iteration, not upload or selection order.
            val imageStr = joinWithSemicolon(dialog.uploadedImages.values)
            // Off the main thread, or once detached, submit is posted through photoView and runs
            // only on success while the dialog view exists. If photoView is null, nothing is submitted.
            if (Looper.myLooper() != Looper.getMainLooper() || dialog.view == null) {
                dialog.photoView?.post {
                    if (success && !dialog.isDetached && dialog.view != null) {
                        dialog.submit(imageStr)
                    }
                }
            } else {
                if (success) {
                    dialog.submit(imageStr)
                } else {
                    ToastHelper.makeTextToast(
                        dialog.requireActivity(),
                        R.string.user_info_image_upload_fail
                    ).show()
                }
            }
        }

        override fun onSuccess(key: ImageKey, result: String, fileName: String) {
            super.onSuccess(key, result, fileName)
            // Keyed by local path, so uploading the same file again replaces its address instead
            // of adding a duplicate.
            dialog.uploadedImages[key!!.localFilePath] = result
        }
    }

    var uploadListener: UploadListener? = null

    private val loadingDialog: AppLoadingDialog by lazy(DialogFactory(0) as () -> AppLoadingDialog)

    /**
     * The loading dialog is created on the first call, whether showing or hiding.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loadingDialog.show(mFragmentActivity)
            return
        }
        loadingDialog.dismiss()
    }

    fun submit(imageStr: String) {
        setLoadingVisible(false)
        // viewLifecycleOwner throws if the view is not created, which is why the upload callback
        // checks dialog.view first.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withHttpResultContext {
                RetrofitClients.getMiscApi().createSuperUserPunish(
                    userId.toString(),
                    BanUserRequestParam(
                        null,
                        null,
                        null,
                        getBanParams(banDeviceItem?.isChecked ?: false),
                        imageStr
                    )
                )
            }
            if (result.successFul) {
                ToastHelper.makeTextToast(requireActivity(), R.string.operation_success).show()
                dismiss()
            } else {
                // A failure with a null errMsg shows nothing.
                result.errMsg?.let {
                    ToastFactory.makeToast(activity, it, 1).show()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_ban_device

    override fun initViews(view: View?) {
        banDeviceItem = view?.findViewById(R.id.ban_device)
        confirmButton = view?.findViewById(R.id.ban_room_confirm)
        photoView = view?.findViewById(R.id.upload_screen_view)
        photoView?.let {
            it.mActivity = mActivity
            it.listener = object : SelectPhotoView.PhotoListChangeListener {
                override fun onPhotoListChanged() {
                    // Re-evaluated on every photo list change; a null view or empty list disables
                    // confirm.
                    this@BanDeviceDialog.confirmButton?.isEnabled =
                        this@BanDeviceDialog.photoView?.localSelectPhotos?.isNotEmpty() == true
                }
            }
        }
        confirmButton?.setOnClickListener(DialogActionClickListener(this, 0))

        view?.findViewById<DrawableButton>(R.id.ban_room_cancel)
            ?.setOnClickListener(BanDeviceDismissListener(this))
        // LifecycleCoroutineScope 的启动方法
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // With no user id, no detail request is made and the checkbox keeps its layout
            // default.
            val targetUserId = (userId ?: return@launchWhenCreated)
            val result = withHttpResultContext {
                adminGetUserDetail(targetUserId)
            }
            // Only a successful result with data changes the checkbox; a failure without an
            // exception is ignored silently.
            if (result.isSuccessFulAndDataNotNull()) {
                result.data?.let {
                    banDeviceItem?.isChecked = it.isDeviceBan()
                }
            } else if (result.exception != null) {
                val ex = result.exception
                // CustomHttpException reports through its own logError; other exceptions only log
                // the error message.
                if (ex is CustomHttpException) {
                    ex.logError(activity, null)
                } else {
                    logDebug(result.errMsg)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadListener = null
    }

    /**
     * Together with the width and height below, the dialog is anchored at the bottom, spans the
     * full width and wraps its content height.
     */
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getHeightLayout(): Int  = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT

}
