package app.im.interceptor

import android.graphics.Rect
import app.common.resource.DialogController
import app.common.resource.ResourceHelper
import app.image.DownsampleSizer
import app.myroom.GuideStatReporter
import storage.KeyValueStore
import app.store.dailytask.DailyTaskInfo
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog
import club.dratenia.mgvoice.m_message.message.IMDailyTaskDone
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.provider.FirebasePerfProvider

class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // kind picks how target is cast. 0 expects IMDailyTaskDone, 1 expects AppStartTrace, and
        // any other value expects TabRecommendRoomFragment. A mismatch throws ClassCastException.
        when (kind) {
            0  -> {
                val iMDailyTaskDone =
                        target as IMDailyTaskDone
                val dailyTaskInfo =
                        DailyTaskInfo()
                dailyTaskInfo.taskId = iMDailyTaskDone.taskId
                dailyTaskInfo.amount = iMDailyTaskDone.amount
                // A missing icon becomes an empty string.
                dailyTaskInfo.icon = iMDailyTaskDone.icon ?: ""
                // When no store provider is set, the task info is dropped.
                if (StoreCenterManager.storeProvider != null) {
                    StoreCenterManager.storeProvider?.registerListener(dailyTaskInfo)
                }
            }
            1  -> {
                val appStartTrace = target as AppStartTrace
                val metric = appStartTrace.d

                // This block runs only while k is null. Because k is assigned right away, a second
                // run with the same target skips the block.
                if (appStartTrace.k == null) {
                    val appStartTime = AppStartTrace.b()
                    appStartTrace.k = us.l_2()

                    metric.t(appStartTime.a)
                    metric.u(appStartTime.b(appStartTrace.k))

                    val traceMetric = vs.n_2.N()
                    // Both experiment metrics are attached to metric before perfSession is read
                    // and metric.q() is called.
                    traceMetric.v("_experiment_classLoadTime")
                    traceMetric.t(FirebasePerfProvider.getAppStartTime()
                        .a)
                    traceMetric.u(FirebasePerfProvider.getAppStartTime()
                        .b(appStartTrace.k))
                    metric.s(traceMetric.l())

                    val traceMetric2 = vs.n_2.N()
                    traceMetric2.v("_experiment_uptimeMillis")
                    traceMetric2.t(appStartTime.a)
                    traceMetric2.u(appStartTrace.k.c - appStartTime.c)
                    metric.s(traceMetric2.l())

                    val perfSession =
                            appStartTrace.m.a()
                    metric.q()
                    vs.n_2.z(metric.b, perfSession)
                    // The follow-up work is scheduled only when both l and k are set.
                    if (appStartTrace.l != null && appStartTrace.k != null) {
                        AppStartTrace.q.execute(os.d_2(appStartTrace))

                        if (appStartTrace.a) {
                            appStartTrace.d()
                        }
                    }
                }
            }
            else -> {

                val fragment = target as TabRecommendRoomFragment
                val guidDialogRect = Rect()
                fragment.binding?.ivChangeStyle?.getGlobalVisibleRect(guidDialogRect)
                // An empty rect means ivChangeStyle is not visible, or binding is null. The guide
                // is not shown then, and the flag stays unset.
                if (!guidDialogRect.isEmpty) {
                    val desc = ResourceHelper.getStr(R.string.recommend_room_list_style_change_guide)
                    // The vertical value passed is half the icon's height. For a 48-pixel-high
                    // icon it is 24f.
                    val dialog = BaseGuideDialog.Factory.newInstance(guidDialogRect, desc, guidDialogRect.height() / 2f, 24)
                    dialog.presenter = DownsampleSizer()
                    dialog.observer = GuideStatReporter()
                    DialogController.enqueue(dialog)
                    DialogController.showNextDialog()
                    // The flag is stored only after the dialog has been queued.
                    KeyValueStore.getInstance("").also {
                        it.putBoolean("key_show_room_list_change_style_guide_flag", true)
                    }
                }
            }
        }
    }
}
