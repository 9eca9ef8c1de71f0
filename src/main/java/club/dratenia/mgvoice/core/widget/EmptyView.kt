/*
 * A placeholder view for page states: a loading spinner, empty data, retry, network error, or
 * hidden. Each public show method maps to one Status, and setStatus sets the visibility of the
 * image, title, button and spinner for that state. The empty and network-error states read
 * imageRes, titleText, the guide listener and the guide description when setStatus runs, so the
 * setters must be called before the show method. The retry state uses a fixed image and text and
 * sends button clicks to retryListener, which is read at click time.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.tab.CountryRoomFragment

class EmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), EmptyStateView {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    // view element
    val imageView: ImageView?

    val titleView: TextView?

    private val retryButton: Button?

    private val progressBar: ProgressBar?

    var retryListener: RetryClickListener? = null

    @JvmField var emptyGuideDesc: String? = null

    var emptyGuideListener: GuideClickListener? = null

    /**
     * Used only by the empty and network-error states. The retry state always shows its own fixed
     * image.
     */
    var imageRes = R.drawable.ic_empty_view_net_gardanex

    var titleText = ResourceHelper.getString2(R.string.notice_network_unavailable)

    init {
        inflate(context, R.layout.empty_view, this)
        imageView = findViewById(R.id.empty_view_image)
        titleView = findViewById(R.id.empty_view_title)
        retryButton = findViewById(R.id.empty_view_retry)
        progressBar = findViewById(R.id.empty_view_progress)
        // The view starts hidden until a state method is called.
        setStatus(Status.HIDE)
    }

    private fun setStatus(status: Status) {
        val progress = progressBar
        val text = titleView
        val image = imageView
        val button = retryButton
        when (status) {
            Status.LOADING -> {
                visibility = View.VISIBLE
                image?.visibility = View.GONE
                text?.visibility = View.GONE
                button?.visibility = View.GONE
                progress?.visibility = View.VISIBLE
            }
            Status.EMPTY_DATA -> {
                visibility = View.VISIBLE
                image?.visibility = View.VISIBLE
                text?.visibility = View.VISIBLE
                button?.visibility = View.GONE
                progress?.visibility = View.GONE
                // The guide button appears only when both the listener and the description are
                // non-null. It keeps whatever background the retry state may have set earlier.
                val listener = emptyGuideListener
                if (null != listener) {
                    val desc = emptyGuideDesc
                    if (null != desc) {
                        button?.visibility = View.VISIBLE
                        button?.text = desc
                        button?.setOnClickListener(GuideButtonClickListener(listener))
                    }
                }
                text?.text = titleText
                image?.setImageResource(imageRes)
            }
            Status.RETRYABLE -> {
                visibility = View.VISIBLE
                image?.visibility = View.VISIBLE
                text?.visibility = View.VISIBLE
                button?.visibility = View.VISIBLE
                button?.setBackgroundResource(R.drawable.bg_common_button)
                button?.text = ResourceHelper.getString2(R.string.retry)
                // The listener reads retryListener when clicked, so a listener set after showRetry
                // still receives the click.
                button?.setOnClickListener(EmptyViewClickListener())
                progress?.visibility = View.GONE
                // This text and image are fixed, so setImageRes and setTitleText have no effect in
                // the retry state.
                image?.setImageResource(R.drawable.ic_empty_view_net_gardanex)
                text?.text = ResourceHelper.getString2(R.string.notice_network_unavailable)
            }
            Status.NETWORK_ERROR -> {
                visibility = View.VISIBLE
                image?.visibility = View.VISIBLE
                text?.visibility = View.VISIBLE
                button?.visibility = View.GONE
                progress?.visibility = View.GONE
                text?.text = titleText
                image?.setImageResource(imageRes)
            }
            Status.HIDE -> {
                // Only the root is hidden. The children keep their last visibility until the next
                // state sets them again.
                visibility = GONE
            }
        }
    }

    override fun showLoading() {
        setStatus(Status.LOADING)
    }

    override fun empty() {
        setStatus(Status.EMPTY_DATA)
    }

    /** The empty state with the guide button hidden, even when a guide is set. */
    fun showEmptyWithoutGuide() {
        setStatus(Status.EMPTY_DATA)
        retryButton?.visibility = View.GONE
    }

    override fun hide() {
        setStatus(Status.HIDE)
    }

    override fun showRetry() {
        setStatus(Status.RETRYABLE)
    }

    fun showNetworkError() {
        setStatus(Status.NETWORK_ERROR)
    }

    /**
     * Returns this so calls can be chained. It stores the same field as setOnRetryClickListener.
     */
    override fun setRetryListener(listener: RetryClickListener?): EmptyView {
        retryListener = listener
        return this
    }

    fun getOnRetryClickListener(): RetryClickListener? {
        return retryListener
    }

    fun setOnRetryClickListener(listener: RetryClickListener?) {
        retryListener = listener
    }

    fun setOnEmptyGuideClickListener(listener: GuideClickListener?) {
        emptyGuideListener = listener
    }

    fun getOnEmptyGuideClickListener(): GuideClickListener? {
        return emptyGuideListener
    }

    fun setEmptyGuideDesc(desc: String?) {
        emptyGuideDesc = desc
    }

    fun getEmptyGuideDesc(): String? {
        return emptyGuideDesc
    }

    override fun setGuideClickListener(listener: GuideClickListener?): EmptyView {
        emptyGuideListener = listener
        return this
    }

    override fun setImageRes(res: Int): EmptyView {
        imageRes = res
        return this
    }

    override fun setTitleText(string: String): EmptyView {
        titleText = string
        return this
    }

    override fun setForm(form: String) {

    }

    fun adjustImageBias() {
        // Needs a non-null image view with ConstraintLayout params, otherwise the cast throws. A
        // bias of 0.2 places the image nearer its start constraint.
        val params = imageView?.layoutParams as LayoutParams
        params.horizontalBias = .2F
        imageView?.layoutParams = params
    }

    enum class Status {
        LOADING,
        EMPTY_DATA,
        RETRYABLE,
        HIDE,
        NETWORK_ERROR,
    }

    private inner class EmptyViewClickListener : OnClickListener {
        override fun onClick(v: View) {
            val listener = retryListener
            // The listener receives the EmptyView itself, not the button that was clicked.
            if (null != listener) listener.onRetryClicked(this@EmptyView)
        }
    }

    fun interface RetryClickListener {

        fun onRetryClicked(v: View?)

    }

    interface GuideClickListener {

        fun onGuideClicked(v: View?)

    }

    private inner class GuideButtonClickListener(private var listener: GuideClickListener) :
            OnClickListener {
        override fun onClick(v: View?) {
            // The guide listener receives the clicked button view.
            listener.onGuideClicked(v)
        }
    }

}
