/*
 * Adapts PtrClassicFrameLayout to PullRefreshView. A refresh listener is wrapped in a
 * RefreshAdapter registered among the frame's UI handlers. setRefreshing drives the frame's status
 * and flag fields directly rather than through a touch gesture.
 */
package club.dratenia.lib_ui.list_widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import club.dratenia.lib_ui.ptr.PtrClassicFrameLayout
import club.dratenia.lib_ui.ptr.PtrFrameLayout
import java.util.concurrent.CopyOnWriteArrayList
import app.ptr.indicator.PtrPositionInfo
import app.ptr.PtrUiHandler
import app.refresh.PullRefreshView

class WrapNestPtrRefreshLayout : PtrClassicFrameLayout, PullRefreshView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initHeader()
    }

    override fun setOutOnRefreshListener(onRefreshListener: SwipeRefreshLayout.OnRefreshListener?) {
        // The listener is called from onUIRefreshComplete, which the frame sends when a released
        // pull starts a refresh (the header starts spinning on it too). A new listener replaces
        // the last one.
        val uiHandler: PtrUiHandler = RefreshAdapter(onRefreshListener)
        val handlers: CopyOnWriteArrayList<PtrUiHandler> = mUiHandlerHolder.handlers
        // Drops every earlier RefreshAdapter so only one listener stays registered.
        handlers.removeAll(handlers.filter { it is RefreshAdapter })
        if (!handlers.contains(uiHandler)) {
            handlers.add(uiHandler)
        }
    }

    override fun setRefreshEnable(isEnable: Boolean) {
        isEnabled = isEnable
    }

    override fun setRefreshing(refreshing: Boolean) {
        val target = mContent
        if (refreshing) {
            // Starting a refresh only proceeds from status 1; otherwise the call does nothing.
            if (mStatus != 1) {
                return
            }
            // Sets the low bit of mFlag, then moves status to 2, scrolls the header to the refresh
            // offset over mDurationToClose, and sets status 3.
            mFlag = (mFlag or 1)
            updateStatus(2)
            mScrollChecker.tryToScrollTo(mPtrIndicator.offsetToRefresh, mDurationToClose)
            updateStatus(3)
        } else {
            // Stopping sets status 4 before performRefreshComplete runs.
            mStatus = 4
            performRefreshComplete()
        }
    }

    /**
     * Its only non-empty callback is onUIRefreshComplete; a null listener makes that a no-op too.
     */
    class RefreshAdapter(val listener: SwipeRefreshLayout.OnRefreshListener?) : PtrUiHandler {
        override fun onUIReset(frame: PtrFrameLayout) {
        }

        override fun onUIRefreshPrepare(frame: PtrFrameLayout) {
        }

        override fun onUIPositionChanged(
            frame: PtrFrameLayout?,
            status: Int,
            ptrIndicator: PtrPositionInfo?
        ) {
        }

        override fun onUIRefreshBegin(frame: PtrFrameLayout) {
        }

        override fun onUIRefreshComplete(frame: PtrFrameLayout) {
            listener?.onRefresh()
        }
    }
}
