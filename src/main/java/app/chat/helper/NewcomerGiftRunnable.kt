package app.chat.helper

import android.view.View
import app.binding2.ImagePipelineInitializer
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.NewcomerGiftView
import com.google.firebase.perf.metrics.AppStartTrace
import vs.n_2

/**
 * actionType 0 animates a NewcomerGiftView; any other value treats target as an AppStartTrace.
 */
class NewcomerGiftRunnable(val target: Any, val actionType: Int) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                val giftView = target as NewcomerGiftView
                val bgImage = giftView.flickerView1
                val bgAnim = giftView.bgAnimatorSet
                val selriLio = giftView.giftAnimatorSet
                val flickerImage = giftView.flickerView3
                val giftImage = giftView.flickerView2
                val flickerAnim = giftView.flickerAnimatorSet
                // Only bgImage is made visible here; the end listeners reveal giftImage and
                // flickerImage when their turn comes.
                bgImage?.visibility = View.VISIBLE
                // The !! throws if any of the three image views is null.
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_new_comer_park_flicker, bgImage!!).show()
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_new_comer_park_flicker, giftImage!!).show()
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_new_comer_park_flicker, flickerImage!!).show()
                bgAnim.playTogether(NewcomerGiftView.createScaleXAnimator(bgImage), NewcomerGiftView.createScaleYAnimator(bgImage))
                bgAnim.duration = 500
                selriLio.playTogether(NewcomerGiftView.createScaleXAnimator(giftImage), NewcomerGiftView.createScaleYAnimator(giftImage))
                selriLio.duration = 500
                flickerAnim.playTogether(NewcomerGiftView.createScaleXAnimator(flickerImage), NewcomerGiftView.createScaleYAnimator(flickerImage))
                flickerAnim.duration = 500
                // The end listeners chain bg, then gift, then flicker, then bg again, so the three
                // 500 ms sets repeat in a loop. Only bgAnim is started here.
                bgAnim.addListener(GiftBackAnimEndListener(giftView))
                selriLio.addListener(GiftPartAnimEndListener(giftView))
                flickerAnim.addListener(GiftMainAnimEndListener(giftView))
                bgAnim.start()
            }

            else -> {
                val appStartTrace = target as AppStartTrace
                val traceMetricBuilder: n_2.a_2 = appStartTrace.d
                // l is assigned inside this block, so the block runs only on the first call.
                if (appStartTrace.l == null) {
                    val appStartTimes: us.l_2 = AppStartTrace.b()
                    appStartTrace.l = us.l_2()
                    val preDrawBuilder: n_2.a_2 = n_2.N()
                    preDrawBuilder.v("_experiment_preDraw")
                    preDrawBuilder.t(appStartTimes.a)
                    preDrawBuilder.u(appStartTimes.b(appStartTrace.l))
                    traceMetricBuilder.s(preDrawBuilder.l())
                    val preDrawMillisBuilder: n_2.a_2 = n_2.N()
                    preDrawMillisBuilder.v("_experiment_preDraw_uptimeMillis")
                    preDrawMillisBuilder.t(appStartTimes.a)
                    preDrawMillisBuilder.u(appStartTrace.l.c - appStartTimes.c)
                    traceMetricBuilder.s(preDrawMillisBuilder.l())
                    if (appStartTrace.l != null && appStartTrace.k != null) {
                        AppStartTrace.q.execute(os.e_2(appStartTrace))
                        if (appStartTrace.a) {
                            appStartTrace.d()
                        }
                    }
                }
            }
        }
    }
}
