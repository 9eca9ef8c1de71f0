/*
 * Hosts the main super wheel screen as a full-width dialog anchored at the bottom, with no dimming
 * behind it. initViews finds the wheel, animal, coin and icon views and attaches click handlers
 * and callbacks. It then subscribes observers, bound to the view lifecycle, to this dialog's own
 * view model and to the activity-scoped one. Each update is forwarded to a helper class that
 * receives this fragment and works on its lateinit views, which is why the view lookups come
 * before the observe calls.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio

import android.animation.Animator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import app.about.handlers.MultiClickListener
import app.chat.helper.NoOpClickListener
import app.income.ResultHandler
import kotlinx.coroutines.launch
import app.medal.ActionClickListener
import app.room.message.MessageClickListener
import app.brivovio.fetchBalance
import app.brivovio.LiveDataObserverWrapper
import app.brivovio.SuperWheelBetCoinObserver
import app.brivovio.SuperWheelBetLauncher
import app.brivovio.SuperWheelBetUpdater
import app.brivovio.SuperWheelBoardUpdater
import app.brivovio.SuperWheelButtonClickListener
import app.brivovio.SuperWheelCoinDisplayer
import app.brivovio.SuperWheelCoinTextUpdater
import app.brivovio.SuperWheelDialogViewModel
import app.brivovio.SuperWheelDurationObserver
import app.brivovio.SuperWheelResultObserver
import app.brivovio.SuperWheelRewardObserver
import app.brivovio.SuperWheelRoomIdProvider
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import app.brivovio.SuperWheelViewModel
import app.brivovio.SuperWheelWaitingStateObserver
import app.brivovio.findImageView

class SuperWheelDialogFragment : BaseDialogFragment() {

    /**
     * These are assigned only when initViews receives a non-null view. Reading one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var wheel: SuperWheelView
    internal lateinit var animalContainer: SuperWheelAnimalViewGroup
    lateinit var coinTv: TextView
    internal lateinit var coinContainer: SuperWheelCoinViewGroup
    lateinit var moreIcon: BaseImageView
    lateinit var historyIcon: BaseImageView
    lateinit var helpIcon: BaseImageView
    lateinit var waitingView: View

    /**
     * Computed on first read by the provider and cast to String; a non-String result throws here.
     */
    val lazyWheelState = lazy { SuperWheelRoomIdProvider(this).invoke() as String }
    /**
     * Reads the room_owner User parcelable from the fragment arguments, giving null if there are
     * no arguments or no such entry. NONE mode skips synchronization, so it must only be read from
     * one thread.
     */
    val lazyState = lazy(LazyThreadSafetyMode.NONE) { arguments?.getParcelable<User>("room_owner") }

    /**
     * Scoped to the hosting activity, so other fragments of that activity that request the same
     * type share it. viewModel below belongs to this dialog alone.
     */
    private val sharedViewModel: SuperWheelViewModel by activityViewModels()
    val viewModel: SuperWheelDialogViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.room_super_wheel_dialog
    }

    override fun initWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun initViews(view: View?) {
        if (view != null) {
            wheel = view.findViewById(R.id.swd_wheel)
            animalContainer = view.findViewById(R.id.swd_fl_anim)
            // Taps on animal slots go to a launcher that holds this fragment.
            animalContainer.animalClicked = SuperWheelBetLauncher(this)
            findImageView(view, R.id.swd_iv_coin, R.drawable.super_wheel_ic_coin)
            coinTv = view.findViewById(R.id.swd_coin)
            coinTv.setOnClickListener(MessageClickListener(this, 3))
            coinContainer = view.findViewById(R.id.swd_ll_coin)
            coinContainer.callback = SuperWheelBetCoinObserver(this)
            // !! turns a null result into an immediate NullPointerException instead of a later
            // lateinit failure.
            moreIcon = findImageView(view, R.id.swd_more, R.drawable.super_wheel_ic_more)!!
            moreIcon.setOnClickListener(SuperWheelButtonClickListener(this))
            historyIcon = findImageView(view, R.id.swd_history, R.drawable.super_wheel_ic_history)!!
            historyIcon.setOnClickListener(ActionClickListener(this, 1))
            helpIcon = findImageView(view, R.id.swd_help, R.drawable.super_wheel_ic_help)!!
            helpIcon.setOnClickListener(MultiClickListener(this, 2))
            waitingView = view.findViewById(R.id.swd_waiting)
            // Swallows clicks while waiting so they do not reach the views below
            waitingView.setOnClickListener(NoOpClickListener())
        }
        viewModel.run {
            // Observers use viewLifecycleOwner, so they stop when the dialog's view is destroyed
            // and do not pile up if the view is created again.
            betRecord.observe(
                viewLifecycleOwner,
                LiveDataObserverWrapper(
                    SuperWheelBetUpdater(this@SuperWheelDialogFragment)
                )
            )
        }
        sharedViewModel.run {
            // The balance request runs in the shared view model's scope. It keeps running if this
            // dialog is dismissed and is cancelled only when that view model is cleared.
            viewModelScope.launch {
                fetchBalance(this@run)
            }
            // coin is observed on the shared model and balance on the dialog's own model, each
            // through its own handler.
            coin.observe(
                viewLifecycleOwner,
                LiveDataObserverWrapper(
                    SuperWheelCoinTextUpdater(this@SuperWheelDialogFragment)
                )
            )
        }
        viewModel.run {
            balance.observe(
                viewLifecycleOwner,
                LiveDataObserverWrapper(
                    SuperWheelCoinDisplayer(this@SuperWheelDialogFragment)
                )
            )
            gameInfo.observe(
                viewLifecycleOwner,
                LiveDataObserverWrapper(
                    SuperWheelBoardUpdater(this@SuperWheelDialogFragment)
                )
            )
            stage.observe(
                viewLifecycleOwner,
                LiveDataObserverWrapper(
                    SuperWheelWaitingStateObserver(this@SuperWheelDialogFragment)
                )
            )
            countdown.observe(
                viewLifecycleOwner,
                LiveDataObserverWrapper(
                    SuperWheelDurationObserver(this@SuperWheelDialogFragment)
                )
            )
            result.observe(
                viewLifecycleOwner,
                LiveDataObserverWrapper(
                    SuperWheelResultObserver(this@SuperWheelDialogFragment)
                )
            )
            reward.observe(
                viewLifecycleOwner,
                LiveDataObserverWrapper(
                    SuperWheelRewardObserver(this@SuperWheelDialogFragment)
                )
            )
            error.observe(
                viewLifecycleOwner,
                LiveDataObserverWrapper(
                    ResultHandler(this@SuperWheelDialogFragment, 1)
                )
            )
        }
    }

    /**
     * Sets the view to GONE when an animation ends, but only if hide is true. A cancelled animator
     * also reaches onAnimationEnd after onAnimationCancel, so cancelling still hides the view.
     * With hide false the listener does nothing.
     */
    class HideOnAnimationEndListener(
        val view: View,
        val hide: Boolean,
    ) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            if (hide) {
                view.visibility = View.GONE
            }
        }

        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }
}
