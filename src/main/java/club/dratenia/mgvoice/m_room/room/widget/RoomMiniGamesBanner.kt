/*
 * Shows mini-game entries in a banner inside a LinearLayout, using a multi-type adapter built once
 * in init. bindGames refreshes the list from WheelGameState's shared values and keeps the latest
 * ones in gameCache. The adapter then re-renders the list, and item clicks go through a
 * MiniGameItemClickListener that receives this view.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.banner.Banner

import app.room2.GameItemTypeDelegate
import app.room2.MiniGameItemClickListener

class RoomMiniGamesBanner @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet, 0) {

    /**
     * The list is created on first access and then reused: each bind clears and refills the same
     * list before handing it to the adapter.
     */
    private val dataLazy = lazy { ArrayList<Any>() }

    private val mData: ArrayList<Any>
        get() {
            return dataLazy.value
        }

    private val gameCache = hashMapOf<String, Any?>()

    private val gameAdapter: RoomMiniGamesBannerAdapter

    @JvmField
    var gamesItemClickListener: OnGamesItemClickListener? = null

    init {
        inflate(context, R.layout.room_activity_mini_games_banner, this)
        // Item types 1 and 2 map to the roshambo and lucky-wheel layouts, and DEFAULT_TYPE (0)
        // maps to an empty horizontal placeholder.
        gameAdapter = RoomMiniGamesBannerAdapter(arrayListOf()).apply {
            multiTypeDelegate = GameItemTypeDelegate().apply {
                registerItemType(1, R.layout.room_slide_roshambo)
                registerItemType(2, R.layout.room_slide_lucky_wheel)
                //占位
                registerItemType(
                    DEFAULT_TYPE,
                    R.layout.item_empty_horizontal
                )
            }
        }
        gameAdapter.onItemClickListener = MiniGameItemClickListener(this)
        findViewById<Banner>(R.id.banner).setAdapter(gameAdapter)
    }

    fun bindGames(games: WheelGameState) {
        gameCache["roshambo"] = WheelGameState.state
        gameCache["wheel_game"] = WheelGameState.model
        mData.clear()
        // The order depends on WheelGameState.initialized: when it is true roshambo comes first,
        // otherwise the wheel game does. A null value is skipped, so the list holds zero, one or
        // two items.
        if (WheelGameState.initialized) {
            gameCache["roshambo"]?.let { mData.add(it) }
            gameCache["wheel_game"]?.let { mData.add(it) }
        } else {
            gameCache["wheel_game"]?.let { mData.add(it) }
            gameCache["roshambo"]?.let { mData.add(it) }
        }
        gameAdapter.setNewData(mData)
    }

    fun setOnGamesItemClickListener(listener: OnGamesItemClickListener) {
        gamesItemClickListener = listener
    }

    interface OnGamesItemClickListener {
        fun onGameItemClick(view: View, data: Any, position: Int)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
