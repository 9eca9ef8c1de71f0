/*
 * Drives a grid RecyclerView of gifts that is paged by columns times rows, and works out which
 * page is showing once a scroll settles. The nested listener divides the first fully visible
 * position by the page size. If the page has changed, it moves the gift box's circle indicator,
 * mirrored for right-to-left layouts. It then updates the box's page index and reports the page
 * view. currentPage remembers the last page handled, so repeated idle events on the same page do
 * nothing.
 */
package club.dratenia.mgvoice.core.widget.gridpaging

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import app.quadelio.GiftStatReporter
import club.dratenia.mgvoice.ovo.gift.panel.box.OvoGiftBox

/**
 * 礼物分页列表
 */
class PagingRecyclerView(context: Context, attributeSet: AttributeSet?) :
    RecyclerView(context, attributeSet, 0) {
    /**
     * 礼物
     */
    var giftBox: OvoGiftBox? = null

    /**
     * 列数
     */
    var columns = 1

    /**
     * 行数
     */
    var rows = 1
    val pageScrollListener: OnScrollListener
    /**
     * Starts at -1, so the first settled page always counts as a change; only the scroll listener
     * writes it.
     */
    var currentPage = -1
        private set

    private class ScrollStateListener(
        /**
         * 指向 RecyclerView
         */
        val pagingView: PagingRecyclerView
    ) : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only settled scrolls are handled, so positions passed mid-swipe never change the
            // page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager == null) {
                    return
                }
                var pageIndex = -1
                if (layoutManager is GridLayoutManager) {
                    val firstCompletelyVisibleItemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    // With no fully visible item the page stays as it was.
                    if (firstCompletelyVisibleItemPosition == -1) {
                        return
                    }
                    // Columns and rows must both be nonzero; with 4 columns and 2 rows, position 8
                    // gives 8 / 8 = page 1.
                    pageIndex =
                        firstCompletelyVisibleItemPosition / (pagingView.columns * pagingView.rows)
                }
                // Any layout manager other than GridLayoutManager leaves pageIndex at -1 and the
                // event is ignored.
                if (pageIndex == -1) {
                    return
                }
                if (pagingView.currentPage != pageIndex) {
                    val currentBox = pagingView.giftBox
                    if (currentBox != null) {
                        val itemCount = layoutManager.getItemCount()
                        val pageColumns = pagingView.columns
                        val pageRows = pagingView.rows
                        var totalPageCount = 0
                        // This rounds the page count up, so 10 items at 8 per page gives 1 full
                        // page plus a remainder of 2, making 2 pages.
                        if (itemCount > 0) {
                            totalPageCount = itemCount / (pageColumns * pageRows)
                            if (itemCount % (pageColumns * pageRows) != 0) {
                                totalPageCount++
                            }
                        }
                        val binding = currentBox.binding
                        if (binding != null) {
                            val cycleCircleIndicator = binding.cycleCircleIndicator
                            if (cycleCircleIndicator != null && cycleCircleIndicator.isVisible) {
                                // In right-to-left layouts the indicator counts from the other
                                // end, so with 3 pages, page 0 lights dot 2.
                                if (currentBox.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                    cycleCircleIndicator.setCurrentIndex(totalPageCount - 1 - pageIndex)
                                } else {
                                    cycleCircleIndicator.setCurrentIndex(pageIndex)
                                }
                            }
                        }
                        // Reports only when the box's own index differs, so a page already
                        // recorded on the box is not reported again.
                        if (currentBox.curPageIndex != pageIndex) {
                            currentBox.run {
                                curPageIndex = pageIndex
                                GiftStatReporter.reportGiftPageShow(
                                    curPageIndex,
                                    giftCategory,
                                    giftAdapter?.gifts
                                )
                            }
                        }
                    }
                    // Updated even when there is no gift box, so the next idle event on the same
                    // page is skipped.
                    pagingView.currentPage = pageIndex
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }
    }

    init {
        // Tells the RecyclerView that adapter content changes do not change its own size.
        setHasFixedSize(true)
        pageScrollListener = ScrollStateListener(this)
    }
}
