/*
 * Shows an update prompt built from an AppUpdateBean: its title, a v-prefixed version tag and one
 * TextView per content line. Touching outside never closes it. initView wires three buttons
 * through listeners with actionType 0. Update now goes to ClickActionHandler. Next time goes to
 * ActionClickListener, which marks the version as ignored and dismisses. The close icon goes to
 * DialogClickListener, which dismisses. A forced update hides both skip buttons and ignores back
 * presses. The companion isShowing flag is shared by all instances and reset on dismiss.
 */
package app.chat.helper

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.chat.view.setGone
import app.common.context.AppContextHolder
import app.image.EventBus
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.AppUpdateBean
import app.common.dialog.BaseDialog

class AppUpdateDialog(val appUpdate: AppUpdateBean, context: Activity) : BaseDialog(context) {
    val nextTimeText: String
    val updateNowText: String

    init {
        updateNowText = ""
        nextTimeText = ""
    }


    override fun isCancelableOnTouchOutside(): Boolean = false

    override fun getGravity(): Int = Gravity.CENTER

    override fun dismiss() {
        // Cleared before the base dismiss, so every dismiss routed through this override leaves
        // the flag false, including the listeners' dismisses.
        AppUpdateDialog.isShowing = false
        super.dismiss()
    }

    override fun getDialogWidth(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.qb_px_295)
    }

    override fun getLayoutId(): Int = R.layout.update_app_layout

    override fun getDimAmount(): Float = 0.75f

    override fun setupWindow() {

    }

    override fun initView() {
        val btnUpdateNow = findViewById<TextView>(R.id.update_now_id)
        val btnNextTime = findViewById<TextView>(R.id.next_time_id)
        val btnClose = findViewById<ImageView>(R.id.app_update_close_id)
        val textTitle = findViewById<TextView>(R.id.update_title_id)
        val textVersion = findViewById<TextView>(R.id.app_update_tag_id)
        val contentContainer = findViewById<LinearLayout>(R.id.scroller_container_id)
        val scrollContent = findViewById<ScrollView>(R.id.app_update_content_scroll)
        val contentBg = findViewById<View>(R.id.content_fg)

        btnUpdateNow.setOnClickListener(ClickActionHandler(this, 0))
        btnNextTime.setOnClickListener(ActionClickListener(this, 0))
        btnClose.setOnClickListener(DialogClickListener(this, 0))

        textTitle.setText(appUpdate.title)
        textVersion.text = "v${appUpdate.version}"
        // A button label is replaced only by non-empty text; otherwise the layout's own label
        // stays.
        if (updateNowText.isNotEmpty()) {
            btnUpdateNow.text = updateNowText
        }
        if (nextTimeText.isNotEmpty()) {
            btnNextTime.text = nextTimeText
        }
        if (appUpdate.is_force) {
            btnNextTime.setGone()
            btnClose.setGone()
        }
        // Lines after the first get a qb_px_10 top margin, so three content lines produce two
        // gaps; text size is qb_px_15 applied in pixels.
        for ((index, text) in appUpdate.cnt.withIndex()) {
            val contentTextLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val tv = TextView(context)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.qb_px_15).toFloat())
            tv.setTextColor(context.resources.getColor(R.color.primaryText))
            tv.text = text
            if (index > 0) {
                val marginTop = context.resources.getDimensionPixelOffset(R.dimen.qb_px_10)
                contentTextLayoutParams.topMargin = marginTop
            }
            contentContainer.addView(tv, contentTextLayoutParams)
        }
        // Runs ScrollCheckRunnable on the scroll view and the content_fg view 200 ms later, after
        // the lines above have been added.
        EventBus.postDelayed(ScrollCheckRunnable(scrollContent, contentBg), 200)
    }

    override fun onBackPressed() {
        val activity = AppContextHolder.activity
        // Returning before super keeps a forced update dialog open when back is pressed.
        if (this.appUpdate.is_force) return
        super.onBackPressed()
    }

    companion object {
        /**
         * Volatile makes a write on one thread visible to reads on other threads.
         */
        @Volatile
        var isShowing = false
    }


}
