/*
 * Shows a toolbar screen of records with a vertical RecyclerView and an empty view. initViews2
 * sets the title and wires the empty view's click to SendMicRecordsClickListener. It then sets the
 * layout manager and launches fetchSendMicCountRecords once the lifecycle reaches created. The
 * static showEmptyView switches the empty view to its no-data state. getViewBinding stores the
 * inflated binding in a public field so that other code can reach the views.
 */
package club.dratenia.mgvoice.m_userhome.super_admin

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_userhome.databinding.ActivitySuperAdminSendMicCountRecordsBinding
import app.common.BaseToolbarActivity
import app.common.resource.ResourceHelper
import superadmin.ui.fetchSendMicCountRecords
import superadmin.ui.SendMicRecordsClickListener
import app.chat.view.showView

class SuperAdminSendMicCountRecordsActivity : BaseToolbarActivity() {

    /**
     * Found by id in initViews2 rather than through binding, and null until then, so showEmptyView
     * does nothing before that point.
     */
    var emptyView: EmptyView? = null
    var binding: ActivitySuperAdminSendMicCountRecordsBinding? = null

    override fun getLayoutId2(): Int = R.layout.activity_super_admin_send_mic_count_records

    override fun getViewBinding(): ViewBinding? {
        return ActivitySuperAdminSendMicCountRecordsBinding.inflate(layoutInflater).also { binding = it }
    }

    override fun initViews2()  {
        setupToolbar(ResourceHelper.getStr(R.string.word_records), -1)
        emptyView = findViewById<EmptyView>(R.id.v_emptyView)
        emptyView?.run {
            setOnClickListener(SendMicRecordsClickListener(this@SuperAdminSendMicCountRecordsActivity))
        }
        findViewById<RecyclerView>(R.id.rv_records)?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Load the records within the lifecycle scope
        lifecycleScope.launchWhenCreated { fetchSendMicCountRecords() }
    }

    companion object {

        @JvmStatic
        fun showEmptyView(activity: SuperAdminSendMicCountRecordsActivity) {
            activity.emptyView?.showView()
            activity.emptyView?.run {
                imageRes = R.drawable.ic_empty_view_common
                titleText = ResourceHelper.getStr(R.string.no_data)
                empty()
            }
        }

        const val DEFAULT_ZERO = 0
    }

}
