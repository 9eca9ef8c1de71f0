/*
 * Holds a process-wide festival flag and maps crystal crown steps and contribution ranks to
 * drawable resources, picking the festival variant set while the flag is true. The flag changes
 * only through onFestivalSwitchChanged, which posts a refresh event on the event bus when the
 * value actually flips, so listeners can query the icon getters again. launchFestivalTask runs a
 * FestivalInitCoroutine in the lifecycle scope of the given splash screen, or else of the
 * foreground FragmentActivity, so the work is cancelled when that screen is destroyed.
 */
package app.util3

import android.util.Log
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.chat.view.isRtlLocale
import app.lifecycle.ForegroundTracker
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.splash.SplashActivity
import eventbus.EventBus
import kotlinx.coroutines.launch

object FestivalCrystalManager {
    @JvmField var isFestival = false

    /**
     * 在传入的 Activity 或当前前台 FragmentActivity 的生命周期内启动协程任务
     */
    fun launchFestivalTask(activity: SplashActivity? = null) {
        // The foreground activity is used only if it is a FragmentActivity, because lifecycleScope
        // needs a LifecycleOwner. Any other type gives null, and nothing is launched.
        val context = activity ?: ForegroundTracker.getInstance().currentActivity as? FragmentActivity
        context?.let {
            it.lifecycleScope.launch { FestivalInitCoroutine().run() }
        }
    }

    fun onFestivalSwitchChanged(switch: Boolean?) {
        // A null switch counts as off, so only an explicit true turns festival mode on.
        val isFestival = switch == true
        Log.d("FestivalCrystalManager", "festivalSwitch isFestival:$isFestival")
        // The event is posted only on a real change, so a repeated value such as true followed by
        // true posts once.
        if (this@FestivalCrystalManager.isFestival != isFestival) {
            this@FestivalCrystalManager.isFestival = isFestival
            //发送通知刷新
            EventBus.instance.post("tag_crystal_festival_changed")
        }
    }


    /**
     * 获取水晶皇冠阶段图标
     */
    @DrawableRes
    fun getCrystalStepIcon(step: Int?): Int {
        return if (isFestival) {
            // Steps 2 and 3 have their own icons. Step 1, null and any other number fall back to
            // the step 1 icon, so step 5 shows the first stage.
            when (step) {
                2 -> R.drawable.ic_explode_crystal_step_2_gebj
                3 -> R.drawable.ic_explode_crystal_step_3_gebj
                else -> R.drawable.ic_explode_crystal_step_1_gebj
            }
        } else {
            when (step) {
                2 -> R.drawable.ic_explode_crystal_step_2
                3 -> R.drawable.ic_explode_crystal_step_3
                else -> R.drawable.ic_explode_crystal_step_1
            }
        }
    }

    /*
	 * 获取 水晶皇冠 top 背景
	 */
    @DrawableRes
    @JvmStatic fun getCrystalTopBackgroundIcon(step: Int?): Int {
        // This uses the same fallback as getCrystalStepIcon: only 2 and 3 are distinct, and null
        // or any other value gets the step 1 background.
        return if (isFestival) {
            when (step) {
                2 -> R.drawable.ic_explode_crystal_top_bg_step_2_gebj
                3 -> R.drawable.ic_explode_crystal_top_bg_step_3_gebj
                else -> R.drawable.ic_explode_crystal_top_bg_step_1_gebj
            }
        } else {
            when (step) {
                2 -> R.drawable.ic_explode_crystal_top_bg_step_2
                3 -> R.drawable.ic_explode_crystal_top_bg_step_3
                else -> R.drawable.ic_explode_crystal_top_bg_step_1
            }
        }
    }

    /**
     * 获取贡献背景，RTL 时第 2、3 位的背景互换
     */
    @DrawableRes
    fun getContributionBackground(index: Int): Int {
        // Under an RTL locale, ranks 2 and 3 swap backgrounds, so index 3 draws the rank-2
        // background and index 2 the rank-3 one. Index 1 and any other value use the first
        // background in both directions.
        return if (isFestival) {
            when (index) {
                3 -> {
                    if (this.isRtlLocale()) {
                        R.drawable.explode_crystal_contribution_2_bg_gebj
                    } else {
                        R.drawable.explode_crystal_contribution_3_bg_gebj
                    }
                }

                2 -> {
                    if (this.isRtlLocale()) {
                        R.drawable.explode_crystal_contribution_3_bg_gebj
                    } else {
                        R.drawable.explode_crystal_contribution_2_bg_gebj
                    }
                }

                else -> R.drawable.explode_crystal_contribution_1_bg_gebj
            }
        } else {
            when (index) {
                3 -> {
                    if (this.isRtlLocale()) {
                        R.drawable.explode_crystal_contribution_2_bg
                    } else {
                        R.drawable.explode_crystal_contribution_3_bg
                    }
                }

                2 -> {
                    if (this.isRtlLocale()) {
                        R.drawable.explode_crystal_contribution_3_bg
                    } else {
                        R.drawable.explode_crystal_contribution_2_bg
                    }
                }

                else -> R.drawable.explode_crystal_contribution_1_bg
            }
        }
    }
}
