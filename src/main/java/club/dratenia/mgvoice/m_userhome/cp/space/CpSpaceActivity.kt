/*
 * Runs the CP space screen for one user id, which is the route extra or, when that is empty, the
 * logged-in user's id. initViews2 sets up click listeners, the CP switcher list and the rights
 * grid, then starts fetchCpData in lifecycleScope. selectCp stores the chosen CP and fills the
 * header. It then calls locateCurrentLevel to point currentIndex at the rule for that CP's level,
 * and showLevelRule to draw that rule. switchLevel moves currentIndex one step through levelRules
 * and redraws. The rendering shares currentIndex, levelRules, currentCpUser and countdownEndTimes,
 * and a main-thread handler ticks the countdown once per second.
 */
package club.dratenia.mgvoice.m_userhome.cp.space

import club.dratenia.mgvoice.core.widget.CommonAvatarView
import app.chat.helper.loadAvatar
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_userhome.cp.bind.CpEquityAdapter
import club.dratenia.mgvoice.m_userhome.databinding.ActivityCpSpaceBinding
import club.dratenia.mgvoice.m_userhome.model.BasicInfo
import club.dratenia.mgvoice.m_userhome.model.CpUser
import club.dratenia.mgvoice.m_userhome.model.LevelRule
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.verify.ClickHandler
import app.verify.CpPopupFactory
import app.common.resource.ResourceHelper
import app.common.BaseStatPageActivity
import eltavo.CpEquityAdapterFactory
import eltavo.CpSpaceActionHandler
import eltavo.CpSpaceDialogFactory
import eltavo.CpSpaceHideClickListener
import eltavo.CpSwitchAdapterFactory
import eltavo.fetchCpData
import eltavo.FinishActivityCallback
import eltavo.LargeBottomSpaceDecoration
import eltavo.MoreOperateClickListener
import eltavo.MoreOperateImageClickListener
import eltavo.MoreOperatePkClickListener
import eltavo.MoreOperatePopupClickListener
import eltavo.MoreOperateRuleGameClickListener
import eltavo.SmallBottomSpaceDecoration
import com.blankj.utilcode.util.ScreenUtils
import qsbk.app.chat.common.support.recyclerview.ExceptionGridLayoutManager
import qsbk.app.chat.common.support.recyclerview.ExceptionLinearLayoutManager
import eventbus.EventBus
import app.chat.view.formatCompactCount
import app.chat.view.isRtl
import java.util.Locale

/**
 * CP 空间界面
 */
@Route(path = "/me/cp_space", extras = 1)
class CpSpaceActivity : BaseStatPageActivity() {
    
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * Filled by the generated injector from the "userId" extra; an empty value is replaced in
     * initViews2 by the logged-in user's id.
     */
    @JvmField
    @Autowired(name = "userId")
    var userId: String = ""
    
    /**
     * Set as a side effect of getViewBinding, so every view access below goes through a null-safe
     * call.
     */
    var binding: ActivityCpSpaceBinding? = null
    var loaded = false
    /**
     * Index into levelRules of the rule on screen; switchLevel and locateCurrentLevel keep it at 0
     * or above, and below the list size whenever the list is non-empty.
     */
    var currentIndex: Int = 0
    var pulseAnimator: ObjectAnimator? = null

    // 当前选中的CP信息
    var currentCpUser: CpUser? = null

    /** Whether the CP switch list is open, and the arrow animation of the last toggle. */
    var isExpanded = false
    var expandAnimator: ObjectAnimator? = null

    var currentUser: User? = null

    /**
     * Lazy properties build their object on first access by invoking the factory's result with ().
     */
    val cpPopupDialog by lazy { CpPopupFactory(this, 1)() }

    /**
     * The cast throws ClassCastException if the factory returns anything other than a
     * CpSwitchAdapter.
     */
    val cpSwitchAdapter: CpSwitchAdapter by lazy { CpSwitchAdapterFactory(this)() as CpSwitchAdapter }
    val equityAdapter: CpEquityAdapter by lazy { CpEquityAdapterFactory(this)() as CpEquityAdapter }
    val levelRuleDialog by lazy { CpSpaceDialogFactory(this, 0)() }

    // 等级规则数据，用于切换等级时更新展示
    val levelRules: ArrayList<LevelRule> = ArrayList()
    // 基础信息数据
    var basicInfo: BasicInfo? = null

    override fun getLayoutId2(): Int = R.layout.activity_cp_space

    override fun getViewBinding(): ViewBinding =
        ActivityCpSpaceBinding.inflate(layoutInflater).apply { binding = this }

    override fun isMainActivity(): Boolean = true

    override fun initViews2() {
        // 配置沉浸式状态栏（背景透明）
        statusBar.apply {
            params.enabled = false
            statusBarStyle(0f, false)
            statusBarColor(R.color.transparent)
            apply()
        }

        // Without a userId extra the screen opens the logged-in user's own space.
        val userIdFromManager = UserCenterManager.getId()
        if (userId.isEmpty()) {
            userId = userIdFromManager
        }

        binding?.ivBack?.setOnClickListener(MoreOperateClickListener(this, 0))
        binding?.icMore?.setOnClickListener(MoreOperatePopupClickListener(this, 0))
        binding?.ivRecord?.setOnClickListener(MoreOperatePkClickListener(this, 0))
        binding?.icQuestion?.setOnClickListener(MoreOperateRuleGameClickListener(this, 0))

        // 设置RecyclerView
        binding?.recyclerViewSwitch?.apply {
            layoutManager = ExceptionLinearLayoutManager(this@CpSpaceActivity)
            // When viewing someone else's space the adapter hides the per-row button that switches
            // the shown CP.
            cpSwitchAdapter.lockSwitch = (userIdFromManager != userId)
            // The adapter uses this to mirror the showing badge horizontally.
            cpSwitchAdapter.rtl = isRtl(this@CpSpaceActivity, this)
            cpSwitchAdapter.onSwitchListener = CpSpaceActionHandler(this@CpSpaceActivity, 0)
            adapter = cpSwitchAdapter
            addItemDecoration(SmallBottomSpaceDecoration())
        }

        // 添加添加按钮点击事件
        binding?.cpSwitchArea?.setOnClickListener(MoreOperateImageClickListener(this, 0))

        // 设置左右箭头点击事件
        binding?.ivArrowLeft?.setOnClickListener(CpSpaceHideClickListener(this))

        binding?.ivArrowRight?.setOnClickListener(ClickHandler(this, 1))

        // 设置RecyclerView
        binding?.recyclerViewEquity?.apply {
            layoutManager = ExceptionGridLayoutManager(this@CpSpaceActivity, 3)
            adapter = equityAdapter
            addItemDecoration(LargeBottomSpaceDecoration())
        }

        // Registers FinishActivityCallback for the "tag_cp_invite_success" event, with this
        // activity passed as the first argument.
        EventBus.observe(
            this, "tag_cp_invite_success",
            FinishActivityCallback(this)
        )
        // launchWhenCreated runs the block only while the lifecycle is at least CREATED and
        // suspends it below that.
        lifecycleScope.launchWhenCreated { fetchCpData(this@CpSpaceActivity) }
    }

    // 切换到下一个 / 上一个等级规则
    fun switchLevel(next: Boolean) {
        // With 3 rules and currentIndex 2, next=true fails 3 < 3 and returns with no redraw; with
        // next=false at index 0, previous is -1 and it also returns without redrawing.
        if (next && currentIndex + 1 < levelRules.size) {
            currentIndex++
        } else {
            if (next) {
                return
            }
            val previous = currentIndex - 1
            if (previous < 0) {
                return
            }
            currentIndex = previous
        }
        showLevelRule()
    }

    fun selectCp(position: Int) {
        // A full refresh is needed because both the old and the new selected rows change their
        // highlight and show button in convert.
        cpSwitchAdapter.selectedPosition = position
        cpSwitchAdapter.notifyDataSetChanged()
        // The nullable cast lets a null item through, and the header then falls back to an empty
        // name and 0 days.
        val item = cpSwitchAdapter.getItem(position) as CpUser?
        currentCpUser = item
        binding?.icCpAvatar?.let { CommonAvatarView.bindAvatar(it, item?.userInfo) }
        binding?.tvCpUsername?.text = currentCpUser?.userInfo?.name ?: ""
        binding?.ivKeepsake?.let { loadAvatar(it, currentCpUser?.keepsakeIcon ?: "") }
        val daysText = ResourceHelper.getFormattedString(R.string.userhome_cp_days2, currentCpUser?.bindDays ?: 0)
        binding?.tvCpDays?.text = daysText
        binding?.tvCpDays2?.text = daysText
        // The level must be located before rendering, or showLevelRule would draw the rule left
        // over from the previous CP.
        locateCurrentLevel()
        showLevelRule()
    }

    /**
     * Draws the rule at currentIndex, but only if currentIndex is inside levelRules; with an empty
     * list nothing changes.
     */
    fun showLevelRule() {
        if (currentIndex < levelRules.size) {
            val rule = levelRules[currentIndex]
            // An arrow is dimmed to 0.2 at either end of the list. With a single rule, the branch
            // for 0 matches first, so the right arrow stays at full alpha.
            when (currentIndex) {
                0 -> {
                    binding?.ivArrowLeft?.alpha = 0.2f
                    binding?.ivArrowRight?.alpha = 1.0f
                }
                levelRules.size - 1 -> {
                    binding?.ivArrowLeft?.alpha = 1.0f
                    binding?.ivArrowRight?.alpha = 0.2f
                }
                else -> {
                    binding?.ivArrowLeft?.alpha = 1.0f
                    binding?.ivArrowRight?.alpha = 1.0f
                }
            }
            equityAdapter.setNewData(rule.rights)
            val level = rule.level ?: 0
            val cpLevel = currentCpUser?.level ?: 0
            val isCurrentLevel = cpLevel == level
            // For a CP at level 3, a rule of level 2 reads as achieved, level 3 as current and
            // level 4 as not achieved.
            val statusRes = when {
                cpLevel == level -> R.string.userhome_cp_level_current
                cpLevel > level -> R.string.userhome_cp_level_achieved
                else -> R.string.userhome_cp_level_not_achieved
            }
            binding?.tvCurrentLevel?.text = ResourceHelper.getString(statusRes)
            binding?.ivCurrentLevelIcon?.let { loadAvatar(it, rule.icon, failureScaleType = ImageView.ScaleType.CENTER_CROP) }
            binding?.groupCpValue?.visibility = if (isCurrentLevel) View.VISIBLE else View.GONE

            val cpId = currentCpUser?.id
            if (cpId != null) {
                // Any running countdown is stopped first. Only CPs with a recorded end time
                // restart it, on the CP's current level with time left; for the others the label
                // is cleared.
                val endTime = countdownEndTimes[cpId]
                // All posted callbacks are removed, so only one countdown chain ever runs, even
                // while the user flips between levels.
                handler.removeCallbacksAndMessages(null)
                if (endTime != null) {
                    // Integer division truncates; an end time 90.9 s ahead gives 90, and the first
                    // tick then shows 00:01:29.
                    countdownSeconds = (endTime - System.currentTimeMillis()) / 1000
                    if (countdownSeconds > 0 && isCurrentLevel) {
                        handler.post(countdownRunnable)
                    }
                } else {
                    binding?.tvCpCountDown?.text = ""
                }
            }

            if (isCurrentLevel) {
                val score = currentCpUser?.score ?: 0L
                val minScore = rule.minScore ?: 0L
                val maxScore = rule.maxScore ?: 0L
                val keepScore = rule.keepScore ?: 0L
                binding?.tvCurrentCpValue?.text = formatCompactCount(score)
                binding?.tvUpgradeCpValue?.text =
                    ResourceHelper.getFormattedString(R.string.userhome_cp_upgrade_value, formatCompactCount(maxScore))

                // Example: minScore 1000, maxScore 3000, score 2500 gives 1500/2000 = 0.75 and bar
                // progress 75. If maxScore equals minScore, the division yields Infinity (clamped
                // to 1.0) or NaN, which passes both checks and converts to 0.
                val range = (maxScore - minScore).toDouble()
                var progress = (score - minScore) / range
                if (progress > 1.0) {
                    progress = 1.0
                }
                if (progress < 0.0) {
                    progress = 0.0
                }
                binding?.pbLevelUpgrade?.max = 100
                binding?.pbLevelUpgrade?.progress = (progress * 100).toInt()

                // 保级分数标签和标记按进度条比例定位，并限制在进度条宽度内
                val barWidth = ScreenUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_106)
                // keepRatio is not clamped; the two margin clamps below keep the label and the
                // flag inside [0, barWidth − their width].
                val keepRatio = (keepScore - minScore) / range
                binding?.tvKeepCpValue?.let { tvKeepCpValue ->
                    tvKeepCpValue.visibility = if (level > 1) View.VISIBLE else View.GONE
                    val keepText = ResourceHelper.getFormattedString(R.string.userhome_cp_keep_value, formatCompactCount(keepScore))
                    tvKeepCpValue.text = keepText
                    val textWidth = tvKeepCpValue.paint.measureText(keepText) + tvKeepCpValue.paddingStart +
                        tvKeepCpValue.paddingEnd
                    val params = tvKeepCpValue.layoutParams as ConstraintLayout.LayoutParams
                    // Centres the label on the keep point; with barWidth 900, keepRatio 0.5 and
                    // textWidth 120, the margin is 450 − 60 = 390.
                    var marginStart = (barWidth * keepRatio - textWidth / 2.0).toInt()
                    val maxMargin = barWidth - textWidth
                    if (marginStart >= maxMargin) {
                        marginStart = maxMargin.toInt()
                    }
                    params.marginStart = if (marginStart < 0) 0 else marginStart
                    tvKeepCpValue.layoutParams = params
                }
                binding?.ivKeepCpFlag?.let { ivKeepCpFlag ->
                    ivKeepCpFlag.visibility = if (level > 1) View.VISIBLE else View.GONE
                    val flagWidth = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_2)
                    val params = ivKeepCpFlag.layoutParams as ConstraintLayout.LayoutParams
                    // Same centring as the label, using the flag's fixed qb_px_2 width.
                    var marginStart = (keepRatio * barWidth - flagWidth / 2.0).toInt()
                    val maxMargin = barWidth - flagWidth
                    if (marginStart >= maxMargin) {
                        marginStart = maxMargin
                    }
                    params.marginStart = if (marginStart >= 0) marginStart else 0
                    ivKeepCpFlag.layoutParams = params
                }
            }
        }
    }

    // 定位到当前CP等级对应的规则，找不到时取第一个
    fun locateCurrentLevel() {
        // indexOfFirst returns −1 when no rule has the CP's level or the list is empty, and the
        // next line turns that into 0.
        currentIndex = levelRules.indexOfFirst { it.level == currentCpUser?.level }
        currentIndex = currentIndex.coerceAtLeast(0)
    }

    // 倒计时
    val handler = Handler(Looper.getMainLooper())
    var countdownSeconds: Long = 0
    // CP id -> 倒计时结束时间（毫秒）
    val countdownEndTimes = LinkedHashMap<Int, Long>()

    val countdownRunnable = object : Runnable {
        override fun run() {
            // Decrements before displaying and stops rescheduling at 0; formatCountdown(0) returns
            // "", so the label clears when time runs out.
            countdownSeconds--
            binding?.tvCpCountDown?.text = formatCountdown(countdownSeconds)
            if (countdownSeconds > 0) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    // Formats seconds as "HH:mm:ss", prefixed with "Nd " when at least one day remains
    private fun formatCountdown(seconds: Long): String {
        // Example: 90061 s is 1 day, 3661 s left, so 1 h, 1 min, 1 s, giving "1d 01:01:01".
        if (seconds == 0L) return ""
        val days = seconds / (24 * 3600)
        val hours = (seconds % (24 * 3600)) / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        // Locale.ENGLISH keeps ASCII digits whatever the device locale.
        val timeStr = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, secs)
        return if (days > 0) "${days}d $timeStr" else timeStr
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel pending countdown
        handler.removeCallbacksAndMessages(null)
    }

}
