/*
 * Plays the medium gift effect and picks its banner asset. playGiftAnim chooses an image or one of
 * two video paths from the gift's animation resource, then passes every non-box message to
 * handleGiftMessage whether or not anything played.
 */
package club.dratenia.mgvoice.gift.widget.medium

import android.content.Context
import android.util.AttributeSet
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView
import eventbus.EventBus
import app.gift4.GiftEffectConfig
import app.chat.view.isRtlLocale

class MediumGiftLayout(context: Context, attributeSet: AttributeSet?) : AbsAlphaVideoGiftView(context, attributeSet, 0) {

    /**
     * Reports on the event bus whether the medium animation request succeeded.
     */
    override fun onGiftRequestEnd(success: Boolean) {
        EventBus.post("tag_gift_load_medium_anim_end", success)
    }

    override fun playGiftAnim(
        message: GiftMessage,
        giftUrl: String,
        giftResBean: GiftResBean
    ) {
        // Animates only when shouldPlay returns false; a resource not ending in .mp4 is shown as
        // an image, and a null or .mp4 resource goes to VAP or alpha video.
        if (!GiftEffectConfig.shouldPlay(message)) {
            val resource = giftResBean.animation?.resource
            if (resource != null && !resource.endsWith(".mp4")) {
                val resource1 = giftResBean.animation?.resource ?: ""
                showDynamicImage(giftUrl, resource1)
            } else {
                if (giftResBean.isVapVideoAnimType()) {
                    playAnimView(message, giftUrl, giftResBean)
                } else if (giftResBean.isAlphaVideoAnimType()) {
                    loadGiftAnim(message, giftUrl, giftResBean)
                }
            }
        }

        if (!message.isBoxMessage()) {
            handleGiftMessage(context, message)
        }
    }

    override fun resolveAnimUrl(message: GiftMessage): String {
        // A missing user or boss info counts as level 0. Level 6 gets the lv6 asset, any other
        // level from 5 up (say 7) gets lv5, and lower levels get the plain banner; RTL locales
        // take the _ar file.
        val bossLevel = message.getUser()?.bigBossInfo?.level ?: 0
        if (bossLevel >= 5) {
            return if (bossLevel == 6) {
                if (isRtlLocale()) {
                    "svga/big_boss_room_gift_lv6_ar.svga"
                } else {
                    "svga/big_boss_room_gift_lv6_en.svga"
                }
            } else {
                if (isRtlLocale()) {
                    "svga/big_boss_room_gift_lv5_ar.svga"
                } else {
                    "svga/big_boss_room_gift_lv5_en.svga"
                }
            }
        } else {
            return if (isRtlLocale()) {
                "svga/gift_medium_top_banner_ar.svga"
            } else {
                "svga/gift_medium_top_banner_en.svga"
            }
        }
    }
}
