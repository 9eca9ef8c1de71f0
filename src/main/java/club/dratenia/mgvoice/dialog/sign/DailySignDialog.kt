/*
 * Shows the daily sign-in popup and fills one of two sign views held in the same layout, choosing
 * between them by comparing AppContentHolder.anotherExperimentSignPopupType with
 * SignPopupType.PopBean.type. getViewBinding inflates the layout and stores the binding. initViews
 * then hides both views, gives them one shared dismiss callback, shows the chosen view and fills
 * it from the lazily read sign config. getWidthLayout repeats the same comparison, so the dialog
 * width follows whichever view is visible. An event on "tag_daily_signed" carrying true closes the
 * dialog, and dismiss reports the close to DialogController.
 */
package club.dratenia.mgvoice.dialog.sign

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.sign2.DismissSignAction
import app.sign2.OriginSignClickListener
import app.sign2.ShowSignDialogAction
import app.sign2.SignConfigArgsProvider
import app.sign2.SignRewardClickListener
import app.sign2.SignTaskClickListener
import app.sign2.SignViewClickListener
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.SignPopupType
import databinding.DailySignBinding
import app.common.resource.DialogController
import app.common.resource.DismissActionProvider
import app.image.dp
import eventbus.EventBus
import account.api.NetworkHelper
import app.binding2.ImagePipelineInitializer
import androidx.viewbinding.ViewBindings
import app.chat.view.setGone
import app.chat.view.showView

class DailySignDialog : BaseDialogFragment(), DismissActionProvider {

    /**
     * Set only by getViewBinding and cleared in onDestroyView; while it is null, initViews touches
     * no views and getWidthLayout returns 0.
     */
    private var binding : DailySignBinding? = null

    /**
     * Kotlin lazy delegate built from SignConfigArgsProvider, so the config is produced on its
     * first read inside initViews and that same value serves every later read.
     */
    private val signConfigState = lazy(SignConfigArgsProvider(this))

    override fun initViews(view: View?) {
        // Both views start hidden, so only the one picked below becomes visible.
        binding?.newSignView?.setGone()
        binding?.originSignView?.setGone()
        val dismissCallback = DismissSignAction(this)
        binding?.newSignView?.dismissCallback = dismissCallback
        binding?.originSignView?.dismissCallback = dismissCallback
        // A value equal to PopBean selects the origin layout with the day grid; any other value
        // selects the new reward layout.
        if (SignPopupType.PopBean.type == AppContentHolder.anotherExperimentSignPopupType){
            binding?.originSignView?.showView()
            binding?.originSignView?.let { signView ->
                val signConfig by signConfigState

                val signViewBinding = signView.binding
                signViewBinding?.fetchSignView?.setOnClickListener(OriginSignClickListener(signView))

                // Without a config there is nothing to show, so the view's dismiss callback runs
                // instead, and no day cell or task button is filled or wired.
                if (signConfig == null) {
                    signView.dismissCallback?.invoke()
                } else {
                    signViewBinding?.let {
                        ImagePipelineInitializer.createViewRequest(R.drawable.ic_sign_title, it.signTitle)
                            .apply { failureScaleType = ImageView.ScaleType.CENTER_CROP }
                            .apply { setSize(315.dp, 70.dp) }
                            .load()
                    }
                    // withIndex gives dayIndex as the position in getSignKey() and i as the key
                    // itself; the key, not the position, indexes signBonus and isSigned and is the
                    // number shown in the day text.
                    for ((dayIndex, i) in signConfig!!.getSignKey().withIndex()) {
                        // Each day cell is found by a tag built from "sign_day%s" and the
                        // position, so the layout's cells must carry matching tags.
                        val signDayView : DailySignItemView? =
                            view?.findViewWithTag(NetworkHelper.format("sign_day%s", dayIndex))
                        // A key with no bonus entry skips its cell without showing it.
                        val signBeanNum = signConfig!!.signBonus?.get(i) ?: continue
                        val isSign: Boolean = signConfig!!.isSigned(i)
                        val isLast = dayIndex == 6
                        val signDayItemView = signDayView?.showView() ?: continue
                        val signDayViewBinding = signDayItemView.binding
                        signDayViewBinding?.tvSignBean?.text = signBeanNum.toString()
                        // Signed days show the yes icon with ic_sign_completed; unsigned days show
                        // the no icon with ic_bean_more for keys of 7 or more and ic_bean_big
                        // otherwise. The header below is enabled only for signed days.
                        if (isSign) {
                            signDayViewBinding?.ivSignStatusNo?.setGone()
                            signDayViewBinding?.ivSignStatusYes?.showView()
                                ?.setImageResource(if (isSign) R.drawable.ic_sign_completed else if (i >= 7) R.drawable.ic_bean_more else R.drawable.ic_bean_big)
                        } else {
                            signDayViewBinding?.ivSignStatusYes?.setGone()
                            signDayViewBinding?.ivSignStatusNo?.showView()
                                ?.setImageResource(if (isSign) R.drawable.ic_sign_completed else if (i >= 7) R.drawable.ic_bean_more else R.drawable.ic_bean_big)
                        }
                        signDayViewBinding?.clHeader?.isEnabled = isSign
                        signDayViewBinding?.tvSignDesc?.text =
                            with(signDayItemView.context) {
                                // Example: key 1 gives one_day; key 7 at position 6, the last
                                // position, gives last_days with 7; key 3 at position 2 gives
                                // more_days with 3.
                                when {
                                    i == 1 -> NetworkHelper.format(getString(R.string.one_day), i)
                                    i > 1 && isLast -> NetworkHelper.format(
                                        getString(R.string.last_days),
                                        i
                                    )
                                    else -> NetworkHelper.format(getString(R.string.more_days), i)
                                }
                            }

                    }
                    signViewBinding?.tasksCommit?.setOnClickListener(SignTaskClickListener(signConfig!!, signView))
                }
            }
        }else {
            binding?.newSignView?.showView()
            binding?.newSignView?.let { signView ->
                val signConfig by signConfigState

                val newSignBinding = signView.binding
                if (signConfig == null) {
                    signView.dismissCallback?.invoke()
                } else {
                    newSignBinding?.let { ImagePipelineInitializer.createViewRequest(R.drawable.ic_new_dialog_bg, it.newSignBgId).load() }
                    newSignBinding?.let { ImagePipelineInitializer.createViewRequest(R.drawable.ic_new_sign_bg_circle, it.newSignBgCircleId).load() }
                    newSignBinding?.newSignBgTitleId?.setBackgroundResource(R.drawable.ic_new_sign_bg_title)
                    // 关闭按钮
                    newSignBinding?.newSignClose?.setOnClickListener(SignViewClickListener(signView))
                    // 奖励礼物展示
                    newSignBinding?.let {
                        // Gift image, name and title all come from the view's defaultType, which
                        // NewSignView copies from the same experiment value when it is
                        // constructed.
                        ImagePipelineInitializer.createViewRequest(signView.getRewardGiftImgWithNewExperiment(), it.newSignGiftImg)
                            .apply { fadeEnabled = false }
                            .load()
                    }
                    // 奖励礼物名称
                    newSignBinding?.newSignGiftName?.text = signView.getRewardGiftNameWithNewExperiment()
                    newSignBinding?.newSignTitle?.text = signView.getRewardTitleWithNewExperiment()
                    // 领取按钮
                    newSignBinding?.newSignBtnId?.setOnClickListener(SignRewardClickListener(signConfig!!, signView))
                }
            }
        }
        // Bound to viewLifecycleOwner, so the observer lasts only as long as this view; the
        // payload is cast to Boolean, and only true closes the dialog.
        EventBus.instance.observe<Any>(viewLifecycleOwner, "tag_daily_signed") {
            if (it as Boolean) {
                dismiss()
            }
        }
    }

    override fun priority(): Int {
        return 3
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Inflates R.layout.dialog_daily_sign_new and keeps the binding in the field. A missing
     * new_sign_view or origin_sign_view throws NullPointerException naming the resource, so both
     * views must exist whichever one is shown.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(
            R.layout.dialog_daily_sign_new,
            container,
            false
        )
        val newSignView = ViewBindings.findChildViewById(root, R.id.new_sign_view) as NewSignView?
        if (newSignView == null) {
            val missingId = root.resources.getResourceName(R.id.new_sign_view)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            val originSignView = ViewBindings.findChildViewById(root, R.id.origin_sign_view) as OririginSignView?
            if (originSignView == null) {
                val missingId = root.resources.getResourceName(R.id.origin_sign_view)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            } else {
                return DailySignBinding(root as ConstraintLayout, newSignView, originSignView).also {
                    this.binding = it
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_daily_sign_new
    }

    /**
     * Dropping the binding keeps the fragment from holding views after its view is destroyed;
     * later reads see null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun isCanOutCancelable(): Boolean {
        return false
    }

    /**
     * Same experiment comparison as initViews: the new view's widthLayout or the origin view's
     * width, and 0 when the binding or that view is absent.
     */
    override fun getWidthLayout(): Int {
        return if (SignPopupType.PopBean.type != AppContentHolder.anotherExperimentSignPopupType) {
            binding?.newSignView?.widthLayout ?: 0
        } else {
            binding?.originSignView?.getWidthLayout() ?: 0
        }
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun createDismissAction(fragmentManager: FragmentActivity): () -> Unit {
        return ShowSignDialogAction(this, fragmentManager)
    }


    /**
     * super.dismiss() runs first, then DialogController.onDialogDismissed() is told the dialog
     * closed. Closing through the "tag_daily_signed" event also passes through here.
     */
    override fun dismiss() {
        super.dismiss()
        DialogController.onDialogDismissed()
    }
}
