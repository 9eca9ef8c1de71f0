/*
 * Bottom-sheet dialog that splits a RoomTopicAll into tabbed pages. initViews groups valid topics
 * by tab key, creates one TopicFragment per usable tab and wires them to a ViewPager2 with
 * matching tab titles. onCreateView sizes the window to full width and a share of the screen
 * height. A topic tapped on any page goes to topicClickListener and the dialog closes. topicAll
 * must be set before the views are created, since initViews reads it.
 */
package club.dratenia.mgvoice.m_room.room.topic

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import app.common.FragmentListPagerAdapter
import app.common.setupDefaultTabs
import app.room.action.TopicClickHandler
import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.RoomTopic
import club.dratenia.mgvoice.m_room.model.RoomTopicAll
import com.google.android.material.tabs.TabLayout

class TopicPagerFragment : BaseDialogFragment(), RoomTopic.OnTopicClickListener {

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    @JvmField var topicClickListener: TopicClickHandler? = null

    @JvmField var topicAll: RoomTopicAll? = null

    private var viewPager: ViewPager2? = null

    private var tabLayout: TabLayout? = null

    /**
     * Share of the display height the dialog takes: on a 2000px screen the window gets 1200px.
     */
    private val heightRatio = .6f

    private val topicFragments = arrayListOf<TopicFragment>()

    private val tabTitles = arrayListOf<String>()

    private val pagerAdapterLazy = lazy { FragmentListPagerAdapter(this, topicFragments) }

    override fun getLayoutId(): Int {
        return R.layout.room_fragment_topic_pager
    }

    override fun initViews(view: View?) {
        viewPager = view?.findViewById(R.id.view_pager)
        view?.findViewById<LoadingLayout>(R.id.loading_layout)

        tabLayout = view?.findViewById(R.id.tab)

        topicAll?.tabs?.let { tabs ->
            val tabs2Topics = hashMapOf<String, ArrayList<RoomTopic>>()
            tabTitles.let { titles ->
                tabs.forEach { tab ->
                    val key = tab.key
                    val text = tab.text
                    // A tab lacking a key or title gets neither a bucket nor a title, so it gets
                    // no page either, which keeps titles and pages in step.
                    if (key.isNullOrEmpty() || text.isNullOrEmpty()) {
                        return@forEach
                    }

                    tabs2Topics[key] = arrayListOf<RoomTopic>()
                    titles.add(text)
                }

                topicAll?.topics?.let {
                    it.forEach { topic ->
                        if (!topic.isValid()) {
                            return@forEach
                        }

                        // Invalid topics, topics with no tab key and topics whose key has no
                        // bucket are dropped.
                        tabs2Topics[topic.tabKey ?: return@forEach]?.add(topic)
                    }
                }
            }

            tabs.forEach {
                val topics = tabs2Topics[it.key] ?: return@forEach
                val fragment = TopicFragment().apply {
                    this.topics.clear()
                    this.topics.addAll(topics)

                    this.pagerFragment = this@TopicPagerFragment
                }

                topicFragments.add(fragment)
            }

            viewPager?.adapter = pagerAdapterLazy.value
            // Keeps every page alive; it is skipped when empty because ViewPager2 rejects a limit
            // of 0.
            if (tabTitles.isNotEmpty()) viewPager?.offscreenPageLimit = tabTitles.size
            // Without a view pager the method returns before setting up tabs.
            tabLayout?.setupDefaultTabs(viewPager ?: return, tabTitles, R.color.primaryText, R.color.secondaryText, 0, 0, 0x30)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val contentView = super.onCreateView(inflater, container, savedInstanceState)

        if (dialog != null) {
            val dm2 = DisplayMetrics()
            val window = activity!!.windowManager
            window.defaultDisplay.getMetrics(dm2)

            val params = dialog?.window?.attributes


            // The keyboard resizes the window and starts hidden.
            dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

            dialog?.window!!.setWindowAnimations(R.style.animate_dialog_fragment)

            dialog!!.window?.apply {
                decorView.setPadding(0, 0, 0, 0)

                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Sets the width to match the parent and the height from heightRatio; gravity here
                // resolves to this dialog's getGravity, BOTTOM.
                params?.height = (dm2.heightPixels * heightRatio).toInt()
                params?.gravity = gravity
            }
        }

        return contentView
    }

    override fun onTopicClick(topic: RoomTopic) {
        topicClickListener?.onTopicClick(topic)

        // Allows state loss, so closing after a tap cannot throw once state is saved.
        dismissAllowingStateLoss()
    }
}
