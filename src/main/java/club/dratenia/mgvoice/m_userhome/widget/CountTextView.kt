/*
 * Shows a noble member's claimable gold-coin amount in a text view with a coin icon, and handles
 * the tap that claims it. updateCoinView fills the text from glodCoinNum and marks curNobleBean as
 * claimable. claimNobleCoin then reads that flag, curNobleBean and curTime to pick one of three
 * outcomes: the noble popup, a wait toast built by makeNobleToast, or a coroutine running
 * tryGetGoldCoin. Assigning lifecycle subscribes the view, so its countdown timer is cancelled
 * when that lifecycle is destroyed.
 */
package club.dratenia.mgvoice.m_userhome.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.common.context.AppContextHolder
import app.common.fragment.FragmentUtils
import app.common.resource.GetNobleDialog
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.NobleBean
import club.dratenia.mgvoice.core.model.PopNobleBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import countdown.picker.CountTextTimer
import countdown.picker.OnCompleteListener
import countdown.picker.tryGetGoldCoin
import kotlin.jvm.internal.Ref

class CountTextView(
    context: Context,
    attr: AttributeSet?
) :
    AppCompatTextView(context, attr, 0), LifecycleEventObserver {

    /**
     * This class only ever cancels the timer, on ON_DESTROY, so a timer that is started must be
     * stored here to be stopped.
     */
    var countDownTimer: CountTextTimer? = null
    var glodCoinNum: String? = ""
    /**
     * Passed unchanged as the content line of the wait toast in claimNobleCoin.
     */
    var curTime: String = ""
    var curNobleBean: NobleBean? = null
    /**
     * The setter subscribes this view to the new lifecycle; assigning null stores null without
     * subscribing.
     */
    var lifecycle: Lifecycle? = null
        set(value) {
            field = value
            value?.addObserver(this)
        }

    var nobleListener: OnCompleteListener? = null

    fun updateCoinView() {
        val data = glodCoinNum
        // A null or empty amount hides the whole view.
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            text = glodCoinNum
            val myDrawable = resources.getDrawable(R.drawable.ic_me_got_gold)
            setCompoundDrawablesWithIntrinsicBounds(myDrawable, null, null, null)
            // In right-to-left locales the icon moves to the end side by replacing the drawables
            // set just above.
            if (this.isRtlLocale()) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, myDrawable, null)
            }
        }
        // This runs even when the view was just hidden, and it sets the flag claimNobleCoin checks
        // before claiming; with no bean it does nothing.
        curNobleBean?.local_coin_can_get = true
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Cancelling here stops the timer from outliving the owner; every other event is
            // ignored.
            Lifecycle.Event.ON_DESTROY -> {
                countDownTimer?.cancel()
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Level compared against when the bean has no popup data.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun claimNobleCoin(view: CountTextView) {
            val currentUser = UserCenterManager.getUser()
            // With no current user the comparison is not true, so control falls through to the
            // claim checks.
            if (currentUser?.isLowerThanThis(view.curNobleBean?.noble_pop_data?.noble_level
                    ?: DEFAULT_VALUE) == true
            ) {
                view.showNoblePopup(null)
                return
            }

            // A null bean or an unset flag shows a toast with flags 2: by the bit rule below, no
            // icon, but a white 14px title and curTime as content.
            if (view.curNobleBean?.local_coin_can_get != true) {
                makeNobleToast(
                    view,
                    ResourceHelper.getStr(R.string.noble_get_coin_time),
                    view.curTime, 2
                ).show()
                return
            }

            // The salary is put in a mutable holder, and that holder is what tryGetGoldCoin
            // receives.
            val salary = Ref.ObjectRef<String>()
            salary.element = view.curNobleBean?.daily_salary.orEmpty()
            if (!TextUtils.isEmpty(salary.element)) {
                // With no enclosing fragment nothing is launched; launchWhenCreated holds the
                // claim until that fragment is at least CREATED.
                FragmentUtils.findFragment(view)?.let { fragment ->
                    fragment.lifecycleScope.launchWhenCreated { tryGetGoldCoin(salary, view) }
                }
            }
        }

        @JvmStatic
        fun makeNobleToast(
            view: CountTextView, title: String,
            content: String, flags: Int
        ): Toast {
            // Bits 2, 4, 8 and 16 of flags turn off the icon, the text color, the text size and the content.
            val iconResId = if (flags and 2 != 0) 0 else R.drawable.ic_coin
            val colorResId = if (flags and (1 shl 2) != 0) 0 else R.color.white
            val sizeResId = if (flags and (2 shl 2) != 0) 0 else R.dimen.qb_px_14
            val toastContent = if (flags and (4 shl 2) != 0) "" else content
            // The toast is built on the application context, while its layout is inflated from the
            // view's context.
            var result = Toast(AppContextHolder.context)
            result.setGravity(Gravity.CENTER, 0, 0)
            val v: View =
                LayoutInflater.from(view.context).inflate(R.layout.toast_noble, null)
            val textTitle: TextView = v.findViewById(R.id.textTitle)
            val textContent: TextView = v.findViewById(R.id.textContent)
            if (iconResId != 0) {
                textTitle.setCompoundDrawablesWithIntrinsicBounds(
                    view.resources.getDrawable(iconResId),
                    null, null, null
                )
                if (view.isRtlLocale()) {
                    textTitle.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null, view.resources.getDrawable(iconResId), null
                    )
                }
                textTitle.compoundDrawablePadding = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_10)
            }
            if (colorResId != 0) {
                textTitle.setTextColor(view.resources.getColor(colorResId))
            }
            if (sizeResId != 0) {
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimensionPixelSize(sizeResId).toFloat())
            }
            textTitle.text = title
            // The content line starts hidden and is shown only for non-empty text, so flag 16 or
            // empty content leaves just the title.
            textContent.setGone()
            if (!TextUtils.isEmpty(toastContent)) {
                textContent.showView()
                textContent.text = toastContent
            }
            result.view = v
            result.duration = Toast.LENGTH_SHORT
            return result
        }
    }


    fun showNoblePopup(nobleData: PopNobleBean?) {
        // The passed data wins, then the bean's popup data; with neither, no dialog is shown and
        // no stat event is sent.
        val popBean = nobleData ?: curNobleBean?.noble_pop_data ?: return

        val context = context
        if (context != null) {
            popBean.formForStat = "mePagePopup"
            val getNobleDialog = GetNobleDialog(context, popBean)
            getNobleDialog.show()
        }

        // Sent with fixed values whenever popup data exists, even if no dialog could be shown.
        val params = hashMapOf<String, Any>(
            "torririx_operateResult_var" to "nobilityLimitPopup",
            "torririx_allCoin_int" to 0
        )
        SalamStatManager.getInstance().statEvent("torririx_clickGetNobilityCoin", params)
    }


}
