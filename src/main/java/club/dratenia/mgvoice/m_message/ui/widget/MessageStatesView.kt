/*
 * Overlays a message's send state, either a loading spinner or a failure icon, inflated from one
 * layout. The show methods hide both states first, so at most one is visible.
 */
package club.dratenia.mgvoice.m_message.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import club.dratenia.mgvoice.R

class MessageStatesView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

    private val loadingView: ProgressBar
    /**
     * Exposed as a plain field so Java callers can reach the failure icon directly.
     */
    @JvmField
    val failIcon: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.message_states_layout, this, true)
        loadingView = findViewById(R.id.loading_view)
        failIcon = findViewById(R.id.chat_content_send_fail)
    }

    // 隐藏状态区域
    fun hideStates() {
        failIcon?.visibility = View.GONE
        loadingView?.visibility = View.GONE
    }

    // 展示等待loading
    fun showLoading() {
        // Hides the failure icon first, so the spinner never shows alongside it.
        hideStates()
        loadingView?.visibility = View.VISIBLE
    }

    // 绑定失败重试点击事件
    fun setReSendClickListener(listener: View.OnClickListener?) {
        // A null listener leaves any earlier listener on the icon in place.
        listener?.also { sendListener ->
            failIcon?.setOnClickListener(sendListener)
        }
    }

}
