/*
 * Shows the level-upgrade dialog on whatever activity ForegroundTracker reports as current,
 * choosing between a plain dialog and one carrying a recharge discount. When that activity is
 * RoomActivity, the dialog gets the activity's fl_user_level_upgrade_container as its container;
 * anywhere else it gets null. With no current activity nothing is shown.
 */
package club.dratenia.mgvoice.m_userhome.level

import android.content.Context
import android.widget.FrameLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.RechargeDiscountBean
import club.dratenia.mgvoice.core.arouter.provider.userlevel.IUserLevelUpgradeProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.lifecycle.ForegroundTracker
import userlevel.UserLevelUpgradeDialogs

@Route(path = "/me/user_level_upgrade")
class UserLevelUpgradeProvider : IUserLevelUpgradeProvider {
    override fun init(context: Context?) {

    }

    override fun showLevelUpgrade(
        level: Int,
        title: String,
        content: String,
        btnDesc: String,
        link: String,
        discountBean: RechargeDiscountBean?
    ) {
        // No bean, or a discount_log_id of -1, means no discount: for example, id -1 goes to
        // showDialogWithoutBean, while id 7 falls through to showDialog with the bean.
        if (discountBean == null || discountBean.discount_log_id == -1) {
            ForegroundTracker.getInstance().currentActivity?.let {
                // The match is on the simple class name text, so a subclass with another name
                // takes the null-container branch.
                if (it::class.java.simpleName == "RoomActivity") {
                    // findViewById yields null when the layout lacks this id, and that null is
                    // passed on as the container.
                    val contentView: FrameLayout? =
                        it.findViewById(R.id.fl_user_level_upgrade_container)
                    UserLevelUpgradeDialogs.run {
                        showDialogWithoutBean(
                            it,
                            level,
                            title,
                            content,
                            btnDesc, link, contentView
                        )
                    }
                } else {
                    UserLevelUpgradeDialogs.run {
                        showDialogWithoutBean(
                            it,
                            level,
                            title,
                            content,
                            btnDesc, link, null
                        )
                    }
                }
            }
            // Returning here keeps the discount path below from running with a null or unused
            // bean.
            return
        }
        ForegroundTracker.getInstance().currentActivity?.let {
            if (it::class.java.simpleName == "RoomActivity") {
                val contentView: FrameLayout? =
                    it.findViewById(R.id.fl_user_level_upgrade_container)
                UserLevelUpgradeDialogs.run {
                    showDialog(
                        it,
                        level,
                        title,
                        content,
                        btnDesc, link, discountBean, contentView
                    )
                }
            } else {
                UserLevelUpgradeDialogs.run {
                    showDialog(
                        it,
                        level,
                        title,
                        content,
                        btnDesc, link, discountBean, null
                    )
                }
            }
        }
    }
}
