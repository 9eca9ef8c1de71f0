/*
 * Lets the user edit either a family name or a family announcement, chosen by textType. That
 * choice sets the editor's lines, height, centering and length limit (12 for "text_edit_name", 60
 * otherwise). Route extras are injected into the @Autowired fields, which initViews2 reads to
 * build the screen. Edits go through FamilyTextWatcher, and refreshTextCounter updates the counter
 * and the OK button. The nested confirm listeners open the recharge route, start
 * FamilyNameSubmitJob, or call submitAnnounce. submitAnnounce posts the announcement and, when the
 * result is non-null, returns the new text as RESULT_OK and finishes.
 */
package club.dratenia.mgvoice.family.setting

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.family.api.ErrorDelegateFour
import app.family.api.FamilyServiceProvider
import club.dratenia.lib_ui.widget.AutoImeEditText
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.BaseToolbarActivity
import app.common.withHttpContext
import family.setting.jobs.AnnounceConfirmDialogSupplier
import family.setting.jobs.ClickDispatcher
import family.setting.jobs.FamilyNameSubmitJob
import family.setting.jobs.FamilyTextWatcher
import family.setting.jobs.HttpErrorMessageLogger
import family.setting.jobs.NameConfirmDialogSupplier
import family.setting.jobs.RechargeConfirmDialogSupplier
import com.alibaba.android.arouter.launcher.ARouter
import toast.ToastUtil
import app.chat.view.isRtlLocale

@Route(path = "/family/setting/edit")
class FamilyTextEditActivity : BaseToolbarActivity() {
    @JvmField
    @Autowired
    var editContent: String? = null

    @JvmField
    @Autowired
    var familyId: String? = null

    @JvmField
    @Autowired
    var textType: String? = null

    @JvmField
    @Autowired
    var freeCount: Int? = 0


    var textCounter: TextView? = null
    @JvmField var textEditor: AutoImeEditText? = null

    /**
     * Each lazy builds its dialog only when its value is first read, so a dialog is not created if
     * it is never used.
     */
    val viewModelLazy = lazy { NameConfirmDialogSupplier(this)() as ConfirmDialog? }

    val counterLazy = lazy { AnnounceConfirmDialogSupplier(this, 0)() as ConfirmDialog? }

    val editLazy = lazy { RechargeConfirmDialogSupplier(this)() as ConfirmDialog? }

    companion object {
        const val ZERO = 0
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun isRulesPage(): Boolean {
        return true
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_family_text_edit
    }

    override fun initViews2() {
        // Any textType other than "text_edit_name", including null, gets the announcement title.
        setupToolbar(
            if (textType == "text_edit_name") resources.getString(R.string.create_family_name) else resources.getString(
                R.string.annoucement
            ), -1
        )
        setRightText(
            resources.getString(R.string.common_ok),
            ClickDispatcher(this, 0)
        )

        textCounter = findViewById(R.id.text_counter)
        textEditor = findViewById(R.id.text_edit_id)
        textEditor?.addTextChangedListener(FamilyTextWatcher(this))
        // Name mode is one line, 50px-dimension tall and centered; announcement mode allows
        // unlimited lines in a taller 150px-dimension box.
        if (textType == "text_edit_name") {
            textEditor?.apply {
                maxLines = 1
                layoutParams?.apply {
                    height = this@FamilyTextEditActivity.resources.getDimensionPixelSize(R.dimen.qb_px_50)
                }
                textNeedShowCenter = true
            }
        } else {
            textEditor?.apply {
                maxLines = Int.MAX_VALUE
                layoutParams?.apply {
                    height = this@FamilyTextEditActivity.resources.getDimensionPixelSize(R.dimen.qb_px_150)
                }
                textNeedShowCenter = false
            }
        }
        // The editor starts with the passed content, and the counter and OK button are computed
        // from the same value. Because the text equals editContent, OK starts disabled: "abc" in
        // name mode shows "3/12" and a disabled button.
        textEditor?.setText(editContent)

        refreshTextCounter(editContent ?: "")
    }

    fun refreshTextCounter(text: String) {
        // RTL locales put the limit first, so 5 characters of announcement read "5/60" in LTR and
        // "60/5" in RTL.
        val prefixString = if (isRtlLocale()) {
            "${getMaxLength()}/${text.length}"
        } else {
            "${text.length}/${getMaxLength()}"
        }
        textCounter?.apply {
            setText(prefixString)
        }
        rightTextView?.apply {
            // OK is enabled only for non-empty text that differs from the original; a null
            // editContent is compared as "".
            isEnabled = text.isNotEmpty() && !text.contentEquals(editContent ?: "")
        }
    }

    /**
     * The limit is used for the counter display only.
     */
    fun getMaxLength() = if (textType == "text_edit_name") 12 else 60

    /**
     * 点击确定按钮跳转充值页
     */
    class RechargeConfirmListener : ConfirmDialog.ButtonListener() {

        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            // Opens the recharge route and tags the request with from=updateFamily.
            ARouter.getInstance().build("/me/recharge").withString(
                "from",
                "updateFamily"
            ).navigation()
            return false
        }
    }

    /**
     * 保存文字内容
     */
    class SaveTextConfirmListener constructor(
        val activity: FamilyTextEditActivity
    ) : ConfirmDialog.ButtonListener() {

        override fun onCancel(dialog: ConfirmDialog): Boolean {
            return false
        }

        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            // The name is read from the editor when the user confirms, not when the dialog is
            // built.
            val newName = activity.textEditor?.text.toString()
            // launchWhenCreated runs the job only while the activity is at least CREATED, and the
            // lifecycle scope cancels it when the activity is destroyed.
            activity.lifecycleScope.launchWhenCreated {
                FamilyNameSubmitJob(activity, newName).run()
            }

            return false
        }
    }

    /**
     * 确认后提交公告
     */
    class SubmitConfirmListener constructor(
        val activity: FamilyTextEditActivity
    ) : ConfirmDialog.ButtonListener() {

        override fun onCancel(dialog: ConfirmDialog): Boolean {
            return false
        }

        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            activity.submitAnnounce()
            return false
        }
    }

    fun submitAnnounce() {
        val input = textEditor?.text.toString()
        // Newlines are flattened to spaces, so "a\nb" is sent as "a b". The same flattened text is
        // returned to the caller.
        val newAnnounce = input.replace("\n", " ")

        lifecycleScope.launchWhenCreated {
            val body = mutableMapOf<String, Any>()
            // A missing familyId is sent as an empty string rather than omitted.
            body["family_id"] = familyId ?: ""
            body["announce_title"] = newAnnounce
            val result = withHttpContext(
                { FamilyServiceProvider.getFamilyService().updateAnnounce(body) },
                ErrorDelegateFour(HttpErrorMessageLogger())
            )

            // Only a non-null result counts as success. Otherwise the screen stays open with the
            // typed text unchanged.
            if (result != null) {
                ToastUtil.show(R.string.change_success)
                val data = Intent()
                data.putExtra("result", newAnnounce)
                // The result is set before finish so the caller receives it under "result".
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }
}
