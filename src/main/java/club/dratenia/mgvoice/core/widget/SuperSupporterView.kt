/*
 * Shows a row of up to five supporter avatars in a five-column grid, together with a member count,
 * and hides the whole view when there are no supporters. The constructor inflates the layout and
 * wires the grid adapter and the click listeners once. setData is then called with each new set of
 * data. It stores userId and status on the view and either hides the row or fills the adapter with
 * the first five entries.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.helper.SuperSupporterClickListener
import app.chat.helper.SupporterItemClickListener
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SupporterBean

/**
 * 超级支持者
 */
class SuperSupporterView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * DEFAULT_VALUE is used both as the grid's column count and as the cap on how many supporters
     * setData passes to the adapter, so the shown avatars always fit in one row.
     */
    companion object {
        //默认头像数
        private const val DEFAULT_VALUE = 5
    }

    /**
     * Created on first access, which happens in init, so the same adapter instance serves every
     * later setData call.
     */
    private val mAdapter by lazy { SuperSupporterAdapter() }
    var userId: String? = null
    /**
     * Replaced by setData with statModuleName, which may be null, so the starting value only lasts
     * until the first setData call.
     */
    var status: String? = "unknown"
    val titleView: TextView?
    val memberCountView: TextView?

    init {
        // The layout is attached to this view, so the findViewById lookups below search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.user_super_supporter_layout, this)
        val mRecyclerView = findViewById<RecyclerView>(R.id.supporters_layout_recycler_view)
        val mMemberLayout = findViewById<ConstraintLayout>(R.id.supporters_layout_member)
        titleView = findViewById(R.id.supporters_layout_title)
        memberCountView = findViewById(R.id.supporters_layout_member_count)

        mRecyclerView?.layoutManager = GridLayoutManager(context, DEFAULT_VALUE)
        mRecyclerView?.adapter = mAdapter
        // The member-area listener is given this view itself, and userId and status stay public so
        // they are readable once setData has run.
        mMemberLayout?.setOnClickListener(SuperSupporterClickListener(this))
        mAdapter.setOnItemClickListener(SupporterItemClickListener(context))
    }


    fun setData(userId: String, count: String, statModuleName: String?, supporters: List<SupporterBean>?) {
        this.userId = userId
        this.status = statModuleName
        // A null or empty list hides the view and leaves the count text and adapter as they were,
        // although userId and status are still updated.
        if (supporters.isNullOrEmpty()) {
            this.setGone()
        } else {
            memberCountView?.text = count
            // For example, eight supporters become the first five, which fill one row of the
            // five-column grid.
            mAdapter.setNewData(supporters.take(DEFAULT_VALUE))
            this.showView()
        }
    }
}
