/*
 * Shows a confirmation dialog with an ok button and an optional cancel button. Title, subtitle,
 * message and the layout flags come from the arguments Bundle, while button labels, checkbox text,
 * tips, listener and gravity are public fields that must be set before the views are initialised.
 * initViews reads moreLines and subTitle, which handleAragments fills, so the arguments must be
 * read first. initViews then finds the views and applies the field settings, and bindView fills
 * the title and message. Clicks on the ok and cancel areas reach onClick, which asks the
 * ButtonListener and dismisses unless the listener returns true.
 */
package club.dratenia.mgvoice.core.widget

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.helper.CheckBoxClickListener
import app.chat.helper.ConfirmDialogDismissClickListener
import app.text.SafeSpannableBuilder
import club.dratenia.lib_ui.widget.CheckableLinearLayout
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import com.blankj.utilcode.util.ScreenUtils

open class ConfirmDialog : BaseDialogFragment(), View.OnClickListener {

    private var title: String? = null
    private var subTitle: String? = null
    private var message: String? = null

    private var titleView: TextView? = null

    private var subTitleView: TextView? = null

    private var messageView: TextView? = null

    private var okView: TextView? = null
    private var cancelView: TextView? = null

    private var cancelLayout: View? = null

    private var closeView: View? = null
    var checkLayout: CheckableLinearLayout? = null

    /**
     * Receives ok and cancel clicks. When it is null, both buttons just dismiss.
     * onRebuildDialogListener can set it again.
     */
    @JvmField var listener: ButtonListener? = null

    @JvmField var checkChangeListener: CompoundButton.OnCheckedChangeListener? = null

    @JvmField var okText: String? = null
    @JvmField var cancelText: String? = null
    @JvmField var checkText: String? = null
    var moreLines = false
    var multiText = false
    @JvmField var tips: SafeSpannableBuilder? = null
    protected var tipsView: TextView? = null
    private var linesContainer: ViewGroup? = null
    @JvmField var showCancel = true
     /**
      * initViews applies this to the title and subtitle only. The message uses messageGravity from
      * the arguments, unless applyGravity runs after the views exist.
      */
     @JvmField var gravity =Gravity.CENTER
     private var messageGravity =Gravity.CENTER
    /**
     * getLayoutId returns this. A replacement layout needs the ids that initViews looks up,
     * because any missing view stays null and its setting is skipped through the safe calls.
     */
    private var layoutId = R.layout.common_confirm_layout

    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    var canOutCancel = true

    /**
     * Before initViews, only the field changes, and the message view later gets messageGravity
     * instead. After initViews, all three existing views change at once.
     */
    fun applyGravity(gravity: Int) {
        this.gravity  = gravity
        titleView?.gravity = gravity
        subTitleView?.gravity = gravity
        messageView?.gravity = gravity
    }

    /**
     * The title is shown only when it is non-empty and is never hidden here, so otherwise it keeps
     * the visibility the layout gives it.
     */
    final override fun bindView(root: View?) {
        super.bindView(root)
        if (!TextUtils.isEmpty(title)) {
            titleView?.text = title
            titleView?.visibility = View.VISIBLE
        }
        if (moreLines) {
            messageView?.maxLines = Int.MAX_VALUE
        }
        messageView?.text = message
        messageView?.visibility =
            if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
        // In multi-text mode the single message view is hidden and the message is split on
        // newlines, one TextView per line. For example, "a\nb\nc" gives three views.
        // removeAllViews stops a repeated bind from adding the lines twice. A null message leaves
        // the container visible but empty.
        if (multiText) {
            linesContainer?.visibility = View.VISIBLE
            linesContainer?.removeAllViews()
            messageView?.visibility = View.GONE
            message?.let {
                val lines = it.split("\n").toTypedArray()
                for (i in lines.indices) {
                    val params =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    val tv = TextView(context)
                    tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.qb_px_15)
                            .toFloat()
                    )
                    tv.setTextColor(resources.getColor(R.color.primaryText))
                    tv.text = lines[i]
                    // The top margin goes on every line except the first, so it only separates
                    // lines.
                    if (i > 0) params.topMargin = resources.getDimensionPixelOffset(R.dimen.qb_px_10)
                    linesContainer?.addView(tv, params)
                }
            }
        }
    }

    final override fun isCanOutCancelable(): Boolean {
        return canOutCancel
    }

    /**
     * The keys read here are the only way title, subtitle, message and the layout flags get set. A
     * missing flag defaults to false, and the message gravity defaults to CENTER.
     */
    final override fun handleAragments(args: Bundle) {
        super.handleAragments(args)
        title = args.getString("title")
        subTitle = args.getString("sub_title")
        message = args.getString("message")
        moreLines = args.getBoolean("more_lines", false)
        multiText = args.getBoolean("multi_text", false)
        messageGravity = args.getInt("text_message_gravity", Gravity.CENTER)
    }

    override fun initViews(root: View?) {
        // A null root throws here.
        titleView = root!!.findViewById(R.id.common_title)
        titleView?.gravity = gravity
        subTitleView = root.findViewById(R.id.common_sub_title)
        subTitleView?.gravity = gravity
        messageView = root.findViewById(R.id.common_message)
        messageView?.gravity = messageGravity
        linesContainer = root.findViewById(R.id.container_lines)
        cancelLayout = root.findViewById(R.id.fl_common_cancel)
        cancelView = root.findViewById(R.id.tv_common_cancel)
        okView = root.findViewById(R.id.tv_common_ok)
        if (moreLines) {
            messageView?.maxLines = Int.MAX_VALUE
        }
        cancelLayout = root.findViewById(R.id.fl_common_cancel)
        cancelLayout?.setOnClickListener(this)
        root.findViewById<View>(R.id.fl_common_ok)?.setOnClickListener(this)
        if (TextUtils.isEmpty(subTitle)) {
            subTitleView?.visibility = View.GONE
        } else {
            subTitleView?.visibility = View.VISIBLE
            subTitleView?.text = subTitle
        }
        // Empty labels keep the layout's default button text.
        if (!TextUtils.isEmpty(okText)) {
            okView?.text = okText
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView?.text = cancelText
        }
        if (!showCancel) {
            cancelLayout?.visibility = View.GONE
        } else {
            cancelLayout?.visibility = View.VISIBLE
        }
        // The checkbox row is looked up and shown only when checkText is non-empty. Otherwise
        // checkLayout stays null.
        if (!TextUtils.isEmpty(checkText)) {
            checkLayout = root.findViewById(R.id.fl_common_check_view)
            checkLayout?.visibility = View.VISIBLE
            checkLayout?.setOnClickListener(CheckBoxClickListener(this, root))
            root.findViewById<TextView?>(R.id.fl_common_check_text)?.text = checkText
        }
        closeView = root.findViewById(R.id.close)
        closeView?.setOnClickListener(ConfirmDialogDismissClickListener(this))
        tipsView = root.findViewById(R.id.tips)
        tipsView?.text = tips
        tipsView?.movementMethod = LinkMovementMethod.getInstance()
        tipsView?.highlightColor = Color.TRANSPARENT
        // The tips view is hidden when tips is null or empty. LinkMovementMethod lets clickable
        // spans in tips respond to taps, and the transparent highlight color hides the
        // pressed-link highlight.
        tipsView?.visibility =
            if (tips == null || tips!!.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Only a ButtonListener is kept. Any other DialogListener type is ignored.
     */
    final override fun onRebuildDialogListener(listener: BaseDialogFragment.DialogListener) {
        if (listener is ButtonListener) {
            this.listener = listener
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    final override fun getWidthLayout(): Int {
        // The width is three quarters of the screen, e.g. 1080 px gives 810 px.
        return (ScreenUtils.getScreenWidth() * 0.75).toInt()
    }

    final override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * If the listener returns true from onCancel or onConfirm, the dialog stays open. A null
     * listener or a false result dismisses it.
     */
    final override fun onClick(v: View) {
        if (v.id == R.id.fl_common_cancel) {
            if (listener == null || !listener!!.onCancel(this)) {
                dismiss()
            }
        } else if (v.id == R.id.fl_common_ok) {
            if (listener == null || !listener!!.onConfirm(this)) {
                dismiss()
            }
        }
    }

    /**
     * Both callbacks default to false, so a subclass that overrides only one still dismisses on
     * the other button.
     */
    abstract class ButtonListener : BaseDialogFragment.DialogListener {
        open fun onConfirm(dialog: ConfirmDialog): Boolean {
            return false
        }

        open fun onCancel(dialog: ConfirmDialog): Boolean {
            return false
        }
    }
}
