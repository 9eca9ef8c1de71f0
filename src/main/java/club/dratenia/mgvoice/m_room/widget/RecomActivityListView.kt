/*
 * Shows a horizontal list of party activities and sends show and click statistics for them.
 * setActivities fills the adapter and appends one placeholder entry after the parties. The
 * recycler view asks shouldReport and report, through StatShowItemEvent, about shown positions,
 * and both skip anything that is not a FullPartyBean, so the placeholder is never reported. Clicks
 * come back through onPartyClick, which sends the same parameters under a click event.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import activity.PartyClickCallback
import app.room.callbacks.CountryItemSpacingDecoration
import app.room.callbacks.RecomActivityAdapterFactory
import club.dratenia.lib_ui.widget.StatRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import listener.StatShowItemEvent

class RecomActivityListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), StatShowItemEvent, PartyClickCallback {

    /**
     * Nullable because findViewById returns null when the layout lacks the id; init configures it
     * only when present.
     */
    val recyclerView: StatRecyclerView?
    private val adapter: ActivityListRoomAdapter by lazy(RecomActivityAdapterFactory(this) as () -> ActivityListRoomAdapter)
    override fun report(position: Int) {
        (if (adapter.data.size > position && adapter.data[position] is FullPartyBean) adapter.data[position] else null)?.let {
            val fullParty = it as FullPartyBean
            val paramsMap = HashMap<String, Any>()
            paramsMap["torririx_activityId_var"] = fullParty.id ?: "-1"
            paramsMap["torririx_subjectType_var"] = fullParty.type?.type ?: "unkown"
            paramsMap["torririx_entrancePosition_var"] =
                "recomSubjectActivityList"

            SalamStatManager.getInstance()
                .statEvent("torririx_subjectActivityShow", paramsMap)
        }
    }

    var statEnabled = true
    /**
     * Reporting is on whenever the recycler view was found in the inflated layout.
     */
    override fun isStatEnabled(): Boolean = recyclerView != null

    init {
        LayoutInflater.from(context).inflate(R.layout.recom_activities_list, this)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
            it.statShowItemEvent = this
            it.addItemDecoration(CountryItemSpacingDecoration())
        }
    }

    fun setActivities(list: List<FullPartyBean>) {
        statEnabled = true
        adapter.data.clear()
        adapter.data.addAll(list)
        adapter.data.add(Any())
        adapter.notifyDataSetChanged()
    }

    override fun shouldReport(position: Int): Boolean {
        return adapter.data.size > position && adapter.data[position] is FullPartyBean
    }

    override fun onPartyClick(party: FullPartyBean?) {
        val paramsMap = HashMap<String, Any>()
        // A null party still produces a click event, with id "-1".
        paramsMap["torririx_activityId_var"] = party?.id ?: "-1"
        paramsMap["torririx_subjectType_var"] = party?.type?.type ?: "unkown"
        paramsMap["torririx_entrancePosition_var"] =
            "recomSubjectActivityList"

        SalamStatManager.getInstance().statEvent("torririx_subjectActivityClick", paramsMap)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        statEnabled = true
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
