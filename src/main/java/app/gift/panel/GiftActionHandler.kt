/*
 * Single function object whose behaviour is fixed by the type code. Type 0 asks the room channel
 * whether a gift is available by ID and returns that result, type 1 handles a failed voice
 * download, and any other type passes a Bitmap argument to a stored callback. The argument is cast
 * per type, so callers must pass the matching kind.
 */
package app.gift.panel

import android.graphics.Bitmap
import app.chat.item.VoiceProvider
import app.download.VoicePlayer
import app.gift2.resolveChannel
import app.gift.send.CpAnimationResourceFetcher
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_room.gift.widget.panel.box.GiftBox
import toast.ToastUtil

/**
 * 礼物动作处理器
 *
 * 功能：
 * 1. 处理礼物相关的业务逻辑，包括礼物可用性检查、声音下载失败处理等
 * 2. 使用统一的入口内部分发机制
 *
 * 支持的类型：
 * - 0: 按礼物ID检查礼物可用性
 * - 1: 声音下载错误处理
 * - 其他: 将位图交给回调
 */
class GiftActionHandler(
    private val target: Any,
    private val type: Int
) : (Any?) -> Any? {

    /**
     * Stores the callback with type 2, so invoke hands each Bitmap to it.
     */
    constructor(
        fetcher: CpAnimationResourceFetcher,
        key: String,
        callback: (Bitmap) -> Unit
    ) : this(callback, 2)

    /** 分发处理 */
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                // 礼物相关的禁用/可用检查
                (target as GiftBox).let { box ->
                    val gift = p1 as GiftResBean
                    resolveChannel("room").isGiftAvailableById(gift.id)
                }
            }
            1 -> {
                // 声音下载错误处理
                (target as VoiceProvider).let { provider ->
                    val error = p1 as Throwable
                    provider.downloading = false
                    error.toString()
                    // Clears the shared player's current path before the error toast is shown.
                    with(VoicePlayer.InstanceHolder.instance) {
                        currentPath = null
                    }
                    ToastUtil.show(R.string.message_record_voice_download_error)
                    Unit
                }
            }
            else -> {
                // 将位图交给回调
                (target as (Bitmap) -> Unit)(p1 as Bitmap)
            }

        }
    }

}
