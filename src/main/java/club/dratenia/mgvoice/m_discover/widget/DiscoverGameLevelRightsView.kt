/*
 * Shows a row of seven level icons above a ViewPager2 of per-level rights pages and keeps the two
 * in step. Swiping to a page or tapping an icon both go through updateSelectedLevel, which stores
 * the level, notifies onSelectedLevelCallback and swaps every icon between its pressed and normal
 * drawable. Each page is bound by GameLevelRightsVPAdapter: level 0 shows a fixed tip, and higher
 * levels show a horizontal list of right icons drawn by GameLevelRightsAdapter. The touch
 * overrides keep horizontal drags inside this view, and hand clearly vertical drags back to the
 * parent.
 */
package club.dratenia.mgvoice.m_discover.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.game.GameLevelRight
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import club.dratenia.mgvoice.m_discover.databinding.ViewDiscoverGameLevelRightsBinding
import club.dratenia.mgvoice.m_discover.model.DiscoverGameLevelInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlin.math.abs

class DiscoverGameLevelRightsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val INITIAL_LEVEL = 0
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout before levelIcons reads them below.
     */
    val binding = ViewDiscoverGameLevelRightsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Index of the highlighted level, shared by the pager page position and the index into
     * levelIcons. The icons are not redrawn to match it until updateSelectedLevel first runs.
     */
    var selectedLevel = INITIAL_LEVEL

    var levelInfos: List<DiscoverGameLevelInfo>? = null

    var onSelectedLevelCallback: ((Int) -> Unit)? = null

    var onRightClickCallback: ((Int, GameLevelRight) -> Unit)? = null

    /**
     * Position in this list is the level number, 0 to 6; both the click listeners and
     * updateSelectedLevel rely on that order.
     */
    private val levelIcons = arrayListOf(
        binding.ivLevel0,
        binding.ivLevel1,
        binding.ivLevel2,
        binding.ivLevel3,
        binding.ivLevel4,
        binding.ivLevel5,
        binding.ivLevel6,
    )

    /**
     * Both setups read binding and levelIcons, so this block must stay after those initialisers,
     * since Kotlin runs initialisers and init blocks in declaration order.
     */
    init {
        initVP()
        initLevelDot()
    }

    private fun initVP() {
        // The page position is taken directly as the level, so the pages must be supplied in level
        // order.
        binding.vpRights.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateSelectedLevel(position)
            }
        })
        // Keeps up to seven pages on each side alive, which is enough to keep all seven level
        // pages bound while swiping between them.
        binding.vpRights.offscreenPageLimit = 7
    }

    private fun initLevelDot() {
        levelIcons.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                // A tap only updates the selection and fires the callback; vpRights.currentItem is
                // not changed in this method.
                updateSelectedLevel(index)
            }
        }
    }

    /**
     * The callback fires even when the level equals the current one, and a level outside 0..6
     * leaves no icon selected. For example, level 3 gives icon 3 ic_daily_task_level3_press and
     * isSelected true, while the other six get their normal drawables.
     */
    fun updateSelectedLevel(level: Int) {
        selectedLevel = level
        onSelectedLevelCallback?.invoke(selectedLevel)
        levelIcons.forEachIndexed { index, imageView ->
            imageView?.isSelected = (index == level)
            imageView?.setImageResource(
                if (index == level) {
                    // Index 0 falls through to else, which is the level-0 drawable.
                    when (index) {
                        1 -> R.drawable.ic_daily_task_level1_press
                        2 -> R.drawable.ic_daily_task_level2_press
                        3 -> R.drawable.ic_daily_task_level3_press
                        4 -> R.drawable.ic_daily_task_level4_press
                        5 -> R.drawable.ic_daily_task_level5_press
                        6 -> R.drawable.ic_daily_task_level6_press
                        else -> R.drawable.ic_daily_task_level0_press
                    }
                } else {
                    when (index) {
                        1 -> R.drawable.ic_daily_task_level1
                        2 -> R.drawable.ic_daily_task_level2
                        3 -> R.drawable.ic_daily_task_level3
                        4 -> R.drawable.ic_daily_task_level4
                        5 -> R.drawable.ic_daily_task_level5
                        6 -> R.drawable.ic_daily_task_level6
                        else -> R.drawable.ic_daily_task_level0
                    }
                }
            )
        }
    }

    var vpAdapter: GameLevelRightsVPAdapter? = null

    /**
     * Sees events headed to child views, so it runs for drags that start on the pager. Down claims
     * the gesture, and a mostly horizontal move renews the claim. Once vertical travel dominates
     * and reaches 30 px, the parent may intercept again: dx 10 with dy 40 releases, dx 25 with dy
     * 20 keeps the claim. Up or cancel always releases, and returning super leaves this view's own
     * interception unchanged.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = e.x
                touchStartY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = e.x
                val endY = e.y
                val disX = abs(endX - touchStartX)
                val disY = abs(endY - touchStartY)
                if (disX >= disY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    if (disY >= 30)
                        parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Down position in view-local pixels; both touch handlers write it on down and read it on each
     * move.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = e.x
                touchStartY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = e.x
                val endY = e.y
                val disX = abs(endX - touchStartX)
                val disY = abs(endY - touchStartY)
                if (disX >= disY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    if (disY >= 30)
                        parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(e)
    }

    /**
     * Binds one pager page per DiscoverGameLevelInfo; the page position, not a field of the item,
     * decides whether the page is treated as level 0.
     */
    class GameLevelRightsVPAdapter(layout: Int, dataList: List<DiscoverGameLevelInfo>?) :
        BaseQuickAdapter<DiscoverGameLevelInfo, BaseViewHolder>(layout, dataList) {

        /**
         * Called with the page position as the level and the tapped right.
         */
        var rightClickCallback: ((Int, GameLevelRight) -> Unit)? = null

        override fun convert(helper: BaseViewHolder, item: DiscoverGameLevelInfo?) {
            val recyclerView = helper.getView<RecyclerView>(R.id.rv_rights)
            val level0Tip = helper.getView<View>(R.id.ll_level0tip)
            val levelPosition = helper.bindingAdapterPosition
            if (levelPosition == INITIAL_LEVEL) {
                //设置默认权益要求
                recyclerView.isVisible = false
                level0Tip.isVisible = true
            } else {
                level0Tip.isVisible = false
                recyclerView.isVisible = true
                // The layout manager and inner adapter are created once per page view and reused
                // when the holder is bound again; a rebind only swaps the list through setNewData.
                if (recyclerView.layoutManager == null) {
                    recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                }
                if (recyclerView.adapter == null) {
                    val innerAdapter = GameLevelRightsAdapter(R.layout.item_game_level_info_award, item?.rights)
                    recyclerView.adapter = innerAdapter
                } else {
                    (recyclerView.adapter as? GameLevelRightsAdapter)?.setNewData(item?.rights)
                }
                (recyclerView.adapter as? GameLevelRightsAdapter)?.setOnItemClickListener { adapter, view, position ->
                    rightClickCallback?.invoke(levelPosition, item?.rights!![position])
                }
            }
        }
    }

    /**
     * Draws each right as its icon only; a null item or icon passes an empty string to loadImage.
     */
    class GameLevelRightsAdapter(layout: Int, dataList: List<GameLevelRight>?) :
        BaseQuickAdapter<GameLevelRight, BaseViewHolder>(layout, dataList) {

        override fun convert(helper: BaseViewHolder, item: GameLevelRight?) {
            val rightIcon = helper.getView<CommonDynamicImageView>(R.id.iv_award)
            rightIcon.loadImage(item?.icon ?: "", null)
        }

    }
}
