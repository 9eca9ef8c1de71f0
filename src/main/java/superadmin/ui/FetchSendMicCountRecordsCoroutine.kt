/*
 * Loads the super-admin's send-mic-count records and shows either the record list or the empty
 * view on the activity. A failed request and a successful one with no records end the same way,
 * with the empty view shown and the list hidden.
 */
package superadmin.ui

import android.view.View
import app.chat.view.setGone
import app.common.withHttpResultContext
import app.net.reqSaSendMicCountRecords
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.super_admin.SendMicCountRecordsAdapter
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendMicCountRecordsActivity

internal suspend fun SuperAdminSendMicCountRecordsActivity.fetchSendMicCountRecords() {
    with(reqSaSendMicCountRecords()){
        when {
            isSuccessFulAndDataNotNull() -> {
                // The !! relies on this branch being entered only when
                // isSuccessFulAndDataNotNull() is true.
                val recordsData = data!!
                val records = recordsData.objects
                if (records.isNullOrEmpty()) {
                    SuperAdminSendMicCountRecordsActivity.showEmptyView(this@fetchSendMicCountRecords)
                    binding?.rvRecords?.visibility = View.GONE
                } else {
                    binding?.rvRecords?.visibility = View.VISIBLE
                    emptyView.setGone()
                    // objects!! relies on the isNullOrEmpty check above, and toMutableList copies
                    // the records into a new list for the adapter.
                    val adapter = SendMicCountRecordsAdapter(R.layout.item_send_mic_count_record, recordsData.objects!!.toMutableList<Any?>())
                    binding?.rvRecords?.adapter = adapter
                }
            }
            else -> {
                SuperAdminSendMicCountRecordsActivity.showEmptyView(this@fetchSendMicCountRecords)
                binding?.rvRecords?.visibility = View.GONE
            }
        }

    }
}
