package club.dratenia.mgvoice.core.widget.gridpaging

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The gift pages: two rows scrolled sideways, a page being as wide as the list (the adapter makes
 * each item a quarter of it), paged by GridSnapHelper.
 */
class PagingGridLayoutManager(context: Context) : GridLayoutManager(context, 2, HORIZONTAL, false)
