/*
 * Shows a centered popup for a party activity whose IMActivityBean is resolved lazily through
 * DialogLazyProvider. initViews picks one of two states from the bean. A started activity hides
 * the countdown and the cancel button, and an upcoming one runs a per-second countdown on the
 * CountDownTextView. It then sets up the SubscribeActivityView card and the description. The go
 * button gets the started flag, current room id and room owner id wrapped in Ref holders. Finally
 * a popup-show stat event names which state was shown. startPartyCall sends partyStart for the
 * activity's id inside withHttpResultContext.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.CountDownTextView
import club.dratenia.mgvoice.core.widget.subscribe.SubscribeActivityView
import club.dratenia.mgvoice.m_message.message.IMActivityBean
import app.chat.helper.CountDownFunction
import app.chat.helper.SecondsCountDownTimer
import app.room.ui2.DialogLazyProvider
import app.room.api.partyStart
import app.common.withHttpResultContext
import kotlin.jvm.internal.Ref
import app.common.resource.ResourceHelper
import app.room.dialog2.ActivityPartyClickListener
import app.room.dialog2.UnitResultProvider
import app.net.ApiServices
import app.common.RoomCache
import userhome.ProfileDialogClickListener
import app.chat.view.formatDuration
import app.chat.view.setGone
import app.chat.view.showView
import java.util.HashMap

/**
 * 派对活动弹窗
 */
class ActivityPartyDialog : BaseDialogFragment() {
    /**
     * Resolved on first access; the cast throws ClassCastException if the provider yields any
     * other type.
     */
    val activityBean: IMActivityBean by lazy { DialogLazyProvider(this, 2).invoke() as IMActivityBean }

    override fun getGravity() = Gravity.CENTER
    override fun getWidthLayout(): Int = 0
    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun isCanOutCancelable() = false
    override fun getMargin() = 28
    override fun getLayoutId() = R.layout.activity_party_dialog

    /**
     * Suspending, so it must run inside a coroutine; a missing bean or id sends an empty activity
     * id.
     */
    suspend fun startPartyCall(){
        val activityId:String = activityBean.bean?.id.orEmpty()
        withHttpResultContext { partyStart(activityId) }
    }

    override fun initViews(view: View?) {
        val ctx = activity
        //是否在房间
        val curRoomId = ctx?.let {
            // "-1" stands for not inside a room activity, no attached activity, or no last room
            // id.
            if(ApiServices.isRoomActivity(it)) RoomCache.lastRoomId ?: "-1" else "-1"
        } ?: "-1"
        //房主id
        val ownerId:String = activity?.let {
            // The owner id is looked up in RoomCache.rooms by the last room id and falls back to
            // "-1" when there is no entry.
            if(ApiServices.isRoomActivity(it)) RoomCache.rooms[RoomCache.lastRoomId] else null
        } ?: "-1"
        //是否开始 true- 已开始 false-倒计时
        val isStarted:Boolean = activityBean.isStarted
            ?: ((activityBean.bean?.curCountDownTime()?:0L)<=0L)


        val countTv:CountDownTextView? = view?.findViewById(R.id.tv_time_down)
        val activityWidget:SubscribeActivityView? = view?.findViewById(R.id.activity_view)
        val btnGo:TextView? = view?.findViewById(R.id.go_btn)
        val descTextView:TextView? = view?.findViewById(R.id.tv_desc)
        //取消按钮
        val cancelBtn: TextView? = view?.findViewById(R.id.cancal_btn)
        if(isStarted){
            countTv?.setGone()
            btnGo?.setText(ResourceHelper.getString2(R.string.start_activity))
            (activityWidget?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                topMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10)
            }
        }else{
            countTv?.showView()
            if(countTv != null){
                // The remaining time is treated as seconds, so 90 is shown through
                // formatDuration(90) and drives a 90000 ms timer.
                val time = activityBean.bean?.curCountDownTime()?:0L
                val unitProvider = UnitResultProvider()
                // Clears any click action and drawables so the countdown shows as plain text.
                countTv.setOnClickListener(null)
                countTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                if(time<=0L){
                    // With nothing left to count, only an earlier timer is stopped.
                    countTv.timer?.cancel()
                }else{
                    countTv.showView()
                    countTv.text = formatDuration(time)
                    val countDownFunction = CountDownFunction(countTv, unitProvider)
                    // Stops any timer already attached to this view before a new one replaces it,
                    // so two timers never update the same text.
                    countTv.timer?.cancel()
                    val countDownTimer = SecondsCountDownTimer(countDownFunction, time * 1000)
                    countTv.timer = countDownTimer
                    countDownTimer.start()
                }
            }
        }

        // The card is set up only when the bean holds an activity. Margins and sizes are adjusted
        // before bindBean runs, and the container, room id and booking count are hidden after it,
        // so those three end up gone whatever bindBean set.
        activityWidget?.apply {
            activityBean.bean?.let { IMActivityBean->
                blocked = true
                from = "dialogCard"//定义来源
                (this.vb?.subscribeTime?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    bottomMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_8)
                }
                (this.vb?.subscribeHostAvatar?.layoutParams as? ConstraintLayout.LayoutParams)?.apply{
                    bottomMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_40)
                    width = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_34)
                    height = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_34)
                }
                (this.vb?.subscribeLabelTv?.layoutParams as? ConstraintLayout.LayoutParams)?.apply{
                    topMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_5)
                }
                this.vb?.activityShadowView?.layoutParams?.height = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_75)
                //绑定数据
                bindBean(IMActivityBean)
                //----隐藏部分UI
                this.vb?.subscribeContainer?.setGone()//包裹层
                this.vb?.subscribeRoomId?.setGone()//房间号
                this.vb?.subscribeBookNum?.setGone()//预约人数
            }
        }
        //加载描述
        descTextView?.setText(activityBean.content)

        //点击去按钮
        btnGo?.setOnClickListener(
            ActivityPartyClickListener(this, Ref.BooleanRef().apply { element = isStarted },
                Ref.ObjectRef<String?>().apply { element = curRoomId }, Ref.ObjectRef<String?>().apply { element = ownerId }))

        // The cancel handler receives this dialog and the code 2.
        cancelBtn?.setOnClickListener(
            ProfileDialogClickListener(this, 2))
        //弹窗名称
        val salam =if(isStarted) {
            //取消按钮隐藏
            cancelBtn?.setGone()
            "subjectActivityReady"
        } else "subjectActivityUpcoming"
        // Reports "subjectActivityReady" for a started activity and "subjectActivityUpcoming"
        // otherwise. An empty owner id is reported as "-1", matching the fallback above.
        SalamStatManager.getInstance().statEvent("torririx_popShow", HashMap<String, Any>().apply {
            put("torririx_popName_var",salam)
            put("torririx_hostId_var",ownerId.takeIf { it.isNotEmpty() }?:"-1")
            put("torririx_roomId_var",curRoomId)
        })
    }

}
