/*
 * Shows a dialog pinned to the top with a title, optional content and an arrow, and reads its four
 * inputs lazily through provider objects. initParams moves the window down by a fixed 15 dp plus
 * an optional extra offset. initViews fills the texts and posts a margin adjustment for the arrow
 * when an arrow offset is given.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.core.view.isVisible
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import app.image.DpConverter as DensityUtils
import app.store.dialogs.FragmentArgumentProvider
import app.store.dialogs.FragmentListArgumentProvider
import app.room.adapter.RoomArgumentProvider
import app.room.adapter.RoomArgumentSupplier
import app.room.dialog2.MarginAdjustRunnable

class AnnouncementDialog : BaseDialogFragment() {
    /**
     * The casts allow null, so a missing offset or text simply skips the matching step.
     */
    private val arrowOffset: Int? by lazy { RoomArgumentProvider(this, 2).invoke() as Int? }
    private val extraYOffset: Int? by lazy { RoomArgumentSupplier(this, 3).invoke() as Int? }
    private val titleText: String? by lazy { FragmentArgumentProvider(this, 2).invoke() as String? }
    private val contentText: String? by lazy { FragmentListArgumentProvider(this, 2).invoke() as String? }
    private val offsetDp: Float = 15F

    override fun getGravity(): Int = Gravity.TOP

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getLayoutId(): Int {
        return R.layout.dialog_announcement
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the dialog is created while detached from an activity.
        return Dialog(activity!!, R.style.DialogFragmentTheme)
    }

    override fun initParams(window: Window) {
        super.initParams(window)
        // Without an extra offset the window's y from the base setup is left unchanged.
        extraYOffset?.let {
            window.attributes = window.attributes.apply {
                // The extra offset is added after conversion, so it is in pixels. If dpToPx(15)
                // gives 45, an offset of 20 puts the window at y = 65.
                y = DensityUtils.dpToPx(offsetDp) + it
            }
        }
    }

    override fun initViews(view: View?) {
        val arrow = view?.findViewById<ImageView>(R.id.dialog_announcement_arrow)
        val title: BaseCoreTextView? = view?.findViewById(R.id.dialog_announcement_title)
        val content = view?.findViewById<BaseCoreTextView>(R.id.dialog_announcement_content)
        title?.text = titleText
        // Content is hidden when its text is null or empty.
        content?.isVisible = !TextUtils.isEmpty(contentText)
        content?.text = contentText
        arrowOffset?.let {
            arrow?.run {
                val location = IntArray(2)
                getLocationInWindow(location)
                // Posted, so the arrow adjustment runs later on the view's message queue instead
                // of inside initViews.
                post(MarginAdjustRunnable(this, it))
            }
        }
    }
}
