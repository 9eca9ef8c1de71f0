/*
 * Plays a user's purchased entry effect when they come into the room. playEnterAnim checks the
 * user's effect and its preview path, then asks the lazily built GiftEffectFactory to load the
 * avatar. The rest of the work is handed to a ComingEnterBitmapCallback that receives this layout.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView

import app.chat.view.isRtlLocale
import app.room.enteranim.ComingEnterBitmapCallback
import app.room.enteranim.ComingEnterEffectSupplier
import gift.effect.GiftEffectFactory

/**
 * 入场动画
 */
class ComingEnterEffectAnimLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet, 0) {

    /**
     * Built on first access without locking, so it should only be read from one thread.
     */
    private val enterAnimConfigLazy = lazy(LazyThreadSafetyMode.NONE, ComingEnterEffectSupplier() as () -> GiftEffectFactory)

    val enterAnimConfig: GiftEffectFactory by enterAnimConfigLazy

    val svgaView: CommonSVGAView

    var enterCallback: FirstEnterCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_enter_effect_user_come_in_animation_layout, this, true)
        svgaView = findViewById(R.id.svga_enter_effect_anim)
        // Outside right-to-left locales the SVGA view is mirrored horizontally with scaleX -1; in
        // RTL it keeps its normal orientation.
        if (!isRtlLocale()) {
            svgaView.scaleY = 1f
            svgaView.scaleX = -1f
            svgaView.requestLayout()
        }
    }

    fun playEnterAnim(user: User) {
        // Each missing piece ends the call early after a message is passed to enterCallback. The
        // trailing ?: Unit covers a null callback, so the early return still type-checks.
        val enterAnim = user.enterAnim
            ?: return enterCallback?.dispatch("[购买的入场动画]enter effect enterAnim is null!")
                ?: Unit
        val previewPicUrl = StoreCenterManager.getPreviewPicPath(enterAnim, null)
            ?: return enterCallback?.dispatch("[购买的入场动画]enter effect previewPicUrl is null!") ?: Unit
        this.enterAnimConfig
            .loadAvatar(user.avatar, ComingEnterBitmapCallback(this, user, previewPicUrl, enterAnim))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
