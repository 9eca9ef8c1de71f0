/*
 * Lets one object serve two dialogs. As an insets listener it assumes the fragment is a
 * UserInfoDialog. As a load-more listener it assumes a HourRankDialogFragment. If it is registered
 * on the other kind of dialog, the cast throws when that callback fires.
 */
package app.room.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.m_room.room.dialog.HourRankDialogFragment
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 窗口Insets与HourRank加载更多监听器。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - fragment：BaseDialogFragment，对话框实例。
 *
 * Behavior：
 * - 底部insets变化时会同步更新底部容器间距。
 * - 上拉时触发加载更多。
 */
internal class HourRankInsetsAndLoadMoreListener(val fragment: BaseDialogFragment) : OnApplyWindowInsetsListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val userInfoDialog = (fragment as UserInfoDialog)
        // The insets for system bars and display cutout are combined, so the bottom value is the
        // larger of the two at the bottom edge.
        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

        // If the container is missing or its params are not ConstraintLayout params, the margin is
        // left unchanged.
        val layoutParams1 = userInfoDialog.operationsContainer?.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams1?.bottomMargin = inset.bottom
        // The insets are returned without being consumed, so later listeners and child views still
        // receive them.
        return insets
    }

    /**
     * Does nothing when dataLoader is null.
     */
    override fun onLoadMoreRequested() {
        (fragment as HourRankDialogFragment).dataLoader?.load(false)
    }

}
