/*
 * One tappable game tile. It inflates its layout into itself and keeps the icon, title,
 * description and background views so an adapter can fill them. A tap opens the deeplink of
 * whichever game is stored at that moment.
 */
package club.dratenia.mgvoice.m_room.explore.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.lib_ui.widget.SimpleShapeTextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_room.model.game.WildGame
import com.alibaba.android.arouter.launcher.ARouter
import android.net.Uri

class GameMatchItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * The click handler reads this field at tap time, so it follows the latest bound game. A null
     * game or deeplink makes the tap do nothing.
     */
    var game: WildGame? = null

    var iconView: BaseImageView? = null
    var titleView: TextView? = null
    var descView: TextView? = null
    var bg: SimpleShapeTextView? = null

    init {
        // With attachToRoot set to true, the layout's views become children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.room_game_match_item_view, this, true)
        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
        descView = findViewById(R.id.desc)
        bg = findViewById(R.id.bg)

        setOnClickListener {
            // The deeplink string is parsed as a Uri and navigated with ARouter, using the context
            // this view was created with.
            game?.deeplink?.let { jump ->
                ARouter.getInstance().build(Uri.parse(jump))
                    .navigation(context)
            }
        }
    }
}
