/*
 * Settings screen that inflates its view binding, clears the detail text of three cache-cleaning
 * rows and hands each row's click to its own listener object, several of which receive the
 * activity itself. The activity is its own CoroutineScope backed by a MainScope, and onDestroy
 * runs cancelScope before the base teardown. A companion helper deletes a file or a whole
 * directory tree.
 */
package club.dratenia.mgvoice.m_userhome.setting

import app.setting.actions.SettingAboutClickListener
import app.setting.actions.SettingAccountClickListener
import app.setting.actions.SettingBlackListClickListener
import app.setting.actions.SettingClearCacheClickListener
import app.setting.actions.SettingFeedbackClickListener
import app.setting.actions.SettingMessageClickListener
import app.setting.actions.SettingOvoClickListener
import app.setting.actions.SettingPrivacyClickListener
import androidx.viewbinding.ViewBinding
import app.common.BaseToolbarActivity
import app.chat.handlers.HolderClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.databinding.ActivitySettingBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.chat.view.cancelScope
import app.family3.BenefitOrLogoutClickListener
import app.ui.handlers.DialogClickListener
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@Route(path = "/me/setting")
class SettingActivity : BaseToolbarActivity(), CoroutineScope {
    /**
     * The getter reads scope on each access, so declaring scope below this property does not leave
     * the context unset.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    var binding: ActivitySettingBinding? = null
    val scope = MainScope()
    val tempFiles = ArrayList<File>()

    override fun getLayoutId2(): Int {
        return R.layout.activity_setting
    }

    override fun getViewBinding(): ViewBinding {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        // The non-null assertion relies on the assignment just above; binding stays null until
        // this method has run.
        return binding!!
    }

    override fun getPageName(): String {
        return "setPage"
    }

    override fun onDestroy() {
        this.cancelScope()
        super.onDestroy()
    }

    fun resetCleanDetails() {
        // Each binding access is null-safe, so this does nothing if called before getViewBinding.
        binding?.settingItemCleanGame?.setDetailsText("")
        binding?.settingItemCleanGift?.setDetailsText("")
        binding?.settingItemClean?.setDetailsText("")
    }

    override fun initViews2() {
        setupToolbar(getString(R.string.title_setting), -1)
        resetCleanDetails()

        binding?.settingItemMessage?.setOnClickListener(SettingMessageClickListener())
        binding?.settingItemOvo?.setOnClickListener(SettingOvoClickListener())
        binding?.settingItemAccount?.setOnClickListener(SettingAccountClickListener())
        binding?.settingItemPrivacy?.setOnClickListener(SettingPrivacyClickListener())
        binding?.settingItemBlackList?.setOnClickListener(SettingBlackListClickListener(this))
        binding?.settingItemCleanGame?.setOnClickListener(HolderClickListener(this, 1))
        binding?.settingItemCleanGift?.setOnClickListener(SettingClearCacheClickListener(this))
        binding?.settingItemClean?.setOnClickListener(DialogClickListener(this, 2))
        binding?.settingItemAbout?.setOnClickListener(SettingAboutClickListener())
        binding?.settingItemFeed?.setOnClickListener(SettingFeedbackClickListener())
        binding?.settingItemSignOut?.setOnClickListener(BenefitOrLogoutClickListener(this, 1))
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Deletes depth-first because File.delete fails on a directory that still has entries. The
         * children's results are ignored, so the return value is only the top file's own delete;
         * for example, a directory with one undeletable file inside returns false. A path that
         * does not exist counts as success, and a null from listFiles, as on an I/O error, skips
         * the children.
         */
        fun deleteRecursively(file: File): Boolean {
            if (file.exists()) {
                if (file.isDirectory) {
                    file.listFiles()?.forEach { child ->
                        deleteRecursively(child)
                    }
                }
                return file.delete()
            }
            return true
        }
    }
}
