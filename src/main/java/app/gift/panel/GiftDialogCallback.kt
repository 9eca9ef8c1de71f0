/*
 * One adapter serving as RxJava Consumer, BiFunction and dismiss listener. Only accept looks at
 * the type code, while apply and onDismiss cast the same target directly, so each instance works
 * only for the role its target fits.
 */
package app.gift.panel

import android.content.DialogInterface
import android.graphics.Bitmap
import app.room.api.CrystalViewCallback
import app.room2.BitmapPairCombiner
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean

/**
 * 礼物面板回调
 *
 * 功能：
 * 1. 将收到的回调事件转交给持有的函数对象
 * 2. 使用统一的入口内部分发机制
 *
 * 支持的类型（accept）：
 * - 0: 将礼物列表交给礼物选择更新器
 * - 其他: 交给水晶倒计时视图的回调
 *
 * apply交给两参数合并函数，onDismiss调用无参函数
 */
internal class GiftDialogCallback(
    private val target: Function<*>,
    private val type: Int
) : io.reactivex.functions.Consumer<Any?>, BaseDialogFragment.OnDismissListener, io.reactivex.functions.BiFunction<Any, Any, Pair<Any?, Any?>> {
    /** 分发处理 */
    override fun accept(p1: Any?) {
        when (type) {
            0 -> {
                // 更新礼物选择
                (target as GiftSelectionUpdater).invoke(p1 as List<GiftResBean>)
            }
            else -> {
                // 水晶倒计时视图的回调
                (target as CrystalViewCallback).invoke(p1 as Pair<*, *>)
            }
        }
    }

    /** 合并两个参数 */
    override fun apply(p1: Any, p2: Any): Pair<Any?, Any?> {
        // Both inputs must be Bitmaps and the target a BitmapPairCombiner, whatever the type.
        return (target as BitmapPairCombiner).invoke(p1 as Bitmap, p2 as Bitmap)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Needs the target to be a no-argument function, regardless of type.
        return (target as () -> Unit).invoke()
    }

}
