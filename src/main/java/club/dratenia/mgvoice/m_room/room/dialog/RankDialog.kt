/*
 * Shows a bottom-anchored dialog that is 60% of the screen height and hosts a RankAllFragment with
 * two tabs, each tab paired by index with a rank endpoint path. onCreateView sizes and positions
 * the window. onViewCreated adds the child fragment once and sets up the room-support button from
 * the host activity's aggregation data.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo
import club.dratenia.mgvoice.m_room.rank.fragment.RankAllFragment
import app.room.dialog2.RankDialogLinkClickListener
import torririx.getActivityFromFragment

class RankDialog: DialogFragment() {

    /**
     * For example, on a 2400 px tall screen the dialog height becomes (2400 * 0.6).toInt() = 1440
     * px.
     */
    private val heightRatio = 0.6f

    var rankFragment: RankAllFragment? = null
    var roomId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        // The window settings below apply only when a dialog exists. activity!! throws if the
        // fragment is not attached.
        dialog?.setCanceledOnTouchOutside(true)
        if (dialog != null) {
            //设置dialog属性
            val dm = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(dm) //获取手机屏幕宽高
            dialog.window!!.attributes.apply {
                dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                dialog.window!!.setWindowAnimations(R.style.animate_dialog_fragment)
                dialog.window!!.decorView.setPadding(0, 0, 0, 0)
                width = WindowManager.LayoutParams.MATCH_PARENT//宽度占满
                height = (dm.heightPixels * heightRatio).toInt()//高度占屏幕高比
                gravity = Gravity.BOTTOM//底部对齐
            }
        }
        return inflater.inflate(R.layout.dialog_rank_container, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resources = activity?.resources
        // The tag lookup keeps a second RankAllFragment from being added when the child fragment
        // manager already holds one, as after recreation.
        if (childFragmentManager.findFragmentByTag("room_rank_dialog") == null) {
            // A fragment assigned to rankFragment before the view is created is reused; otherwise
            // one is built from roomId.
            rankFragment = rankFragment ?: let {
                val id = roomId
                val context = context!!
                val titles = arrayListOf(
                    context.resources.getString(R.string.title_rank_charm),
                    context.resources.getString(R.string.title_rank_contribution)
                )
                val urls = arrayListOf("/user/list/rank/gift/recv", "/user/list/rank/gift/send")
                // Titles and urls are matched by index, so a count mismatch fails fast here rather
                // than producing a tab without an endpoint.
                if (titles.size != urls.size) {
                    throw RuntimeException("titles size must equal with urls size")
                }
                val fragment = RankAllFragment()
                val bundle = Bundle()
                bundle.putStringArrayList("titles", titles)
                bundle.putStringArrayList("urls", urls)
                // room_id is put into the bundle only when an id was set, so an empty roomId
                // leaves the key out entirely.
                if (id != "") {
                    bundle.putString("room_id", id)
                }
                fragment.arguments = bundle
                fragment
            }
            (rankFragment as RankAllFragment).let {
                // commitAllowingStateLoss lets the add go through even after the host's state has
                // been saved, instead of throwing.
                childFragmentManager.beginTransaction()
                        .add(R.id.dialog_fragment_container_id, it, "room_rank_dialog").commitAllowingStateLoss()
            }
        }
        val roomAggregationInfo: RoomAggregationInfo? = getActivityFromFragment()?.getAggregation()
        val roomSupportInfo = roomAggregationInfo?.roomSupportInfo
        val roomSupportView = view.findViewById<DrawableButton>(R.id.btn_roomSupport)
        // The button is shown only when the aggregation carries support info. The "can be claimed"
        // suffix is added only when isBlocked returns true for the current user id and status is
        // true.
        if (roomSupportInfo != null) {
            val link = roomSupportInfo.deeplink
            roomSupportView.visibility = View.VISIBLE
            if (getActivityFromFragment()?.isBlocked(UserCenterManager.getId()) == true) {
                roomSupportView.text = if (roomSupportInfo.status) {
                    resources?.getString(R.string.room_support_reward) + "(" + resources?.getString(R.string.can_be_claimed) + ")"
                } else {
                    resources?.getString(R.string.room_support_reward)
                }
            } else {
                roomSupportView.text = resources?.getString(R.string.room_support_reward)
            }
            roomSupportView.setOnClickListener(RankDialogLinkClickListener(link, this))
        } else {
            roomSupportView.visibility = View.GONE
        }
    }

}
