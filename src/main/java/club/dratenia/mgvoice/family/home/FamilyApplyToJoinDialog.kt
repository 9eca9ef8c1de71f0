/*
 * Collects a short introduction and submits it as a request to join the family whose id comes in
 * the "family_id" argument. initViews reads the arguments, wires the close icon and the confirm
 * button, and adds a text watcher that keeps the counter label in step with the input. applyToJoin
 * sends family_id and intro through withHttpContext. Only on a non-null result does it record a
 * stat event, show a success toast, pass the returned status to joinListener and dismiss. dismiss
 * hides the keyboard before the dialog goes away.
 */
package club.dratenia.mgvoice.family.home

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.SettingsEditText
import app.common.withHttpContext
import app.family.api.familyApply
import family.home.ui.ApplyCallback
import family.home.ui.ApplyToJoinDismissListener
import family.home.ui.FamilyApplyErrorHandler
import app.chat.view.isRtlLocale
import app.family3.ConcatUtil
import app.util3.ResIdToastRunnable
import app.roomdialog.DialogActionClickListener
import app.roomdialog.DialogArgumentProvider
import com.blankj.utilcode.util.KeyboardUtils
import app.image.StringFormatter
import com.blankj.utilcode.util.ThreadUtils

/**
 * 申请加入家族的弹窗
 */
class FamilyApplyToJoinDialog : BaseDialogFragment() {

    /**
     * Empty until initViews fills it from the arguments; applyToJoin sends whatever value it holds
     * when called.
     */
    var familyId = ""
    var familyName: String? = null

    var announcementInput: SettingsEditText? = null
    private var announcementCount: AppCompatTextView? = null

    /**
     * Receives the status from a successful application; when null, nobody is told.
     */
    @JvmField var joinListener: ApplyCallback? = null
    val lazyHolder = lazy { DialogArgumentProvider(this, 2)() as SharedPreferences? }

    override fun getLayoutId(): Int {
        return R.layout.dialog_family_apply_to_join
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 是否外可点击取消弹框
     * @return
     */
    override fun isCanOutCancelable(): Boolean {
        return false
    }

    override fun getWidthLayout(): Int {
        return LinearLayout.LayoutParams.WRAP_CONTENT
    }

    override fun getHeightLayout(): Int {
        return LinearLayout.LayoutParams.WRAP_CONTENT
    }

    override fun initViews(view: View?) {
        announcementInput = view?.findViewById(R.id.create_room_announcement_input)
        announcementCount = view?.findViewById(R.id.create_room_announcement_input_count)

        // A missing "family_id" argument becomes the empty string rather than null.
        familyId = getArguments()?.getString("family_id") ?: ""
        familyName = getArguments()?.getString("family_name") ?: ""
        // Counts as release when the installed app is not debuggable.
        val isRelease = (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
        // Debuggable builds fail at once on a missing family id; release builds carry on with the
        // empty id.
        if (familyId == "" && !isRelease) throw IllegalArgumentException("family_id must not null")

        view?.findViewById<ImageView>(R.id.iv_close_dialog)
            ?.setOnClickListener(ApplyToJoinDismissListener(this))

        // Sets the counter once before any typing, so it shows the starting count.
        updateCountText()
        announcementInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCountText()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        view?.findViewById<Button>(R.id.create_room_confirm)?.setOnClickListener(DialogActionClickListener(this, 1))

    }

    /**
     * 更新字数显示
     */
    @SuppressLint("SetTextI18n")
    private fun updateCountText() {
        // Does nothing when the counter view was not found. In right-to-left locales the limit is
        // passed before the current count, and otherwise the other way round; "/" is the third
        // argument in both cases.
        announcementCount?.let {
            val rtl = this.isRtlLocale()
            it.text = if (rtl) {
                ConcatUtil.concat(announcementInput?.maxLength, announcementInput?.currentCount, "/")
            } else {
                ConcatUtil.concat(announcementInput?.currentCount, announcementInput?.maxLength, "/")
            }
        }

    }

    suspend fun applyToJoin(intro: String) {
        // LinkedHashMap keeps insertion order, so family_id comes before intro in the request map.
        val params = LinkedHashMap<String, Any>()
        params["family_id"] = familyId
        params["intro"] = intro
        // Passed to withHttpContext as the error handler for this request.
        val dialog = FamilyApplyErrorHandler(this)

        withHttpContext({ familyApply(params) }, dialog).let {
            // A null result ends the call with no stat, toast or callback, and the dialog stays
            // open.
            if (it != null) {
                // "unknown" is used only when familyName is null; initViews sets it to "" for a
                // missing argument, so that case is logged as an empty name.
                val map = hashMapOf(
                    "torririx_familyName_var" to (familyName ?: "unknown"),
                    "torririx_operateResult_var" to "success"
                )
                SalamStatManager.getInstance().statEvent("torririx_applyJoinFamily", map)
                // Posted through ThreadUtils so the toast is shown on the main thread, even if
                // this suspend function resumes on another thread.
                ThreadUtils.runOnUiThread(ResIdToastRunnable(R.string.operation_success))
                joinListener?.onChoice(it.status)
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // The keyboard is hidden from the input while the view still exists, before the base class
        // tears the dialog down.
        announcementInput?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()

    }
}
