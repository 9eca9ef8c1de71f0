/*
 * Shows one of three states inside a single inflated layout: a progress indicator, a message panel
 * with an optional image and refresh button, or nothing. showProgress and showErrorView switch the
 * child views and then make the layout visible, while hide only turns off the whole layout. The
 * empty state is a message panel with the empty icon and no refresh button. Tapping refresh calls
 * onLoadingClickListener.
 */
package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import club.dratenia.mgvoice.R

import app.common.resource.ResourceHelper

class LoadingLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attributeSet, defStyleAttr
) {
    /**
     * init sets these resource ids, and showErrorView uses emptyIcon in place of an id of 0.
     */
    var emptyIcon = 0
    var errorIcon = 0

    fun interface OnLoadingClickListener {
        fun onClick()
    }

    var mErrorView: View? = null
    var mImageView: ImageView? = null
    var mTitleView: TextView? = null
    var mProgressView: View? = null
    var mRefreshView: View? = null
    /**
     * Mirrors whether the last showErrorView call showed the refresh button; showProgress leaves
     * it unchanged.
     */
    var refreshable: Boolean = false

    /**
     * Must be assigned before the refresh button is tapped, since reading an unset lateinit
     * property throws.
     */
    lateinit var onLoadingClickListener: OnLoadingClickListener

    init {
        LayoutInflater.from(context).inflate(R.layout.loading_layout, this, true)
        mErrorView = findViewById(R.id.error)
        // The layout must contain image and text views under these ids, or these non-null casts
        // throw.
        mImageView = findViewById<View>(R.id.image) as ImageView
        mTitleView = findViewById<View>(R.id.text) as TextView
        mProgressView = findViewById(R.id.progress)
        mRefreshView = findViewById(R.id.refresh)
        mRefreshView?.setOnClickListener {
            onLoadingClickListener.onClick()
        }

        emptyIcon = R.drawable.ic_empty_view_common
        errorIcon = R.drawable.ic_empty_view_net_gardanex
    }

    fun showEmpty() = showEmpty(this)

    fun hide() {
        visibility = View.GONE
    }

    fun showProgress() {
        mErrorView?.visibility = View.GONE
        mProgressView?.visibility = View.VISIBLE
        visibility = View.VISIBLE
        mRefreshView?.visibility = View.GONE
    }

    fun showError(text: String?) {
        showErrorView(text, errorIcon, true)
    }

    fun showErrorView(
        text: CharSequence?, imgId: Int, isShowRefresh: Boolean,
    ) {
        mProgressView?.visibility = View.GONE
        mErrorView?.visibility = View.VISIBLE
        // A negative id hides the image, 0 uses emptyIcon, and any other value is set directly;
        // showError passes errorIcon.
        if (imgId < 0) {
            mImageView?.visibility = View.GONE
        } else {
            mImageView?.visibility = View.VISIBLE
            mImageView?.setImageResource(if (imgId == 0) emptyIcon else imgId)
        }
        mTitleView?.text = text
        mRefreshView?.visibility = if (isShowRefresh) View.VISIBLE else View.GONE
        refreshable = isShowRefresh
        visibility = View.VISIBLE
    }

    companion object {
        fun showEmpty(loadingLayout: LoadingLayout) {
            loadingLayout.showErrorView(
                ResourceHelper.getString2(R.string.common_empty_desc),
                loadingLayout.emptyIcon,
                false
            )
        }
    }
}
