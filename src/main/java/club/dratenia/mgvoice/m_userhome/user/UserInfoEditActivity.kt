/*
 * Screen for editing the user's profile, with the avatar and background pictures among the
 * editable parts. initUserInfoEdit sets the page up on the lifecycle scope. Edits come back
 * through onActivityResult and the image callbacks and are stored in fields such as name and
 * signature. Those fields are compared with the original* copies to decide whether the toolbar's
 * save button is enabled. Saving sets pendingSave and starts the background-picture upload at
 * once, or, if an upload is running, onFinished starts it after that upload ends.
 */
package club.dratenia.mgvoice.m_userhome.user

import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import app.common.BaseToolbarActivity
import app.http.ImageUploads
import picker.ImageSelectListener
import app.user.GenderListProvider
import app.user.GenderNamesProvider
import app.user.UserInfoEditDismissListener
import app.user.initUserInfoEdit

import toast.ToastUtil

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.m_userhome.databinding.ActivityUserInfoEditBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

import kotlinx.coroutines.launch

import upload.ImageKey
import upload.UploadListener

@Route(path = "/me/info_edit", extras = 1)
class UserInfoEditActivity : BaseToolbarActivity(), ImageSelectListener, UploadListener {
    companion object {
        const val NO_FLAG = 0

    }

    /**
     * The generated autowiring class assigns this from the launching Intent; it stays null when
     * the extra is missing.
     */
    @JvmField
    @Autowired
    var userHomeInfo: UserHomeInfo? = null

    /**
     * Set by getViewBinding and null before that, which is why every view access below uses safe
     * calls.
     */
    var binding: ActivityUserInfoEditBinding? = null

    /**
     * uploading is true from onFilesQueued until onFinished; pendingSave records that the user
     * asked to save.
     */
    var pendingSave = false
    var uploading = false

    /**
     * Evaluated once when the activity is constructed; a missing user or missing noble info counts
     * as level 0, so 5999 gives false and 6000 gives true.
     */
    val isHighNoble = (UserCenterManager.getUser()?.nobleInfo?.nobleLevel
        ?: 0) >= 6000

    var originalSignature = ""
    var originalName = ""
    var originalGender = ""
    var originalLocation = ""
    var originalSchool = ""
    /**
     * Non-empty only after an avatar upload succeeded; any non-empty value makes isInfoUnchanged
     * false.
     */
    var avatarFileName: String = ""
        private set
    var name = ""
    var gender = ""
    var location = ""
    var school = ""
    var signature = ""
    /**
     * Any entry in either list counts as an unsaved change in isInfoUnchanged.
     */
    val newImagePaths = ArrayList<String>()
    val removedIds = ArrayList<Int>()
    /**
     * Long.MAX_VALUE means no greeting has been picked; onActivityResult stores only ids that
     * differ from the user's current greetingTextId.
     */
    var selectedGreetingTextId: Long = Long.MAX_VALUE
        private set
    /**
     * Built on first access and cast to Array<String> without a check, so a provider that returns
     * another type fails there with ClassCastException.
     */
    val lazyBgAdapter: Array<String> by lazy { GenderNamesProvider(this).invoke() as Array<String> }
    val lazyMedalAdapter: Array<String> by lazy { GenderListProvider(this).invoke() as Array<String> }
    val uploadListener = UserInfoEditDismissListener(this)

    override fun initViews2() {
        setupToolbar(resources.getString(R.string.user_info_page), -1)
        showLoading()
        // The loading view is shown before the coroutine starts; lifecycleScope cancels
        // initUserInfoEdit if the activity is destroyed.
        lifecycleScope.launch { initUserInfoEdit(this@UserInfoEditActivity) }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_user_info_edit
    }

    override fun getViewBinding(): ViewBinding {
        binding = ActivityUserInfoEditBinding.inflate(layoutInflater)
        return binding as ActivityUserInfoEditBinding
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun isRulesPage(): Boolean {
        return true
    }

    fun saveUserInfo() {
        // A name made only of spaces counts as empty, so "  " shows the toast and nothing is
        // saved.
        if (TextUtils.isEmpty(name.trim())) {
            ToastUtil.show(R.string.user_info_can_not_be_empty)
        } else {
            showLoading()
            pendingSave = true
            // While an upload runs, the call is skipped; onFinished sees pendingSave and starts
            // the upload itself.
            if (!uploading) {
                startBgUpload()
            }
        }
    }

    /**
     * True when nothing on the page has been edited and no upload is running.
     */
    fun isInfoUnchanged(): Boolean {
        // The greeting counts as unchanged when none was picked or it equals the user's
        // greetingTextId; with no current user, a picked id counts as changed.
        return (TextUtils.isEmpty(avatarFileName) && !uploading && (name == originalName) && ((signature == originalSignature) && ((gender == originalGender) && ((
            location == originalLocation) &&
            ((school == originalSchool) && (selectedGreetingTextId == Long.MAX_VALUE || UserCenterManager.getUser()
                ?.let { selectedGreetingTextId == it.greetingTextId } ?: false)))))) && newImagePaths.size == 0 && removedIds.size == 0
    }

    fun isBgPicsUnchanged(): Boolean {
        if (isInfoUnchanged()) {
            // A missing binding or view yields an empty list, so only the check against the
            // original pictures below can then fail.
            val watchImageList = binding?.userInfoBgSelectView?.getAllImageList() ?: arrayListOf()
            for (bgPicsBean in watchImageList) {
                // Any picture whose record_id is 0 or less counts as a change.
                if (bgPicsBean.record_id <= 0) {
                    return false
                }
            }
            userHomeInfo?.bg_pics?.run {
                for (bgPicsBean in this) {
                    // Every original background picture must still be in the view's list, compared
                    // by equals; one that was removed makes the result false.
                    if (!watchImageList.contains(bgPicsBean)) {
                        return false
                    }
                }
            }
        } else {
            return false
        }
        return true
    }

    fun startBgUpload() {
        binding?.userInfoBgSelectView?.uploadPending()
    }

    fun updateSaveButtonState() {
        if (isBgPicsUnchanged()) {
            // The save button is dimmed and disabled when nothing changed; this check runs again
            // on each onResume.
            rightTextView?.setTextColor(resources.getColor(R.color.tertiaryText))
            rightTextView?.isEnabled = false
        } else {
            rightTextView?.setTextColor(resources.getColor(R.color.primaryText))
            rightTextView?.isEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        updateSaveButtonState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without result data no request is handled, even one that returned RESULT_OK.
        if (data == null) return
        // 1001: name, 1002: signature, 1004: auto greeting
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            val newName = data.getStringExtra("result")
            if (newName != null) {
                this.name = newName
                // The name is written both to the field that isInfoUnchanged compares and to
                // userHomeInfo.
                userHomeInfo?.name = newName
                binding?.userInfoItemName?.setValueWithArrow(newName, true)
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            val newSignature = data.getStringExtra("result")
            if (newSignature != null) {
                val defaultSignature = resources.getString(R.string.user_info_edit_signature_default)
                this.signature = newSignature
                userHomeInfo?.introduction = newSignature
                binding?.userInfoItemSignature?.setValueWithArrow(
                    newSignature.ifEmpty {
                        defaultSignature
                    },
                    true
                )
            }
        } else if (requestCode == 1004 && resultCode == RESULT_OK) {
            val id = data.getLongExtra("id", Long.MAX_VALUE)
            val text = data.getStringExtra("data") ?: ""
            // With no current user, any id that came back is accepted; picking the user's current
            // greeting again keeps the previous selection.
            if (id != Long.MAX_VALUE && (UserCenterManager.getUser()
                    ?.let { id != it.greetingTextId } != false)
            ) {
                selectedGreetingTextId = id
                binding?.userInfoItemAutoGreet?.setValueWithArrow(text, true)
            }
        }
    }

    override fun onProgress(imageKey: ImageKey, progress: Long, total: Long) {
    }

    override fun onSuccess(imageKey: ImageKey, result: String, fileName: String) {
        super.onSuccess(imageKey, result, fileName)
        // The upload result replaces userHomeInfo's avatar, and the stored file name marks the
        // page as changed.
        userHomeInfo?.avatar = result
        avatarFileName = fileName
    }

    override fun onError(imageKey: ImageKey, errorMsg: String, code: Int, exception: Exception) {
        super.onError(imageKey, errorMsg, code, exception)
        // Error code 100 shows the image-too-big message; every other code shows the generic
        // upload failure.
        if (code == 100) {
            ToastUtil.show(R.string.user_info_image_upload_too_big)
        } else {
            ToastUtil.show(R.string.user_info_image_upload_fail)
        }
    }

    override fun onFilesQueued(imagePaths: List<String>) {
        uploading = true

    }

    override fun onFinished(success: Boolean) {
        // The flag is cleared whether or not the upload succeeded, and the background upload runs
        // again if a save is waiting.
        uploading = false
        if (pendingSave) {
            startBgUpload()
        }
    }

    override fun onImagesSelected(imageList: ArrayList<ImageInfo>) {
        val imagePaths = arrayListOf<String?>()
        // The avatar preview is set once for each selected image, so with several images the last
        // one is the one shown.
        for (image in imageList) {
            imagePaths.add(image.url)
            binding?.userInfoItemAvatar?.run {
                this.setKeyText(this@UserInfoEditActivity.resources.getString(R.string.avatar))
                this.setAvatarImage(image.url, isHighNoble)
            }
        }
        // All selected urls, including null ones, go into one upload call with "user" and this
        // activity as the listener; reset runs only when that call returns non-null.
        ImageUploads.uploadImageList(this, imagePaths, "user", this)?.reset()
    }
}
