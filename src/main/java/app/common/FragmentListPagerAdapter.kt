package app.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import club.dratenia.lib_ui.baseui.BaseFragment

/**
 * Adapter over a caller-supplied list; the list is held by reference, so item count and pages
 * follow that same list.
 */
class FragmentListPagerAdapter : FragmentStateAdapter {

    private val fragments: ArrayList<out BaseFragment>

    /**
     * 生成 FragmentListPagerAdapter
     * @param activity FragmentActivity 所在的宿主
     * @param fragments ArrayList<BaseFragment> 其中的元素
     */
    constructor(
        activity: FragmentActivity,
        fragments: ArrayList<out BaseFragment>
    ) : super(activity.supportFragmentManager, activity.lifecycle) {
        this.fragments = fragments
    }

    /**
     * 生成 FragmentListPagerAdapter
     * @param fragment Fragment 所在的宿主
     * @param fragments ArrayList<BaseFragment> 其中的元素
     */
    constructor(
        fragment: Fragment,
        fragments: ArrayList<out BaseFragment>
    ) : super(fragment) {
        this.fragments = fragments
    }

    /**
     * Page count equals list size.
     */
    override fun getItemCount() = fragments.size

    /**
     * Returns the stored instance at this index, so position must be within the list.
     */
    override fun createFragment(position: Int) = fragments[position]
}
