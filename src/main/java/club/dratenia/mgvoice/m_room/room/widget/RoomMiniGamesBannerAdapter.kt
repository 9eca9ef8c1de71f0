/*
 * Binds mini-game banner cells by view type: type 1 shows a roshambo counter and type 2 a
 * lucky-wheel player count. Any other type, such as the placeholder, is left as inflated, and
 * every bound cell also gets a click listener tied to its position.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.widget.TextView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboMiniView

import app.chat.view.setInvisible
import app.chat.view.showView
import app.room2.BannerClickListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RoomMiniGamesBannerAdapter(data: MutableList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(data) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        when (helper.itemViewType) {
            1 -> {
                bindRoshambo(helper, item)
            }
            2 -> {
                bindLuckyWheel(helper, item)
            }
        }
    }

    private fun bindLuckyWheel(
        helper: BaseViewHolder,
        item: Any
    ) {
        val wheelGameModel = item as WheelGameModel
        // Shows players over capacity; for example, 3 players with max_count 8 gives "3/8", and a
        // null player list counts as 0.
        helper.getView<TextView>(R.id.lucky_wheel_float_text).text =
            "${wheelGameModel.play_users?.size ?: 0}" + "/" + "${wheelGameModel.max_count}"
    }

    private fun bindRoshambo(helper: BaseViewHolder, item: Any) {
        val wheelGameCounter = item as WheelGameState.WheelGameCounter
        val roshamboMiniView =
            helper.getView<RoshamboMiniView>(R.id.room_roshambo_mini_view)
        val count = wheelGameCounter.value
        // A count of zero or less hides the view but keeps its space. Counts above 99 are capped,
        // so 120 shows "99+".
        if (count <= 0) {
            roshamboMiniView.setInvisible()
        } else {
            roshamboMiniView.showView()
            roshamboMiniView.countText?.text = if (count > 99) "99+" else "$count"
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The listener is set after the base bind and replaced on every bind, so it carries the
        // position this holder was last bound at.
        super.onBindViewHolder(holder, position)
        //set click listener
        holder.itemView.setOnClickListener(BannerClickListener(this, holder, position))
    }
}
