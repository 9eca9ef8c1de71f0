/*
 * Serves two different views through one container. As banner click listener it treats the
 * container as the gift panel, and as confetti generator it treats it as a level-upgrade view.
 * Each cast throws at runtime if the container is the other type.
 */
package app.quadelio

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import club.dratenia.mgvoice.core.model.BannerItemInterface
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_userhome.level.widget.UserLevelUpgradeView
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import com.github.jinatonic.confetti.confetto.Confetto
import java.util.Random
import ui.banner.BannerClickListener

class PanelBannerProvider(val container: ViewGroup) : BannerClickListener ,
    ConfettoGenerator {

    override fun onItemClick2(view: View?, bii: BannerItemInterface?, position: Int) {
        val panel = container as OvoGiftPanel
        // Only titled banners send the enter-activity event, but every click navigates to the
        // banner's deeplink.
        if (!bii?.bannerTitle.isNullOrEmpty()) {
            val map = hashMapOf<String, Any>(
                Pair("torririx_activityName_var", "${(bii?.bannerTitle)}"),
                Pair("torririx_entrancePosition_var", "quadeLio")
            )
            SalamStatManager.getInstance().statEvent("torririx_enterActivity", map)
        }
        ARouter.getInstance().build(((Uri.parse(bii?.deeplink)))).navigation(
            panel.context)
    }

    override fun generateConfetto(random: Random): Confetto {
        val upgradeView = container as UserLevelUpgradeView
        // pick one of the particle drawables at random
        val drawables = upgradeView.particleDrawables
        // The drawable list must not be empty, since nextInt needs a positive bound.
        val drawable = drawables[random.nextInt(drawables.size)]
        return BitmapConfetto(BitmapFactory.decodeResource(upgradeView.resources, drawable))
    }
}
