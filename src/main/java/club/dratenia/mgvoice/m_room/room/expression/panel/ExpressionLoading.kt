/*
 * Provides the sticker box's loading and load-failure states, a spinner and an error group with a
 * retry button, inflated into this layout. The owner switches between them through loadingView and
 * errorView. A tap on the retry button flips the view back to the spinner itself and then calls
 * retryListener. The view is also a CoroutineScope backed by a MainScope, so its coroutines run on
 * the main thread, and cancelScope is called once it leaves the window.
 */
package club.dratenia.mgvoice.m_room.room.expression.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import app.common.context.AppContextHolder

import app.chat.view.cancelScope

import club.dratenia.mgvoice.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import qsbk.app.chat.common.support.constraint.ConstraintLayoutWrapper
import qsbk.app.chat.common.support.constraint.GroupWrapper

import kotlin.coroutines.CoroutineContext

/**
 * 表情盒子
 * 加载中和加载失败的样式
 */
class ExpressionLoading(context: Context, attrs: AttributeSet?) : ConstraintLayoutWrapper(context, attrs, 0),
    View.OnClickListener, CoroutineScope {

    private val scope = MainScope()

    //进度条
    private val progressBar: ProgressBar
    //加载失败
    private val errorGroup: GroupWrapper

    /**
     * May be null; tapping retry then still shows the spinner, but no listener is told.
     */
    var retryListener: RetryListener? = null

    /** The spinner and the error group, which the sticker sheet switches between. */
    val loadingView: View get() = progressBar
    val errorView: View get() = errorGroup

    /** Told when the user taps retry on the load-error state (ExpressionBox forwards it to the panel). */
    interface RetryListener {
        fun onRetry()
    }

    /**
     * The layout is inflated with attachToRoot set to true, so its children become children of
     * this view; the lookups below depend on that having happened first.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_expression_box_loading_layout, this, true)

        progressBar = findViewById(R.id.pb_expression_box_loading)

        val errorBtn = findViewById<TextView>(R.id.tv_expression_box_network_error_btn)
        errorGroup = findViewById(R.id.group_expression_box_error)

        errorBtn.setOnClickListener(this)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Makes the whole view visible if it was hidden, then shows the spinner and hides the error
     * group before notifying the listener, so the retry already looks in progress while the reload
     * runs.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            //重新显示加载动画并通知重试
            R.id.tv_expression_box_network_error_btn -> {
                if (this.visibility != View.VISIBLE) {
                    this.visibility = View.VISIBLE
                }
                progressBar.visibility = View.VISIBLE
                errorGroup.visibility = View.GONE
                AppContextHolder.application.run {
                    retryListener?.onRetry()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelScope()
    }
}
