/*
 * Runs one periodic mission report while the user is on the mic or in a room. start launches a
 * single loop on the process lifecycle scope that waits a minute and then reports the latest
 * event, room and user fields. stop ends that loop, and a logout event also calls stop. Both work
 * under lock, so at most one loop exists at a time.
 */
package app.room.stat

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.view.cancelActiveJob
import app.common.context.JsonUtils
import app.room.api.RetrofitClients
import app.observer.BaseObserver
import club.dratenia.mgvoice.m_room.model.ReportMissionEventBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import eventbus.EventBus
import eventbus.EventListener

/**
 * 上麦心跳上报工具类，上麦和在房听众任务定时任务时长达标
 * 每隔1分钟
 */
object MicHeartBeatController {
    private val lock = Any()
    @Volatile
    private var job: Job? = null
    @Volatile
    private var stopped = false
    private var roomId: String = ""
    private var userId: String = ""
    var event: String = ""

    init {
        EventBus.instance.observe("tag_login_event_logout", EventListener<Int> {
            stop()
        })
    }

    /**
     * @param isUpMic true:上麦 ; false:在房间
     */
    fun start(roomId: String, userId: String, isUpMic: Boolean) {
        // These fields are written before the lock check, so a start while a loop runs only
        // changes what the next report sends: start(A, u, true) then start(B, u, false) makes the
        // next report an in_room event for B.
        event = if (isUpMic) "on_mike" else "in_room"
        MicHeartBeatController.roomId = roomId
        MicHeartBeatController.userId = userId
        synchronized(lock) {
            if (job == null) {
                stopped = false
                job = ProcessLifecycleOwner.get().lifecycleScope.launch(
                    Dispatchers.Default
                ) {
                    while (true) {
                        // The flag is checked on both sides of the delay, so a stop during the
                        // wait ends the loop before it reports.
                        if (stopped) { return@launch }
                        //delay 1 min
                        delay(1 * 60 * 1000)
                        if (stopped) { return@launch }
                        report()
                    }
                }
            }
        }
    }

    fun stop() {
        synchronized(lock) {
            stopped = true
            job?.let { it.cancelActiveJob() }
            job = null
        }
    }


    private suspend fun report() {
        val event = event
        if(stopped){ //如果用户已经离开房间
            return
        }
        try {
            val bean = ReportMissionEventBean().apply {
                this.event = event
            }
            val beanData = ReportMissionEventBean.DataBean().apply {
                room_id = roomId
                user_id = userId
            }
            bean.data = JsonUtils.toJson(beanData)
            // The report's answer and failure are both ignored.
            RetrofitClients.getRoomApi().reportMission(bean)
                .subscribe(object : BaseObserver<Any>() {
                    override fun onError(e: Throwable) {}
                })
        } catch (e: Exception) {
        }
    }
}
