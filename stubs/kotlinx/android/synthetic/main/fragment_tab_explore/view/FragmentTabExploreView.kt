// Stand-in for the view accessors that kotlin-android-extensions generated from fragment_tab_explore; that compiler plugin is not served here.
package kotlinx.android.synthetic.main.fragment_tab_explore.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.m_room.R

val View.tab_explore_view_pager: ViewPager2
    get() = findViewById<ViewPager2>(R.id.tab_explore_view_pager)!!
