/*
 * Runs one of two deferred jobs, chosen by type. For 0, it refreshes the whole adapter of an
 * IMContactView and returns Unit. For any other value, it builds the two pages of an
 * ActivityFragment and returns them as a list.
 */
package app.chat.handlers2

import android.os.Bundle
import androidx.fragment.app.Fragment
import club.dratenia.mgvoice.m_message.ui.message.IMContactView
import club.dratenia.mgvoice.m_room.subscribe.ActivityFragment
import club.dratenia.mgvoice.m_room.subscribe.ActivityMineFragment
import club.dratenia.mgvoice.m_room.subscribe.ActivitySquareFragment

class DeferredChatAction(private val target: Any, private val type: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (type) {
            0 -> {
                (target as IMContactView).adapter?.notifyDataSetChanged()
                return Unit
            }
            else -> {
                val activityFragment = target as ActivityFragment
                // The square page comes first and the mine page second. Each gets its own bundle
                // carrying the parent's from argument, which may be null. Only the mine page gets
                // a reference back to the parent.
                val list = ArrayList<Fragment>()
                val from = activityFragment.arguments?.getString("from")
                val squareFragment: Fragment = ActivitySquareFragment()
                val bundle = Bundle()
                bundle.putString("from", from)
                squareFragment.arguments = bundle
                list.add(squareFragment)
                val mineFrom = activityFragment.arguments?.getString("from")
                val mineFragment = ActivityMineFragment()
                val mineBundle = Bundle()
                mineBundle.putString("from", mineFrom)
                mineFragment.arguments = mineBundle
                mineFragment.activityFragment = activityFragment
                list.add(mineFragment)
                return list
            }
        }
    }
}
