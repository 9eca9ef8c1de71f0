package userlevel

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import club.dratenia.mgvoice.core.arouter.provider.gift.RechargeDiscountBean
import club.dratenia.mgvoice.m_userhome.level.widget.UserLevelUpgradeDialog
import club.dratenia.mgvoice.m_userhome.level.widget.UserLevelUpgradeView
import eventbus.EventBus

/**
 * Shows a level upgrade: inside [container] as an overlay view when the screen has one (the room),
 * otherwise as a dialog over the activity.
 */
object UserLevelUpgradeDialogs {

    fun showDialogWithoutBean(
        activity: Activity,
        level: Int,
        title: String,
        content: String,
        btnDesc: String,
        link: String,
        container: FrameLayout?
    ) {
        if (container != null) {
            // One overlay at a time: a newer upgrade replaces the one still shown.
            container.removeAllViews()
            val view = UserLevelUpgradeView(activity)
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.show(level, title, content, btnDesc, link)
            return
        }
        // A dialog needs a FragmentActivity; on any other screen the upgrade is not shown.
        val host = activity as? FragmentActivity ?: return
        UserLevelUpgradeDialog().apply {
            arguments = bundleOf(
                "level" to level,
                "title" to title,
                "content" to content,
                "btn_desc" to btnDesc,
                "link" to link
            )
        }.show(host)
    }

    /**
     * The upgrade came with a recharge discount: the upgrade is shown as above and the discount is
     * handed on like the one a gift send grants (send_gift_recharge_discount).
     */
    fun showDialog(
        activity: Activity,
        level: Int,
        title: String,
        content: String,
        btnDesc: String,
        link: String,
        discountBean: RechargeDiscountBean,
        container: FrameLayout?
    ) {
        showDialogWithoutBean(activity, level, title, content, btnDesc, link, container)
        EventBus.instance.post("send_gift_recharge_discount", discountBean)
    }
}
