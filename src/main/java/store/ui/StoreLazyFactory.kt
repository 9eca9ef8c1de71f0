/*
 * A lazy factory whose result depends on the type code. Type 0 builds an empty goods adapter whose
 * child clicks go to the fragment. Type 1 hides the first-charge view. Any other type builds, but
 * does not start, a pulse animator for the gift guide view.
 */
package store.ui

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import app.chat.view.setGone
import app.zenlevex.GiftGuideAnimatorListener
import club.dratenia.mgvoice.m_message.ui.widget.FirstChargeView
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView
import club.dratenia.mgvoice.store.custom.StoreCustomBaseFragment
import club.dratenia.mgvoice.store.list.StoreGoodsListAdapter
import kotlin.jvm.functions.Function0

class StoreLazyFactory(private val target: Any, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val fragment = target as StoreCustomBaseFragment
                StoreGoodsListAdapter(arrayListOf()).also { adapter ->
                    adapter.setOnItemChildClickListener(GoodMessageSendAskLambda(adapter, fragment))
                }
            }
            1 -> {
                val firstChargeView = target as FirstChargeView

                firstChargeView.setGone()
            }
            else -> {
                val giftWithTextView = target as GiftWithTextView
                //设置动画启动值
                ValueAnimator.ofFloat(1f, 1.2f).apply {
                    addListener(GiftGuideAnimatorListener(giftWithTextView))
                    interpolator = LinearInterpolator()
                    duration = 160L
                    // On each frame, the current animated value is passed to applyGlowRotation for
                    // the view.
                    addUpdateListener { animation ->
                        GiftWithTextView.applyGlowRotation(giftWithTextView, animation)
                    }
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = 1
                }
            }
        }
    }
}
