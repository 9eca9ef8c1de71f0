/*
 * Holds the state of a lucky-draw carousel that lights the cells around the border of a
 * row-by-column grid in clockwise order. The constructor checks the builder, builds the clockwise
 * order of grid indices and maps each index to a data item. While an animator runs,
 * CarouselUpdateListener and CarouselAnimatorListener read and change the shared fields lastPos,
 * currentIndex, pendingItem, idle and targetPosition. As a lifecycle observer it cancels the
 * animation and drops its listener on destroy.
 */
package app.room.minigame2

import android.animation.ValueAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * ================================================
 * 描　　述：抽奖
 * ================================================
 */
@Suppress("unused")
class Carousel<T, Result> (builder: Builder<T, Result>) : DefaultLifecycleObserver {

    internal var dataList = emptyList<T>()

    //顺时针集合， 存放position
    internal val positionOrder = ArrayList<Int>()

    //结果数据集合
    internal val positionMap = HashMap<Int, T>()

    //空闲状态
    internal var idle = true

    //当前下标
    internal var currentIndex = -1

    //动画变换的pos
    internal var lastPos = -1

    //待执行的执行项
    internal var pendingItem: LuckyDrawState<Result>? = null

    internal var listener: CarouselListener<Result>? = null

    //最小转的圈数
    internal val minTurns = 3

    internal val mDuration = 900L

    /**
     * Starts at the slot of grid cell 0 in positionOrder; the update listener later stores the
     * grid index where a roll stopped.
     */
    var targetPosition: Int = 0

    internal var animator: ValueAnimator? = null

    init {
        val data = builder.dataList
        // Null or empty data is rejected before any order is built.
        if (data.isNullOrEmpty()) throw IllegalArgumentException("must call Builder.setDataList and mDataList not blank.")

        var rowCount = builder.row; if (rowCount < 1) throw IllegalArgumentException("must call Builder.setRow and row greater than 0.")

        val orientation = builder.column
        if (orientation < 1) throw IllegalArgumentException("must call Builder.setColumn and column greater than 0.")

        dataList = data
        listener = builder.listener

        createPositionOrder(rowCount, orientation)
        // Each border slot takes the data item with the same index, so dataList needs at least
        // positionOrder.size items or indexing throws; any further items are ignored. A 3x3 grid
        // has 8 border slots.
        for (i: Int in positionOrder.indices) {
            positionMap[positionOrder[i]] = dataList[i]
        }
        val indexOfZero = positionOrder.indexOf(0)
        targetPosition = if (indexOfZero != -1) indexOfZero else 0
    }

    /**
     * 创建顺时针圆周集合
     */
    private fun createPositionOrder(row: Int, column: Int) {
        // Worked example for 3 rows and 3 columns: the top gives 0,1,2, the right gives 5,8, the
        // bottom gives 7,6, and the left gives 3, so the order is [0,1,2,5,8,7,6,3].
        positionOrder.clear()

        // 顶边：从左到右
        for (col in 0 until column) {
            positionOrder.add(col)
        }

        // 右边：从上到下
        // 从第二行开始，到最后一行结束
        for (currentRow in 1 until row) {
            // 需要定位到当前行最右边的那个格子
            val index = currentRow * column + (column - 1)
            positionOrder.add(index)
        }

        // 底边：从右到左
        for (col in column - 2 downTo 0) {
            val index = (row - 1) * column + col
            positionOrder.add(index)
        }

        // 左边：从下到上
        // 从倒数第二行开始，直到第二行结束
        for (currentRow in row - 2 downTo 1) {
            val index = currentRow * column
            positionOrder.add(index)
        }
    }

    /**
     * 重置数据，释放资源
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // cancelAnimation first clears the pending result and lastPos; currentIndex is then reset
        // to 0, not to its initial -1.
        cancelAnimation()
        targetPosition = 0
        currentIndex = 0
        animator?.cancel()
        listener = null
    }

    fun cancelAnimation() {
        pendingItem = null
        animator?.let {
            // An animator that was never started, or has already finished, is not cancelled; only
            // lastPos is reset.
            if (!it.isRunning && !it.isStarted) {
                lastPos = -1
                return
            }
            it.cancel()
        }
        lastPos = -1
    }

    /**
     * onItemSelectedChanged receives grid indices taken from positionOrder, and onRollEnd receives
     * the pending draw state.
     */
    interface CarouselListener<Result> {
        fun onItemSelectedChanged(position: Int, isSelected: Boolean)
        fun onRollStart()
        fun onRollEnd(data: LuckyDrawState<Result>)
        fun onRollStop()
    }

    @Suppress("unused")
    class Builder<T, Result> {
        internal var dataList: List<T>? = null
        /**
         * row and column must each be set to at least 1 before construction, or Carousel's init
         * throws.
         */
        internal var row = 0
        internal var column = 0
        internal var listener: CarouselListener<Result>? = null
    }
}
