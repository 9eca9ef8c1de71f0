/*
 * Hosts one OvoGiftBox for a single category inside the gift panel and connects it to panel-wide
 * events. initView tags the box with the category id, installs the click callback and starts an
 * RxJava load on the io scheduler. The result of that load comes back on the main thread. Category
 * switches, timer ticks, download status updates and view actions are passed to the box. The box's
 * giftBoxViewStatus is set from panel expand and collapse and from category actions. All running
 * loads are held in one CompositeDisposable and cleared when the view is destroyed.
 */
package club.dratenia.mgvoice.ovo.gift.panel.box

import android.view.View
import args.CategoryIdInitializer
import app.chat.ui.CallbackInvoker
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.BaseTouchFrameLayout
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import giftbox.BoxLoadAction
import giftbox.CategorySelectLoader
import giftbox.GiftLoadResultHandler
import app.gift2.resolveChannel
import app.quadelio.GiftBoxSelectListener
import app.quadelio.GiftPageContent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OvoGiftBoxFragment : BaseFragment(), GiftPageContent {
    /**
     * Resolved lazily on first use, which is in initView when the tag is set.
     */
    private val categoryId: Int by lazy(CategoryIdInitializer(this))

    var presenter: GiftBoxSelectListener? = null
    var pendingGift: Pair<Int, GiftResBean>? = null

    // 礼物盒视图
    var giftBox: OvoGiftBox? = null

    private val loads = CompositeDisposable()

    override fun getSelectedCategory() = resolveChannel("ovo").findCategory(categoryId)

    override fun getLayoutId() = R.layout.ovo_gift_panel_item_box_viewpager2_message

    override fun initView(view: View) {
        giftBox = view.findViewById(R.id.gift_box)
        // The tag must be set before any data reaches the box, because the box reads its category
        // from the tag when it builds its adapter.
        giftBox?.tag = categoryId
        giftBox?.let { box ->
            val callback = GiftBoxItemClickListener(this, box)
            box.setOnGiftBoxItemClickListener(callback)
            loadBoxData(box)
        }
    }


    private fun loadBoxData(box: OvoGiftBox) {
        // Loading runs on the io scheduler and the result is handed to the box on the main thread;
        // the subscription is kept so that onDestroyView can cancel it.
        loads.add(Observable.fromCallable(BoxLoadAction(this)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(CallbackInvoker(box, 1)::invoke))
    }

    override fun onDestroyView() {
        // Cancels pending loads before the view goes away, so results do not reach a box that is
        // being torn down.
        loads.clear()
        super.onDestroyView()
    }

    override fun onFrameLayoutExpanded(layout: BaseTouchFrameLayout) {
        giftBox?.giftBoxViewStatus = "visible"
    }

    override fun onFrameLayoutCollapsed(layout: BaseTouchFrameLayout) {
        giftBox?.giftBoxViewStatus = "gone"
    }

    override fun onFrameLayoutClosed(layout: BaseTouchFrameLayout) {}

    override fun onCategorySelected(category: GiftCategoryItem?) {
        // Uses the same threading as the first load, but its result goes to GiftLoadResultHandler
        // instead of directly to the box.
        loads.add(Observable.fromCallable(CategorySelectLoader(this, category)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(GiftLoadResultHandler(this)::invoke))
    }


    override fun onTimerTick(count: Int, totalCount: Long) {
        // Passes totalCount as the gift id, so a tick selects that gift if it is present and
        // available, and otherwise the default pick.
        giftBox?.let { OvoGiftBox.selectGiftById(it, totalCount) }
    }

    override fun onGiftSelected(giftResBean: GiftResBean) {
        // Copies the download state into every bean in the list with the same id, then repaints
        // only that row using a payload.
        if (giftResBean.isValid()) {
            giftBox?.giftAdapter?.let { adapter ->
                adapter.gifts.let { data ->
                    for (position in data.indices) {
                        val giftsBean = data[position] as GiftResBean
                        if (giftsBean.id == giftResBean.id) {
                            giftsBean.apply {
                                status = giftResBean.status
                                subStatus = giftResBean.subStatus
                                downloadProgress = giftResBean.downloadProgress
                            }
                            // While a gift is loading only the progress payload is sent; every
                            // other status sends the status payload.
                            if (giftsBean.status == "loading") {
                                adapter.refreshItemAt(position, "PAYLOADS_DOWNLOAD_PROGRESS")
                            } else {
                                adapter.refreshItemAt(position, "PAYLOADS_STATUS")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewAction(view: View, categoryId: Int, giftFrom: String) {
        // Only the box whose category matches the event refreshes its selection.
        if (selectedCategory.categoryId == categoryId) {
            giftBox?.refreshSelectedGift(giftFrom)
        }
    }

    override fun onCategoryAction(category: GiftCategoryItem?, position: Int, giftFrom: String) {
        // The box of the selected category refreshes and is marked visible, and every other box is
        // marked gone.
        if (selectedCategory.isSame(category)) {
            giftBox?.refreshSelectedGift(giftFrom)
            giftBox?.giftBoxViewStatus = "visible"
        } else {
            giftBox?.giftBoxViewStatus = "gone"
        }
    }
}
