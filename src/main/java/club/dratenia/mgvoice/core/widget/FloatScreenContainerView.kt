/*
 * Queues floating banner beans and plays them one at a time. setContent adds a bean and calls
 * showNext when nothing is on screen; showNext fills in the text, button and icon, then runs
 * slide-in, hold and slide-out animations. The scrolling content view and the animator set can
 * finish in either order, so the shared scrolling and paused flags decide which of them starts the
 * exit, and the end of the exit calls showNext again. A click on the button or the content sends
 * the current bean's deeplink either to a gift-panel event or to ARouter, and both showing and
 * clicking report a stat event.
 */
package club.dratenia.mgvoice.core.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.ScreenUtils
import eventbus.EventBus
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.binding2.ImagePipelineInitializer
import com.alibaba.android.arouter.launcher.ARouter

import club.dratenia.mgvoice.core.databinding.FloatScreenLayoutBinding
import club.dratenia.mgvoice.core.model.ShowGiftPanelFrom
import club.dratenia.mgvoice.core.model.ShowGiftPanelLongWapper
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_message.message.FloatSreenBean

import java.util.LinkedList

class FloatScreenContainerView
@kotlin.jvm.JvmOverloads
constructor(context: Context, attr: AttributeSet) :
    FrameLayout(context, attr) {

    companion object {
        const val DEFAULT_FLAG =
            android.util.DisplayMetrics.DENSITY_DEFAULT / (android.util.DisplayMetrics.DENSITY_DEFAULT * android.util.DisplayMetrics.DENSITY_DEFAULT)
    }

    val binding: FloatScreenLayoutBinding

    // Beans waiting to be shown, in arrival order; showNext takes from the head and setContent
    // adds to the tail.
    private val pendingBeans = LinkedList<FloatSreenBean>()

    // The bean on screen or the last one shown. It is not cleared when the queue empties, so a
    // click after the last banner still acts on it.
    var currentBean: FloatSreenBean? = null

    // True while no bean is being animated. setContent only calls showNext while this is set, so a
    // bean that arrives mid-animation waits in the queue.
    private var idle = true

    private var animatorSet: AnimatorSet? = null

    // Set when the content starts scrolling after the hold and cleared by scrollFinishCallback;
    // read at the end of the hold to decide whether to exit now.
    @JvmField
    var scrolling = false

    // Set when the enter-and-hold animator set ends and cleared after the exit; the scroll
    // callback only starts the exit when this is already true.
    @JvmField
    var paused = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is attached to this view as it is inflated, so no separate addView is needed.
        binding = FloatScreenLayoutBinding.inflate(layoutInflater, this, true)
        pendingBeans.clear()

        binding?.apply {
            // The button and the scrolling text both lead to the same deeplink handling.
            floatBtn.setOnClickListener { openDeeplink() }
            floatContent.onItemClickListener = View.OnClickListener { openDeeplink() }
        }
    }

    fun openDeeplink() {
        // Does nothing, not even the stat event, when there is no bean or its deeplink is null or
        // empty.
        if (currentBean?.deeplink?.isNotEmpty() == true) {
            currentBean?.apply {
                val deeplink = currentBean?.deeplink
                if (deeplink.isNullOrEmpty()) {
                    return@apply
                }
                // Gift panel links are handled in the app. The id query value is parsed as a Long,
                // so ?id=42 gives 42, and a missing or non-numeric id gives -1; the id is posted
                // under the gift-panel tag.
                if (deeplink.startsWith("msalam:///common/open_gift_panel")) {
                    val parsedUri = Uri.parse(deeplink)
                    val id = parsedUri.getQueryParameter("id")?.toLongOrNull() ?: -1L
                    EventBus.instance.post(
                        "tag_open_gift_panel",
                        ShowGiftPanelLongWapper(id, ShowGiftPanelFrom.GIFT)
                    )
                } else {
                    // Any other deeplink is handed to ARouter as a Uri and navigated with this
                    // view's context.
                    ARouter.getInstance().build(Uri.parse(deeplink)).navigation(context)
                }
            }

            // A null reason is reported as an empty string.
            val reason: String = currentBean?.reason ?: ""
            val attrs = hashMapOf<String, Any>(
                "torririx_activityName_var" to reason,
                "torririx_entrancePosition_var" to "floatScreen"
            )
            SalamStatManager.getInstance().statEvent("torririx_enterActivity", attrs)
        }
    }

    fun showNext() {
        // With nothing queued the view goes idle, so the next setContent call starts showing
        // again.
        if (pendingBeans.size == 0) {
            idle = true
            return
        }

        pendingBeans.poll()?.apply {
            idle = false
            currentBean = this
            val bean = this
            val deeplink = this.deeplink
            // The click button is hidden for beans without a deeplink.
            if (deeplink.isNullOrEmpty()) {
                binding?.floatBtn?.setGone()
            } else {
                binding?.floatBtn?.showView()
            }

            binding?.apply {
                floatContent.apply {
                    val spans = bean.values
                    val colors = bean.colors
                    val spannableString = SpannableString(bean.content)
                    val size = bean.values?.size ?: 0
                    // Colors are applied only when both lists are non-empty. values[i] is paired
                    // with colors[i], stopping at the shorter list, and each value colors only its
                    // first match. For example, content "Ann sent Rose" with values ["Ann","Rose"]
                    // and two colors marks 0..3 and 9..13; a value not found in the content is
                    // skipped.
                    if (spans.isNullOrEmpty().not() && colors.isNullOrEmpty().not()) {
                        for (i in 0..< size) {
                            if (i >= colors!!.size) {
                                break
                            }
                            val span = spans!![i]
                            val cl = colors[i]
                            val start = spannableString.indexOf(span)
                            if (start != -1) {
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.parseColor(cl)),
                                    start,
                                    start + span.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                    // The text is only replaced when the content is non-empty. repeat is false, so
                    // the scroll runs once and ends with scrollFinishCallback instead of looping.
                    if (spannableString.isNotEmpty()) {
                        contentView?.text = spannableString
                        repeat = false
                    }
                }

                // A missing icon is requested as an empty url.
                ImagePipelineInitializer.createViewUrlRequest(floatIc, bean.icon ?: "").load()
            }

            val reason: String = currentBean?.reason ?: ""
            val attrs = hashMapOf<String, Any>(
                "torririx_activityName_var" to reason,
                "torririx_entrancePosition_var" to "floatScreen"
            )
            SalamStatManager.getInstance().statEvent("torririx_showActivity", attrs)

            // A new set is built for each bean, because each bean's animators carry their own
            // listeners.
            animatorSet = AnimatorSet()
            // measuredWidth is 0 before the first measure, so the screen width is used as the
            // exit distance until the view has been laid out.
            val width = measuredWidth.takeIf { it > 0 } ?: ScreenUtils.getScreenWidth()
            val screenWith = ScreenUtils.getScreenWidth()

            //入场、中间静止、结束
            val left = -width
            val right = screenWith
            // In left-to-right layouts the banner enters from screenWidth and exits to -width; in
            // RTL it enters from -screenWidth and exits to +width. For example, with a 1080 px
            // screen and view in LTR it enters from 1080 to 0 and exits from 0 to -1080.
            val animToLeft = right.toFloat().takeIf { isRtlLocale().not() } ?: (-right).toFloat()
            val animFromLeft = left.toFloat().takeIf { isRtlLocale().not() } ?: width.toFloat()
            val animSet =
                ObjectAnimator.ofFloat(this@FloatScreenContainerView, View.TRANSLATION_X, animToLeft, 0F)
            animSet.duration = 800L
            // animPause and animScroll hold the translation at 0 for 1000 ms and 4000 ms, giving
            // the text time to start and run its scroll.
            val animPause =
                ObjectAnimator.ofFloat(this@FloatScreenContainerView, View.TRANSLATION_X, 0F, 0F)
            animPause.duration = 1000L
            val animScroll =
                ObjectAnimator.ofFloat(this@FloatScreenContainerView, View.TRANSLATION_X, 0F, 0F)
            animScroll.duration = 4000L
            val animFly = ObjectAnimator.ofFloat(
                this@FloatScreenContainerView,
                View.TRANSLATION_X,
                0F,
                animFromLeft
            )
            animFly.duration = 800L

            // 内容滚动结束后，若停留动画也已结束则退场
            binding?.floatContent?.scrollFinishCallback = {
                scrolling = false
                if (paused) {
                    // The exit only starts here if the hold has already ended; otherwise the
                    // animator set's end listener starts it.
                    animFly.start()
                }
            }

            // 入场静止后开始滚动内容
            animPause.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    scrolling = true
                    binding?.floatContent?.apply {
                        // The scroll is reset to the start and any pending tick removed before the
                        // first tick, which runs 40 ms later.
                        currentScrollX = 0
                        scrollTo(0, 0)
                        removeCallbacks(this)
                        postDelayed(this, 40L)
                    }
                }
            })

            // 退场结束后展示下一条
            animFly.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    paused = false
                    // Clearing paused before showNext stops the next bean from exiting as soon as
                    // its scroll ends.
                    showNext()
                }
            })

            animatorSet?.playSequentially(
                animSet, animPause, animScroll
            )
            // 停留结束后，若内容不再滚动则退场
            animatorSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    paused = true
                    // If the text is still scrolling, the exit waits for scrollFinishCallback.
                    if (!scrolling) {
                        animFly.start()
                    }
                }
            })
            animatorSet?.start()
        } ?: showNext()
    }

    fun setContent(bean: FloatSreenBean?) {
        bean?.apply {
            pendingBeans.offer(bean)
            if (idle) {
                showNext()
            }
        }
    }
}
