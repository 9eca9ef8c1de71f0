/*
 * Shows the user's coin or bean balance at the top of the store, with recharge and earn buttons
 * that route to other screens. The constructor inflates the layout, binds the buttons and draws
 * the balance once. Attaching to a window subscribes to bill and coin-balance events and registers
 * with the host lifecycle, and detaching undoes both. Each resume of the host schedules a redraw,
 * so the figure follows changes made elsewhere.
 */
package club.dratenia.mgvoice.store.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import app.common.MapUtils
import app.common.formatFloorTwoDecimals
import app.common.setDirectionalDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import app.navigation.DailyTaskUrls
import io.reactivex.disposables.CompositeDisposable
import eventbus.EventBus
import app.chat.view.gone
import app.chat.view.showView
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancelChildren
import app.common.resource.ResourceHelper
import com.alibaba.android.arouter.launcher.ARouter
import store.anim.StoreRechargeCallback
import store.anim.UserBillUpdateListener

/**
 * @Description:商店头部余额显示,跳转充值
 */
class StoreRechargeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet, 0), CoroutineScope by MainScope(),
    View.OnClickListener, DefaultLifecycleObserver {

    private val beanEarnView: TextView?
    private val beanRechargeView: TextView?
    private val coinRechargeView: TextView?
    private val avatarCoinBalanceView: TextView?

    private val TYPE_BALANCE_COIN: Int = 0 //金币显示

    private var mShowType: Int = TYPE_BALANCE_COIN

    /**
     * Setting this only stores the mode, and any value other than TYPE_BALANCE_COIN selects beans.
     * Call updateBalanceDisplay afterwards to redraw.
     */
    var showType: Int  //金币bean显示切换
        get() = mShowType
        set(value) {
            mShowType = value
        }

    /**
     * Both listeners are built once with this view and subscribed again on every attach. They are
     * added to disposables so that detaching disposes them.
     */
    private val billUpdateListener: UserBillUpdateListener
    private val coinBalanceListener :StoreRechargeCallback


    init {
        LayoutInflater.from(context)
            .inflate(R.layout.store_balance_layout, this, true)

        beanEarnView = findViewById(R.id.tv_bean_earn)
        beanRechargeView = findViewById(R.id.tv_bean_recharge)
        coinRechargeView = findViewById(R.id.tv_coin_recharge)
        avatarCoinBalanceView = findViewById(R.id.tv_avatar_coin_balance)

        beanEarnView?.setOnClickListener(this)
        beanRechargeView?.setOnClickListener(this)
        coinRechargeView?.setOnClickListener(this)

        billUpdateListener = UserBillUpdateListener(this)
        coinBalanceListener =  StoreRechargeCallback(this)
        updateBalanceDisplay()
    }

    private var disposables: CompositeDisposable? = null

    /**
     * Hides all three buttons first, then shows only those for the current mode. With no logged-in
     * user or account the text is set to null, which TextView shows as empty.
     */
    fun updateBalanceDisplay() {
        beanEarnView?.gone()
        beanRechargeView?.gone()
        coinRechargeView?.gone()
        if (mShowType == TYPE_BALANCE_COIN) {
            avatarCoinBalanceView?.setDirectionalDrawable(ResourceHelper.getDrawable(R.drawable.ic_coin))
            coinRechargeView?.showView()
            avatarCoinBalanceView?.text =
                UserCenterManager.getUser()?.accountBean?.coin?.formatFloorTwoDecimals()
        } else {
            avatarCoinBalanceView?.setDirectionalDrawable(ResourceHelper.getDrawable(R.drawable.ic_bean))
            beanEarnView?.showView()
            beanRechargeView?.showView()
            avatarCoinBalanceView?.text=
                UserCenterManager.getUser()?.accountBean?.beans?.formatFloorTwoDecimals()
        }
    }


    /**
     * Always reads the coin balance, whatever showType is. It falls back to 0.0 when there is no
     * user, account or coin value.
     */
    fun getBalance(): Double {
        return UserCenterManager.getUser()?.accountBean?.coin ?: 0.0
    }


    /**
     * Registering with a lifecycle that is already resumed replays events up to its current state,
     * so onResume fires at once and refreshes the balance. A context that is not a LifecycleOwner
     * gets no resume refreshes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)

        disposables = CompositeDisposable()

        EventBus.observe("tag_uer_bill_update", billUpdateListener)
        disposables?.add(billUpdateListener)

        EventBus.observe("tag_coin_balance_update", coinBalanceListener)
        disposables?.add(coinBalanceListener)
    }


    /**
     * Both recharge buttons open the same route marked as coming from the store, and the bean
     * button adds page=bean. The earn button opens the daily-task URL by Uri and then records the
     * click with its entry name. Other ids are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_coin_recharge -> {
                ARouter.getInstance().build("/me/recharge")
                    .withString("from", "shop") //shop-商店
                    .navigation(context)
            }
            R.id.tv_bean_recharge -> {
                ARouter.getInstance().build("/me/recharge")
                    .withString("from", "shop") //shop-商店
                    .withString("page", "bean") //bean-bean充值页
                    .navigation(context)
            }
            R.id.tv_bean_earn -> {
                val url = DailyTaskUrls.buildDailyTaskUrl("storeEarnBeanBt")
                ARouter.getInstance().build(Uri.parse(url))
                    .navigation(context)
                SalamStatManager.getInstance().statEvent(
                    "torririx_clickDailyTaskEntrance",
                    MapUtils.createMap(
                        "torririx_enterWay_var",
                        "storeEarnBeanBt"
                    )
                )
            }
            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        // cancelChildren stops pending redraws but keeps the MainScope job alive, so the view can
        // launch again if it is attached again. cancel() would end the scope for good.
        coroutineContext.cancelChildren()
        disposables?.clear()
        disposables = null
        super.onDetachedFromWindow()
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        this.launch { updateBalanceDisplay() }
    }

    override fun onPause(owner: LifecycleOwner) {
    }
}
