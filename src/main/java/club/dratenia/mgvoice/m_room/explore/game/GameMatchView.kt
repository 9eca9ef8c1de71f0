/*
 * Shows a horizontal row of game tiles. init inflates the binding and attaches a GameAdapter,
 * which starts with an empty list, to the RecyclerView. updateData then replaces the list in one
 * step. For each item, GameAdapter.convert fills that item's GameMatchItemView with the icon,
 * texts, background and game.
 */
package club.dratenia.mgvoice.m_room.explore.game

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.m_room.databinding.RoomGameMatchViewBinding
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.game.WildGame
import com.chad.library.adapter.base.BaseViewHolder
import app.binding2.ImagePipelineInitializer

class GameMatchView(context: Context?, attrs: AttributeSet?, defStyle: Int) :
    ConstraintLayout(context, attrs, defStyle) {

    var gameListView: RecyclerView? = null
    lateinit var gameAdapter: GameAdapter
    /**
     * Set only by updateData. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var games: ArrayList<WildGame>

    init {
        val binding = RoomGameMatchViewBinding.inflate(LayoutInflater.from(getContext()), this)
        gameAdapter = GameAdapter(R.layout.room_game_match_list_item, ArrayList())
        gameListView = binding.gameListContainer.apply {
            layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
            adapter = gameAdapter
        }
    }

    /** Shows the games a user can be matched into, in one horizontal row. */
    fun updateData(list: List<WildGame>) {
        // Both lists are copies, so later changes to the caller's list do not reach the adapter or
        // games.
        games = ArrayList(list)
        gameAdapter.setNewData(ArrayList<Any>(list))
    }

    class GameAdapter(layoutResId: Int, data: MutableList<Any>?) :
        BaseTorririxQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, game: Any?) {
            val item = game as WildGame?
            (helper.getView<View?>(R.id.game_item) as GameMatchItemView?)?.let {
                // A null item returns early, so the recycled view keeps whatever the previous
                // binding put there.
                item ?: return@let

                // A null icon becomes an empty URL, and the image is drawn with 6dp rounded
                // corners.
                it.iconView?.let { view -> ImagePipelineInitializer.createViewUrlRequest(view, item.icon.orEmpty()).setRadiusDp(6).load() }
                it.titleView?.text = item.title
                it.descView?.text = item.content
                item.background?.let { background ->
                    // An unparsable color string leaves the background unchanged
                    val color = try {
                        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". Anything else
                        // throws IllegalArgumentException, which is caught here.
                        Color.parseColor(background)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } ?: return@let
                    it.bg?.setBackgroudColor(color)
                }
                // The tap handler reads this field when tapped, so a reused view opens the game
                // bound most recently.
                it.game = item
            }
        }
    }
}
