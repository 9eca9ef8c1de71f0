package app.common.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * The activity that hosts this view, to show dialogs on; null when the view is not in one.
 */
fun View.asFragmentManager(): FragmentActivity? = FragmentUtils.findActivity(this)
