/*
 * Shows the user's coin or bean balance next to a recharge or earn button, switching all three
 * pieces by whether the current gift is a bean gift. In init the view inflates its layout, looks
 * up its two child views and registers two EventBus observers under the balance and account update
 * tags. Each observer is built with this view and kept in disposables, which is cleared when the
 * view is detached. fetchBalance requests the account detail in the hosting fragment's or
 * activity's lifecycle scope. It then stores the result, passes it to UserCenterManager and
 * redraws through updateViews with the last gift.
 */
package club.dratenia.mgvoice.gift.panel.recharge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.fragment.FragmentUtils
import app.common.formatFloorTwoDecimals
import app.common.resource.ResourceHelper
import app.common.setDirectionalDrawable
import app.common.withHttpResultContext
import app.chat.view.cancelActiveJob
import app.net.myAccountDetail
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.MyAccountDetailBean
import gift.recharge.GiftRechargeListener
import gift.recharge.RechargeAccountCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import eventbus.EventBus
import io.reactivex.disposables.CompositeDisposable

open class GiftPanelRechargeView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, DEFAULT_FLAG) {

    /**
     * Nullable because the lookup yields null when the layout lacks the id; updateViews then skips
     * that view.
     */
    private val coinBalanceView: TextView?
    private val rechargeButton: TextView?
    val disposables = CompositeDisposable()
    /**
     * Last fetched account; while it is null the balance text is set to null.
     */
    var accountDetail: MyAccountDetailBean? = null
    /**
     * Last gift passed to updateViews, reused to redraw when a fetch completes.
     */
    var gift: GiftResBean? = null

    /**
     * The request currently in flight, or null when none was launched.
     */
    var fetchJob: Job? = null

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    init {
        // The layout is attached to this view before the lookups below, which search this view's
        // children.
        LayoutInflater.from(context).inflate(R.layout.room_gift_panel_recharge_view, this, true)
        coinBalanceView = findViewById(R.id.tv_gift_coin_balance)
        rechargeButton = findViewById(R.id.tv_gift_recharge)
        EventBus.instance.run {
            GiftRechargeListener(this@GiftPanelRechargeView).also {
                observe("tag_coin_balance_update", it)
                disposables.add(it)
            }
            RechargeAccountCallback(this@GiftPanelRechargeView).also {
                observe("tag_account_update", it)
                disposables.add(it)
            }
        }
    }

    fun fetchBalance() {
        // Cancelling the earlier request means only the latest one can overwrite accountDetail and
        // the views.
        fetchJob.cancelActiveJob()
        // A panel outside any fragment (the room activity's) loads in its activity's scope
        val fragment: LifecycleOwner? = FragmentUtils.findFragment(this) ?: FragmentUtils.findActivity(this)
        // With no hosting fragment or activity there is no scope to launch in, so no request is
        // made and fetchJob becomes null.
        fetchJob = if (fragment != null) {
            // Launched in the owner's lifecycleScope, so the request is cancelled when that owner
            // is destroyed.
            fragment.lifecycleScope.launch {
                val result = withHttpResultContext {
                    myAccountDetail()
                }
                // A result without data leaves the previous account and the shown values
                // unchanged.
                result.data?.let {
                    accountDetail = it
                    UserCenterManager.updateAccount(it)
                    updateViews(gift)
                }
            }
        } else {
            null
        }
    }

    /**
     * Also records the gift, so a later fetch redraws for the same gift. A null gift is treated
     * like a non-bean gift: coin balance, recharge label and coin icon.
     */
    fun updateViews(gift: GiftResBean?) {
        this.gift = gift
        coinBalanceView?.let { view ->
            view.text = if (gift?.isBeanGift() == true) {
                accountDetail?.beans?.formatFloorTwoDecimals()
            } else {
                accountDetail?.coin?.formatFloorTwoDecimals()
            }
        }
        rechargeButton?.text = ResourceHelper.getString(
            if (gift?.isBeanGift() == true) {
                R.string.earn_bean
            } else {
                R.string.recharge
            }
        )
        coinBalanceView?.setDirectionalDrawable(
            ResourceHelper.getDrawable(
                if (gift?.isBeanGift() == true) {
                    R.drawable.ic_add_gold_bean
                } else {
                    R.drawable.ic_glod_coin
                }
            )
        )
    }

    /**
     * clear disposes both observers but keeps the container usable. Registration happens only in
     * init.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }
}
