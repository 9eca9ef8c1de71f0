/*
 * Gives a BaseQuickAdapter a fresh QuickLoadMoreView as its load-more view, either through an
 * extension call or through the static install(adapter) method.
 */
package app.image

import app.ui.loadmore.QuickLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter

@Suppress("unused")
object LoadMoreViewInstaller {
    @JvmStatic
    fun BaseQuickAdapter<*, *>.installLoadMoreView() {
        setLoadMoreView(QuickLoadMoreView())
    }

    /** The same, called as LoadMoreViewInstaller.installLoadMoreView(adapter). */
    @JvmStatic
    @JvmName("install")
    fun installLoadMoreView(adapter: BaseQuickAdapter<*, *>) = adapter.installLoadMoreView()

}
