/*
 * Observes a Boolean value and acts on one of two targets, chosen by type. With type 0, the target
 * is the profile fragment, and the value is copied into the tip flag of the first function item.
 * With any other type, the target is a gift panel, which shows a discount image when the value is
 * true and hides it otherwise.
 */
package userhome

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.m_userhome.MyProfileFragment
import club.dratenia.mgvoice.m_userhome.model.IMyProfileItemMultiModel
import club.dratenia.mgvoice.m_userhome.model.UserFunction
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel
import app.chat.view.setGone

class SwitchBooleanObserver(private val target: Any, private val type: Int) : Observer<Any> {

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val fragment = target as MyProfileFragment
                // A null value counts as false below, since only newTip == true sets the tip.
                val newTip = it as Boolean?
                run {
                    fragment.adapter.data.forEachIndexed { index, entity ->
                        if (entity is MyProfileFragment.FunctionItemEntity) {
                            ((entity.itemData as IMyProfileItemMultiModel).itemData() as UserFunction).showTip = newTip == true
                            fragment.adapter.notifyItemChanged(index)
                            // The loop leaves after the first FunctionItemEntity, so at most one
                            // row is updated and redrawn.
                            return@run
                        }
                    }
                }
            }
            else -> {
                val panel = target as OvoGiftPanel
                // Unlike type 0, a null value is not accepted here, because the cast needs a
                // non-null Boolean.
                if (it as Boolean) {
                    val aggrConfig = AppContentHolder.aggrConfig
                    val imgUrl = aggrConfig?.firstRechargeData?.firstRechargeGiftPanelPicV2
                    // When no picture URL is configured, nothing is shown and the discount view is
                    // left as it was.
                    imgUrl?.run {
                        panel.showDiscountImage(this)
                    }
                } else {
                    panel.binding?.giftPanel?.discountActivityView?.setGone()
                }

            }
        }
    }
}
