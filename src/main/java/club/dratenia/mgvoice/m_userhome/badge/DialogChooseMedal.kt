/*
 * Shows a full-screen dialog that pages through medal levels in a ViewPager2, one page per
 * MedalLevelBean. initViews does all its wiring only when medals holds at least one entry. With
 * null or an empty list, the layout shows with no listeners at all, not even the root tap. Each
 * page selection posts a MedalLevelBinder built from this dialog, the position and the page
 * callback. The arrows, the add text and the root get click listeners, and initialPosition is
 * applied last.
 */
package club.dratenia.mgvoice.m_userhome.badge

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.MedalLevelBean
import app.chat.view.isRtlLocale
import app.medal.CommonClickListener
import app.medal.DismissOrToggleClickListener
import app.medal.MedalLevelAdapter
import app.medal.MedalLevelBinder
import app.medal.MedalLevelCallback
import app.medal.NextPageClickListener
import app.medal.PreviousPageClickListener

class DialogChooseMedal : BaseDialogFragment() {
    /**
     * Must be set before the views are created, because initViews reads it once and hands this
     * list to the adapter.
     */
    var medals: MutableList<MedalLevelBean>? = null
    /**
     * When true, the add text is hidden and gets no click listener.
     */
    var hideAddButton: Boolean = false
    /**
     * Page to open on. 0 and values outside 0 until the list size are ignored, which leaves the
     * pager on its first page.
     */
    var initialPosition: Int = 0

    /**
     * Null keeps the background from the layout. Otherwise this color int is applied to the root
     * view.
     */
    @get:ColorInt
    var backgroundColor: Int? = null

    var pageListener: MedalLevelCallback? = null
    var levelImageView: BaseImageView? = null
    var getTimeText: TextView? = null
    var scoreText: TextView? = null
    var descText: TextView? = null
    var addText: TextView? = null


    override fun getLayoutId() = R.layout.dialog_choose_medal

    override fun getWidthLayout() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun isFullScreen() = true

    override fun initViews(view: View?) {
        if (!medals.isNullOrEmpty()) {
            view?.findViewById<View>(R.id.cl_root)?.let {
                it.setOnClickListener(DismissOrToggleClickListener(this, 0))
                backgroundColor?.let { color ->
                    it.setBackgroundColor(color)
                }
            }
            levelImageView = view?.findViewById(R.id.biv_level)
            getTimeText = view?.findViewById(R.id.tv_getTime)
            scoreText = view?.findViewById(R.id.tv_score)
            descText = view?.findViewById(R.id.tv_desc)
            addText = view?.findViewById(R.id.tv_add)
            val viewPager2 = view?.findViewById<ViewPager2>(R.id.vp_medal)
            // Registered before the adapter is set and before the initial jump, so the
            // setCurrentItem call at the end also reaches onPageSelected.
            viewPager2?.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val binder =
                        MedalLevelBinder(this@DialogChooseMedal, position, this)
                    // Posting defers the binder to the pager's message queue, so it runs after the
                    // current page change rather than inside the callback.
                    viewPager2?.post(binder)
                }
            })
            // The !! cannot fail here, because the enclosing check has already ensured medals is
            // non-null and non-empty.
            viewPager2?.adapter = MedalLevelAdapter(R.layout.item_choose_medal, medals!!)
            val rightView = view?.findViewById<ImageView>(R.id.iv_rightArrow)
            val leftArrowView =
                view?.findViewById<ImageView>(R.id.iv_leftArrow)
            val rightSwitchView =
                view?.findViewById<View>(R.id.v_rightSwitch)
            val leftSwitchView =
                view?.findViewById<View>(R.id.v_leftSwitch)
            // With one medal there is nothing to switch to, so both tap areas are hidden. The
            // arrow images keep whatever visibility the layout gives them.
            if (medals?.size == 1) {
                rightSwitchView?.visibility = View.GONE
                leftSwitchView?.visibility = View.GONE
            } else {
                rightView?.visibility = View.VISIBLE
                leftArrowView?.visibility = View.VISIBLE
                // Under a right-to-left locale, the left arrow is mirrored by a negative scaleX
                // and the right arrow is reset to normal scale.
                if (this.isRtlLocale()) {
                    rightView?.scaleX = 1.0f
                    leftArrowView?.scaleX = -1.0f
                }
                rightSwitchView?.setOnClickListener(
                    NextPageClickListener(
                        0,
                        viewPager2,
                        this
                    )
                )
                leftSwitchView?.setOnClickListener(
                    PreviousPageClickListener(
                        viewPager2
                    )
                )
            }
            if (hideAddButton) {
                addText?.visibility = View.GONE
            } else {
                addText?.visibility = View.VISIBLE
                addText?.isSelected = true
                addText?.setOnClickListener(
                    CommonClickListener(
                        viewPager2,
                        0,
                        this
                    )
                )
            }
            //根据传递的值来设置vp的位置
            if (initialPosition > 0 && initialPosition < medals!!.size) {
                // smoothScroll false jumps straight to the page. For example, initialPosition 3
                // with 5 medals opens page 3, while 5 is rejected by the check above.
                viewPager2?.setCurrentItem(initialPosition, false)
            }
        }
    }
}
