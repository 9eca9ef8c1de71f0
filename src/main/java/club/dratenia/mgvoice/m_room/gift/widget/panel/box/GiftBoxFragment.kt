/*
 * Shows the gift box for one gift category inside the room gift panel and keeps it in step with
 * the panel's callbacks. The category id comes from the "data" argument. The full category is
 * resolved through resolveChannel("room") on the io scheduler and bound to the GiftBox on the main
 * thread. Panel callbacks for category selection, expand and collapse reselect gifts and set the
 * box's giftBoxViewStatus string, which GiftBoxClickForwarder checks before it sends stats. Rx
 * subscriptions are disposed in onDestroyView, and the box is detached from its lifecycle, adapter
 * and listener in onDestroy.
 */
package club.dratenia.mgvoice.m_room.gift.widget.panel.box

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.BaseTouchFrameLayout
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_room.gift.widget.panel.box.adapter.GiftBoxMultiAdapter
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.Functions
import app.gift2.resolveChannel
import app.gift8.GiftCategoryPage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.internal.observers.LambdaObserver
import torririx.RoomManagerContextProvider
import torririx.getActivityFromFragment
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class GiftBoxFragment : BaseFragment(),
    GiftCategoryPage, RoomManagerContextProvider {

    var giftBox: GiftBox? = null
    /**
     * This is -1 when there are no arguments or no "data" parcelable. Being lazy, it is read once
     * and cached.
     */
    val categoryIdLazy by lazy { arguments?.getParcelable<GiftCategoryItem>("data")?.categoryId ?: -1 }
    val roomTypeLazy by lazy { arguments?.getLong("room_type", -1) ?: -1 }

    /**
     * This holds the initView load so a second initView or onDestroyView can dispose it.
     */
    var subscription: LambdaObserver<*>? = null
    private var categorySubscription: Disposable? = null
    var refreshRunnable: Runnable? = null

    /** 外部（GiftPanel）通过此监听收集礼物 box item 点击 */
    var boxClickListener: GiftBox.OnGiftBoxItemClickListener? = null

    /**
     * Only GiftBoxClickForwarder reads and writes this, to skip duplicate selection stats.
     */
    var lastClickedGift: Pair<Int, GiftResBean>? = null

    /**
     * The hosting activity serves as the room context, and the click forwarder casts it to
     * RoomController.
     */
    override fun getRoomManagerContext(): FragmentActivity? = activity

    override fun getLayoutId(): Int {
        return R.layout.list_gift_panel_item_box_viewpager2
    }

    override fun initView(view: View) {
        val categoryId = categoryIdLazy

        giftBox = view.findViewById(R.id.gift_box)
        giftBox?.tag = categoryId
        // The forwarder holds this fragment, so boxClickListener and lastClickedGift are read at
        // click time, not captured here.
        giftBox?.onGiftBoxItemClickListener = GiftBoxClickForwarder(this)

        // This disposes a load left over from an earlier initView so two binds cannot race.
        subscription?.let { DisposableHelper.dispose(it) }

        val ioScheduler = Schedulers.io()
        val categoryObservable = Observable.fromCallable<GiftCategoryItem> { getSelectedCategory() }
            .subscribeOn(ioScheduler)
            .unsubscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
        // With ON_ERROR_MISSING, a failure in getSelectedCategory is not handled here. RxJava
        // passes it to RxJavaPlugins.onError.
        val observer = LambdaObserver<GiftCategoryItem>(
            { category -> giftBox?.bindCategory(category) },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        categoryObservable.subscribe(observer)
        subscription = observer
    }

    override fun onTimerTick(cId: Int, effectGiftId: Long) {
        // 如果没有特效动画的ID，则使用roomController获取的礼物ID
        var giftId = effectGiftId
        // -1 means no effect gift id. The fallback uses the gift map entry's second id, and if
        // that is missing, -1 is still passed on.
        if (giftId == -1L) {
            getActivityFromFragment()?.getGiftMap(cId)?.second?.id?.let {
                giftId = it
            }
        }
        giftBox?.updateGiftAction(giftId)
    }


    override fun getSelectedCategory(): GiftCategoryItem {
        val id = getCategoryId2()
        return resolveChannel("room").findCategory(id)
    }

    /**
     * Only the latest request is kept. The box rebinds only if the freshly loaded category isSame
     * as the one the panel selected, so stale selections are dropped.
     */
    override fun onCategorySelected(category: GiftCategoryItem?) {
        val ioScheduler = Schedulers.io()
        categorySubscription?.dispose()
        categorySubscription = Observable.fromCallable<GiftCategoryItem> { getSelectedCategory() }
            .subscribeOn(ioScheduler)
            .unsubscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { current ->
                if (current.isSame(category)) {
                    giftBox?.bindCategory(current)
                }
            }
    }

    override fun onCategoryAction(
        category: GiftCategoryItem?,
        position: Int,
        giftFrom: String
    ) {
        // Unlike the two loads above, this resolves the category on the calling thread.
        if (getSelectedCategory().isSame(category)) {
            giftBox?.reselectGift(giftFrom)
            // The "visible" and "gone" strings are the values GiftBoxClickForwarder tests before
            // sending stats.
            giftBox?.giftBoxViewStatus = "visible"
        } else {
            giftBox?.giftBoxViewStatus = "gone"
        }
    }

    override fun onViewAction(view: View?, category: Int, giftFrom: String) {
        // This matches by category id instead of isSame.
        if (getSelectedCategory().categoryId == category) {
            giftBox?.reselectGift(giftFrom)
        }
    }

    override fun onFrameLayoutCollapsed(layout: BaseTouchFrameLayout?) {
        giftBox?.giftBoxViewStatus = "gone"
    }

    override fun onFrameLayoutExpanded(layout: BaseTouchFrameLayout?) {
        giftBox?.giftBoxViewStatus = "visible"
    }
    override fun onFrameLayoutClosed(layout: BaseTouchFrameLayout?) {
    }
    override fun onGiftSelected(giftResBean: GiftResBean) {
        // Invalid beans are ignored entirely.
        if (!giftResBean.isValid()) return

        val box = giftBox?:return
        val adapter = box.giftAdapter ?: return
        // Every adapter row with the same id is updated, not just the first. A "loading" status
        // gets the download progress payload so only progress is rebound, and any other status
        // gets the status payload.
        adapter.data.forEachIndexed { pos, item ->
            val giftItem = item as GiftResBean
            if (giftItem.id == giftResBean.id){
                giftItem.status = giftResBean.status
                giftItem.subStatus = giftResBean.subStatus
                giftItem.downloadProgress = giftResBean.downloadProgress

                if (giftItem.status == "loading") {
                    adapter.refreshItemAt(pos, GiftBoxMultiAdapter.PAYLOADS_DOWNLOAD_PROGRESS)
                } else {
                    adapter.refreshItemAt(pos, GiftBoxMultiAdapter.PAYLOADS_STATUS)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.let { DisposableHelper.dispose(it) }
        subscription = null
        categorySubscription?.dispose()
        categorySubscription = null

        // Pending callbacks are removed from the box before the runnable reference is cleared.
        refreshRunnable?.let { giftBox?.removeCallbacks(it) }
        refreshRunnable = null
    }

    override fun onDestroy() {
        // This runs after onDestroyView. If the box's context is a LifecycleOwner, the box is
        // removed as its observer, and its adapter and click listener are cleared to drop
        // references to this fragment.
        giftBox?.apply {
            (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
            adapter = null
            onGiftBoxItemClickListener = null
        }
        super.onDestroy()
    }

    fun getCategoryId2(): Int = categoryIdLazy
}
