/*
 * Supplies images to the animation player's resource callbacks for a couple gift. Resources tagged
 * "imgUser" and "imgAnchor" get the left and right user avatars from the gift's cpConfig. Each
 * avatar is loaded as a bitmap on the io scheduler and handed back on the main thread. Any other
 * tag gets null, and text and release requests do nothing.
 */
package app.gift.send

import android.graphics.Bitmap

import app.gift.panel.GiftActionHandler

import app.room.api.ActionCallback
import app.room.api.ErrorCallback
import app.room.api.ErrorCallbackAdapter

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_room.room.settings.CallbackConsumerDispatcher
import club.dratenia.mgvoice.m_room.room.settings.ConsumerDispatcher

import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource

import app.util3.AvatarBitmapUtils

import app.image.DpConverter as DensityUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.schedulers.Schedulers

class CpAnimationResourceFetcher(val giftBean: GiftResBean) : IFetchResource {
    override fun releaseResource(resources: List<Resource>) {
    }

    override fun fetchImage(
        resource: Resource,
        result: (Bitmap?) -> Unit
    ) {
        when (resource.tag) {
            "imgUser" -> {
                // A missing cpConfig, user or avatar turns into an empty url instead of skipping
                // the load, so result still gets called, with null if the load fails.
                val avatar = giftBean.cpConfig?.leftUser?.avatar ?: ""
                // The bitmap is 15 dp wide, converted to pixels. A load error reports null rather
                // than leaving the player waiting.
                AvatarBitmapUtils.TextBitmapFactory.loadImage(
                    url = avatar,
                    width = DensityUtils.dp2px(15f)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result(it) },
                        { result(null) }
                    )
            }

            "imgAnchor" -> {
                // This mirrors the "imgUser" branch, but uses the right-hand user of cpConfig.
                val avatar = giftBean.cpConfig?.rightUser?.avatar ?: ""
                AvatarBitmapUtils.TextBitmapFactory.loadImage(
                    url = avatar,
                    width = DensityUtils.dp2px(15f)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result(it) },
                        { result(null) }
                    )
            }

            else -> result(null)
        }
    }

    override fun fetchText(
        resource: Resource,
        result: (String?) -> Unit
    ) {

    }
}
