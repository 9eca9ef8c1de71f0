package wheel

import android.graphics.BitmapFactory
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckyWheelWinView
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import com.github.jinatonic.confetti.confetto.Confetto
import java.util.Random

/**
 * The lucky wheel win view's confetti: each confetto is one of the view's particle images, picked at random.
 */
class WheelConfettoGenerator(private val winView: LuckyWheelWinView) : ConfettoGenerator {

    override fun generateConfetto(random: Random): Confetto {
        val icons = winView.particleIcons
        return BitmapConfetto(BitmapFactory.decodeResource(winView.resources, icons[random.nextInt(icons.size)]))
    }
}
