/*
 * An overlay with three states: a loading spinner, an error group with a retry button, and an
 * empty group. Each show method makes this view visible, shows its own part and hides the other
 * two, so the last call decides what is shown. Tapping the error button calls onRetry on the
 * current listener, if one is set. The view also acts as a coroutine scope delegated to MainScope,
 * and cancelScope is called on it once it is detached from the window.
 */
package club.dratenia.mgvoice.gift.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.core.databinding.GiftBoxLoadingLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import app.chat.view.cancelScope
import app.chat.view.setGone
import app.chat.view.showView

class GiftLoading @JvmOverloads constructor(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr, 0), CoroutineScope by MainScope() {

    companion object {
        private const val DEFAULT_STATE = 0
    }

    private val binding =
        GiftBoxLoadingLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The listener is read at click time, so it may be set or replaced after init. A null listener
     * makes the retry tap do nothing.
     */
    var listener: RetryListener? = null

    init {
        binding?.tvGiftBoxNetworkErrorBtn?.setOnClickListener { listener?.onRetry() }
    }

    fun showLoading() {
        this.showView()
        binding?.pbGiftBoxLoading?.run {
            showView()
        }
        binding?.groupGiftBoxError?.run {
            setGone()
        }
        binding?.groupGiftBoxEmpty?.run {
            setGone()
        }
    }

    fun showError() {
        this.showView()
        binding?.groupGiftBoxError?.run {
            showView()
        }
        binding?.groupGiftBoxEmpty?.run {
            setGone()
        }
        binding?.pbGiftBoxLoading?.run {
            setGone()
        }

    }

    fun showEmpty() {
        this.showView()
        binding?.groupGiftBoxEmpty?.run {
            showView()
        }
        binding?.groupGiftBoxError?.run {
            setGone()
        }
        binding?.pbGiftBoxLoading?.run {
            setGone()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.cancelScope()
    }

    interface RetryListener {
        fun onRetry()
    }
}
