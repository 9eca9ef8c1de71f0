/*
 * Shows a centered, cancelable dialog for returning users, 90% of the screen width, with a
 * horizontal row of gifts, the rules text and a code input field. Callers must set returnGiftData
 * before the views are built, because initViews reads it only once. The confirm image sends its
 * clicks to DialogClickListener with index 0. Closing the dialog reports to DialogController only
 * when dismissNotify is set.
 */
package club.dratenia.mgvoice.m_room

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.resource.DialogController
import app.common.resource.DismissActionProvider
import app.image.DpConverter
import com.blankj.utilcode.util.ScreenUtils
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.ReturnGiftData
import torririx.DialogClickListener
import torririx.ShowReturnDialogAction

/**
 * 回归用户弹窗
 */
class TorririxReturnUserDialogFragment : BaseDialogFragment(), DismissActionProvider {
    var returnGiftData: ReturnGiftData? = null
    @JvmField var codeInput: EditText? = null
    var presenter: (() -> Unit)? = null
    var returnSource: String? = null
    /**
     * Defaults to false, and onDismiss calls DialogController only when it is true.
     */
    var dismissNotify: Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissNotify) {
            DialogController.onDialogDismissed()
        }
    }

    override fun getWidthLayout(): Int {
        // For example, a 1080 px wide screen gives a 972 px dialog, since toInt truncates the
        // fraction.
        return (ScreenUtils.getScreenWidth() * 0.9).toInt()
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_torririx_return_user
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun priority(): Int {
        return 4
    }

    override fun createDismissAction(activity: FragmentActivity): () -> Unit {
        // Wraps this dialog and the activity's supportFragmentManager in ShowReturnDialogAction,
        // cast to a no-argument function.
        return ShowReturnDialogAction(this, activity.supportFragmentManager) as () -> Unit
    }

    override fun initViews(view: View?) {
        val rvGifts = view?.findViewById<RecyclerView>(R.id.rv_gifts)
        returnGiftData?.let { data ->
            val gifts = data.gifts
            // A null or empty gift list leaves the RecyclerView with no layout manager and no
            // adapter.
            if (!gifts.isNullOrEmpty()) {
                rvGifts?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // With more than three gifts the list width is fixed at 270 dp converted to
                // pixels; three or fewer keep the width from the layout.
                if (gifts.size > 3) {
                    val layoutParams = rvGifts?.layoutParams
                    layoutParams?.width = DpConverter.dpToPx(270)
                    rvGifts?.layoutParams = layoutParams
                }
                rvGifts?.adapter = ReturnUserGiftsAdapter(R.layout.item_return_user_gift, gifts)
            }
        }
        codeInput = view?.findViewById(R.id.et_code)
        // Takes the text from desc, so it becomes null when returnGiftData was never set.
        view?.findViewById<TextView>(R.id.tv_rules)?.let { view ->
            view.text = returnGiftData?.desc
        }
        view?.findViewById<ImageView>(R.id.iv_confirm)?.setOnClickListener(DialogClickListener(this, 0))
    }

}
