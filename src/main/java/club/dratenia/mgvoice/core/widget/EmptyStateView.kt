package club.dratenia.mgvoice.core.widget

/**
 * The empty state of a list: loading, empty, retry or hidden. The page fragments set it as their
 * adapter's empty view when it is also a View.
 */
interface EmptyStateView {

    fun showLoading()

    fun empty()

    fun hide()

    fun showRetry()

    fun setRetryListener(listener: EmptyView.RetryClickListener?): EmptyStateView

    fun setGuideClickListener(listener: EmptyView.GuideClickListener?): EmptyStateView

    fun setImageRes(res: Int): EmptyStateView

    fun setTitleText(string: String): EmptyStateView

    fun setForm(form: String)
}
