/*
 * Privacy settings screen that shows the in-room visibility status as text, loads the saved
 * settings through PrivacyFetchTask in lifecycleScope behind a progress view with a retry
 * listener, and wires rows and switches to listener objects. setPrivacy sends a status with two
 * hide flags, assigning viewInRoomStatus before the request and restoring it if the request fails.
 */
package club.dratenia.mgvoice.m_userhome.setting

import app.setting.actions.PrivacyFetchTask
import app.setting.actions.PrivacyOrRedPacketClickListener
import app.setting.actions.PrivacyRetryListener
import app.setting.actions.PrivacyToggleListener
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.api.setUserPrivacy
import app.common.BaseToolbarActivity
import app.common.withHttpResultContext
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.m_userhome.databinding.ActivitySettingPrivacyBinding
import club.dratenia.mgvoice.m_userhome.model.UserPrivacyRequestBean
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.handlers.ActionClickListener
import app.ui.handlers.SettingClickListener
import kotlinx.coroutines.launch
import app.toast.ToastFactory

@Route(path = "/me/setting_privacy")
class SettingPrivacyActivity : BaseToolbarActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    var binding: ActivitySettingPrivacyBinding? = null

    var pending = false
    /**
     * Last status the screen accepted; 1, 2 and 3 are the only values updateStatusText turns into
     * text.
     */
    var viewInRoomStatus = 1
    fun getPrivacyStatus(): Int {
        // Returns 1 when the check box is checked and 2 otherwise, including when binding is still
        // null.
        return if (binding?.settingCheckBox?.isChecked == true) 1 else 2
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_setting_privacy
    }

    override fun getViewBinding(): ViewBinding {
        binding = ActivitySettingPrivacyBinding.inflate(layoutInflater)
        return binding!!
    }

    override fun initViews2() {
        setupToolbar(getString(R.string.setting_privacy), -1)
        // Shows the default status text before the fetch has answered.
        updateStatusText(viewInRoomStatus)
        val activity = this
        lifecycleScope.launch { PrivacyFetchTask(activity).run() }
        binding?.loadingLayout?.showProgress()
        binding?.loadingLayout?.onLoadingClickListener = PrivacyRetryListener(activity)
        binding?.settingPrivacyStatus?.setOnClickListener(SettingClickListener(activity, 2))
        binding?.settingNoblePrivacy?.setOnClickListener(ActionClickListener(activity, 1))
        binding?.settingCheckBox?.setOnClickListener(PrivacyOrRedPacketClickListener(activity, 0))
        binding?.supportSwitchView?.setOnCheckedChangeListener(PrivacyToggleListener(activity))
    }

    fun updateStatusText(status: Int) {
        // Any other status code maps to an empty string, which clears the details text.
        val desc = when (status) {
            1 -> getString(R.string.privacy_status_everyone)
            2 -> getString(R.string.privacy_status_fans_only)
            3 -> getString(R.string.privacy_status_friends)
            else -> ""
        }
        binding?.settingPrivacyStatus?.setDetailsText(desc)
    }

    /**
     * The coroutine is cancelled when the activity is destroyed. Example: the current status is 1
     * and the target is 3. On success the text shows friends and onSuccess runs. On failure the
     * field goes back to 1, the text is left unchanged, a save-failed toast appears and onFail
     * runs if it was given.
     */
    fun setPrivacy(targetStatus: Int, inRoomHide: Int, castImageHide: Int, onSuccess: () -> Unit, onFail: (() -> Unit)?) {
        lifecycleScope.launch {
            showLoading()
            // Assigned before the request and restored to the previous value if the request fails.
            val previousStatus = viewInRoomStatus
            viewInRoomStatus = targetStatus
            val requestDataBean = UserPrivacyRequestBean()
            // Reads the field after it was set to targetStatus, so the request carries the new
            // value.
            requestDataBean.view_in_room_status = viewInRoomStatus
            requestDataBean.is_hide_for_room = inRoomHide
            requestDataBean.is_hide_supper_supporter = castImageHide
            val result: CoroutineHttpResult<*> = withHttpResultContext { setUserPrivacy(requestDataBean) }
            dismissLoading()

            if (result.successFul) {
                updateStatusText(viewInRoomStatus)
                onSuccess.invoke()
            } else {
                viewInRoomStatus = previousStatus
                ToastFactory.makeToast(this@SettingPrivacyActivity, getString(R.string.save_failed), 1).show()
                onFail?.invoke()
            }
        }
    }
}
