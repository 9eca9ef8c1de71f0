/*
 * Screen, reached by its route path, that lists records of sent unique IDs in a RecyclerView under
 * a transparent status bar. getViewBinding inflates and stores the binding, and initViews2 reaches
 * views only through it with safe calls. initViews2 wires the back button, attaches a fresh
 * adapter and starts SendUniqueIDRecordsFetchJob with this activity once the lifecycle is CREATED.
 * RecordParser turns one JSON string into a SaSendUniqueIDRecord with the shared Gson instance.
 */
package club.dratenia.mgvoice.m_userhome.super_admin

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.common.BaseToolbarActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SaSendUniqueIDRecord
import club.dratenia.mgvoice.m_userhome.databinding.ActivitySendUniqueIdRecordsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import app.paging.PagedDataLoader
import app.paging.AlwaysTruePredicate
import qsbk.app.chat.common.support.recyclerview.ExceptionLinearLayoutManager

@Route(path = "/me/super_admin/send_unique_id_records")
class SendUniqueIDRecordsActivity : BaseToolbarActivity() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    var adapter: SendUniqueIDRecordsAdapter? = null
    var binding: ActivitySendUniqueIdRecordsBinding? = null

    val gson = Gson()

    val recordPredicate = AlwaysTruePredicate<SaSendUniqueIDRecord>()

    val parser: RecordParser = RecordParser()

    override fun getLayoutId2(): Int {
        return R.layout.activity_send_unique_id_records
    }

    override fun getViewBinding(): ViewBinding {
        binding = ActivitySendUniqueIdRecordsBinding.inflate(layoutInflater)
        // binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding!!
    }

    override fun initViews2() {
        contentView?.fitsSystemWindows = true
        statusBar.apply {
            statusBarColor(R.color.transparent)
            statusBarStyle(0f, false)
        }.apply()

        binding?.ivBack?.setOnClickListener {
            finish()
        }

        binding?.rvRecords?.layoutManager = ExceptionLinearLayoutManager(this)

        adapter = SendUniqueIDRecordsAdapter()
        binding?.rvRecords?.adapter = adapter


        // launchWhenCreated holds the block until the lifecycle is at least CREATED, and
        // lifecycleScope cancels it when the activity is destroyed.
        lifecycleScope.launchWhenCreated { SendUniqueIDRecordsFetchJob(this@SendUniqueIDRecordsActivity).invokeSuspend() }
    }

    override fun getTitleTextColor(): Int {
        return R.color.white
    }

    override fun getToolbarColor(): Int {
        return R.color.transparent
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun needsDefaultStatusBar(): Boolean {
        return false
    }

    inner class RecordParser : PagedDataLoader.ResponseParser<SaSendUniqueIDRecord> {
        override fun parse(s: String?): SaSendUniqueIDRecord? {
            // Gson returns null for a null input string and throws JsonSyntaxException on
            // malformed JSON, which this method does not catch.
            return gson.fromJson(s, SaSendUniqueIDRecord::class.java)
        }
    }
}
