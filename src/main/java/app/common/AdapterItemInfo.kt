/*
 * Carries the adapter, view and position of one click event.
 */
package app.common

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

data class AdapterItemInfo(val adapter: BaseQuickAdapter<*, *>, val view: View, val position: Int)
