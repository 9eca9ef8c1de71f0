/*
 * Shows a level-upgrade dialog filled from fragment arguments, runs endless falling confetti over
 * the root view, and dismisses on touches outside the inner container. initParams sizes the
 * window, initViews binds text and listeners and then starts the confetti after a short delay,
 * onDestroyView terminates it, and onTouch tests raw touch points against the container's screen
 * bounds. Without a host activity the dialog dismisses itself at once.
 */
package club.dratenia.mgvoice.m_userhome.level.widget

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import app.binding2.ImagePipelineInitializer
import club.dratenia.mgvoice.R
import android.graphics.BitmapFactory
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.BitmapConfetto

import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.StringUtils

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.DrawableButton

import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserLevelUpgradeDialog : BaseDialogFragment(), View.OnTouchListener {

    /**
     * Assigned only inside the delayed coroutine in initViews, so it stays null if the view is
     * destroyed before that runs.
     */
    var confettiManager: ConfettiManager? = null

    /**
     * One of these drawables is picked at random for each generated confetto.
     */
    val particleIds = listOf(
        R.drawable.ic_particle_1,
        R.drawable.ic_particle_2,
        R.drawable.ic_particle_3,
        R.drawable.ic_particle_4
    )

    /**
     * The confetti source line sits this many pixels above the root view's top, so particles enter
     * from beyond the top edge.
     */
    val edgeOffset = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_36)
    /**
     * This value and the next are used as confetti velocity values below, not as view sizes.
     */
    val particleSizeSmall = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_80)
    val particleSizeLarge = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_150)

    override fun getLayoutId(): Int = R.layout.dialog_user_level_upgrade

    override fun initParams(window: Window) {
        super.initParams(window)

        val visibleDisplayFrameData = Rect()
        this@UserLevelUpgradeDialog.activity?.window?.decorView?.getWindowVisibleDisplayFrame(
            visibleDisplayFrameData
        )

        var frameData = visibleDisplayFrameData.height()
        // If no activity, window or decor view exists, the Rect stays empty with height 0;
        // MATCH_PARENT is used then so the window is not sized to zero height.
        if (frameData == 0) {
            frameData = ViewGroup.LayoutParams.MATCH_PARENT
        }

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, frameData)
    }

    override fun initViews(view: View) {
        val currentActivity = activity
        if (currentActivity != null) {
            // getInt returns 0 for a missing key, so level is null only when there are no
            // arguments at all.
            val level = arguments?.getInt("level")
            val title = arguments?.getString("title")
            val content = arguments?.getString("content")
            val btnDesc = arguments?.getString("btn_desc")
            val link = arguments?.getString("link")

            ImagePipelineInitializer.createViewRequest(
                R.drawable.ic_user_level_upgrade_avatar, requireView().findViewById<BaseImageView>(R.id.iv_user_level_upgrade_avatar)
            ).load()

            // Touches on the full-window root go to onTouch, which decides whether to dismiss.
            requireView().findViewById<ConstraintLayout>(R.id.root_view).setOnTouchListener(this)

            requireView().findViewById<ImageView>(R.id.iv_user_level_upgrade_close)
                .setOnClickListener {
                    dismiss()
                }

            // The same view is fetched again as a Button further down to set its text.
            requireView().findViewById<DrawableButton>(R.id.room_status_confirm)
                .setOnClickListener(ButtonClickListener(link, currentActivity))

            requireView().findViewById<TextView>(R.id.tv_user_level_upgrade).text =
                StringUtils.getString(R.string.user_level, level)

            requireView().findViewById<TextView>(R.id.tv_user_level_upgrade_title).text = title

            requireView().findViewById<TextView>(R.id.tv_user_level_upgrade_desc).text = content

            requireView().findViewById<Button>(R.id.room_status_confirm).apply {
                text = btnDesc

                // Runs in the view lifecycle scope, so it is cancelled if the view is destroyed;
                // the delay gives the root a chance to be laid out before its width is read for
                // the source line.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(100)
                    confettiManager = ConfettiManager(
                        activity,
                        ConfettoGenerator { BitmapConfetto(BitmapFactory.decodeResource(resources, particleIds[it.nextInt(particleIds.size)])) },
                        ConfettiSource(
                            0,
                            -edgeOffset,
                            requireView().findViewById<ConstraintLayout>(R.id.root_view).width,
                            -edgeOffset
                        ),
                        requireView().findViewById<ConstraintLayout>(R.id.root_view)
                    ).apply {
                        // X speed is 0 with a deviation of particleSizeSmall, so particles drift
                        // either way; Y speed is particleSizeLarge with the same deviation.
                        setVelocityX(0f, particleSizeSmall.toFloat())
                        setVelocityY(particleSizeLarge.toFloat(), particleSizeSmall.toFloat())
                        setRotationalVelocity(180f, 90f)
                        // Confetti ignore touches, leaving them to the root's onTouch handler.
                        setTouchEnabled(false)
                        setNumInitialCount(0)
                        // Emits 15 particles a second with no end, until terminate is called in
                        // onDestroyView.
                        setEmissionDuration(ConfettiManager.INFINITE_DURATION)
                        setEmissionRate(15f)
                        animate()
                    }
                }
            }
        } else {
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Stops the endless emission before the view goes away; the safe call covers the case
        // where the coroutine never ran.
        confettiManager?.terminate()

        super.onDestroyView()
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Raw coordinates are screen-based, matching getLocationOnScreen below; a null event
        // counts as the point (0,0).
        val x = (event?.rawX ?: 0f).toInt()
        val y = (event?.rawY ?: 0f).toInt()

        val outView =
            requireView().findViewById<ConstraintLayout>(R.id.cl_user_level_upgrade_container)

        val location = IntArray(2)
        outView.getLocationOnScreen(location)

        val left = location[0]
        val top = location[1]
        val right = left + outView.measuredWidth
        val bottom = top + outView.measuredHeight

        // With the container at left 100, top 500 and size 800x600, a touch at (50,700) has x <
        // left, so the dialog dismisses and consumes the event; (400,700) lies inside, and points
        // on the edges count as inside.
        if (top > y || bottom < y || x < left || x > right) {
            dismiss()
            return true
        }

        return false
    }


}
