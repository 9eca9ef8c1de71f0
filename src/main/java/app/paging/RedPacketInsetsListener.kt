package app.paging

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.image.DpConverter as DimensionUtils
import app.ui.recall.PageLoadHandler
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog

/**
 * The required type of target depends on the role. apply needs a PageLoadHandler, and the insets
 * callback needs a RoomRedPacketDialog. A mismatch throws ClassCastException.
 */
class RedPacketInsetsListener(val target: Any):io.reactivex.functions.Function<Any, Any>,OnApplyWindowInsetsListener {

    //作为映射函数使用时,转交给包装的处理器
    override fun apply(p0: Any): Any {
        return (target as PageLoadHandler).invoke(p0) as io.reactivex.ObservableSource<*>
    }

    /**
     * When an inset change is detected by the platform, this method will be called
     * with the current view and the new [WindowInsetsCompat]. The method should return
     * an inset-adjusted [WindowInsetsCompat], telling the views which depend on
     * received insets about new values.
     *
     * This method may call through to the [WindowInsetsCompat]'s `consume*()` methods and should
     * return the result.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = target as RoomRedPacketDialog
        //系统栏和刘海的底部高度设置给view
        val heightDiff=insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).bottom
        // A missing binding, or params that are not ConstraintLayout params, skip the margin
        // without error.
        val sendParam:ConstraintLayout.LayoutParams? = dialog.binding?.tvSend?.layoutParams as? ConstraintLayout.LayoutParams
        sendParam?.bottomMargin=heightDiff+ DimensionUtils.dpToPx(34)

        val taskParams= dialog.binding?.includeTask?.llTaskMsg?.layoutParams as? ConstraintLayout.LayoutParams
        taskParams?.bottomMargin=heightDiff

        val keyboardState=insets.getInsets(WindowInsetsCompat.Type.ime())
        // A zero IME bottom inset means no keyboard is shown, so the message input is hidden.
        if(keyboardState.bottom<=0){
            //键盘隐藏
            dialog.hideMessageInput()

        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
