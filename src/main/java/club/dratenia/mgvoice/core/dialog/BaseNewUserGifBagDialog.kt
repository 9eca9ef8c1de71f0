/*
 * A base dialog for the new-user gift bag, with a subclass supplying the bonus views. initViews
 * reads a Parceler-wrapped NewUserGiftBagModel from the "data" argument. If the model has no
 * bonuses, it reports a stat and stops. Otherwise it calls setupBonusViews and posts the bonus
 * delivery in the background. The shared animatorSet, filled by subclasses, is paused and resumed
 * with the fragment and ended on destroy. show also logs a popup-shown event.
 */
package club.dratenia.mgvoice.core.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.common.resource.DismissActionProvider
import app.common.resource.ShowDialogAction
import app.common.withHttpContext
import app.common.context.AppContextHolder
import app.net.ApiManager
import app.util2.BonusApi
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import app.image.DpConverter as DensityUtils
import org.parceler.Parcels
import java.util.HashMap

abstract class BaseNewUserGifBagDialog : BaseDialogFragment(), DismissActionProvider {

    /**
     * Null until initViews finds a model in the arguments, and still null if the arguments carry
     * none.
     */
    var giftBagModel: NewUserGiftBagModel? = null
    protected val cachedItems = ArrayList<Any?>()

    protected val animatorSet = AnimatorSet()

    companion object {
        @JvmStatic
        fun createFloatAnimator(newcomerGiftView: View, startDelay: Long): ObjectAnimator {
            // Moves the view up by 20dp and back, taking 1500 ms each way and repeating without
            // end after startDelay.
            val alpha = ObjectAnimator.ofFloat(newcomerGiftView, "translationY", 0f, -DensityUtils.dp2px(20F).toFloat())
            alpha.startDelay = startDelay
            alpha.duration = 1500
            alpha.repeatCount = ObjectAnimator.INFINITE
            alpha.repeatMode = ObjectAnimator.REVERSE
            return alpha
        }
    }
    abstract fun setupBonusViews(view: View?)

    override fun createDismissAction(fm: FragmentActivity?): () -> Unit = ShowDialogAction(this, fm)

    override fun initViews(view: View?) {
        // The model comes from the "data" Parcelable argument; a missing argument leaves data
        // null, and initViews then does nothing.
        val data = arguments?.getParcelable<Parcelable>("data")?.let {
            Parcels.unwrap(it) as NewUserGiftBagModel?
        }
        data?.let {
            giftBagModel = it
            // A null or empty bonus list is reported with code "4". Neither setupBonusViews nor
            // the delivery post runs in that case, but giftBagModel is already set.
            if (it.bonusList.isNullOrEmpty()) {
                TorririxStatReporter.report(
                    AppContextHolder.context,
                    "new_user_gift_bag", "fragment_params", "4", null, null
                )
                return
            }
            setupBonusViews(view)
            // The delivery call runs under withHttpContext once the fragment is created, and its
            // result is not used.
            lifecycleScope.launchWhenCreated {
                withHttpContext {
                    ApiManager.retrofit.create(BonusApi::class.java).postBonusDelivery()
                }
            }
        }

    }

    override fun priority(): Int {
        return 1
    }

    override fun onDestroy() {
        super.onDestroy()

        // Listeners are removed first, so end() cannot deliver end callbacks to subclass code
        // after the fragment is destroyed.
        animatorSet.removeAllListeners()
        animatorSet.end()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_new_user_gift_bag
    }

    override fun getDimAmount(): Float {
        return 0.9f
    }

    override fun isCanOutCancelable(): Boolean {
        return false
    }

    /**
     * Pausing here and resuming in onResume keep the endless float animations from running while
     * the dialog is not in the foreground.
     */
    override fun onPause() {
        animatorSet.pause()
        super.onPause()
    }

    override fun onResume() {
        animatorSet.resume()
        super.onResume()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)

        // The event is sent after super.show, with fixed placeholder host and room ids of "-1".
        val params = HashMap<String, Any>().also {
            it["torririx_popName_var"] = "newGiftPopup"
            it["torririx_hostId_var"] = "-1"
            it["torririx_roomId_var"] = "-1"
        }
        SalamStatManager.getInstance().statEvent("torririx_popShow", params)
    }

}
