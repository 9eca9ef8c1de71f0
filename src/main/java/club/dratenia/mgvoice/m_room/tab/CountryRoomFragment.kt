/*
 * Lists recommended rooms for one country, with the country code, name, entry way and stat label
 * read lazily from fragment arguments. It gives the base empty view its own image, text and a
 * guide click handler. It reports a single enter-list stat event the first time either data or an
 * error arrives.
 */
package club.dratenia.mgvoice.m_room.tab

import android.view.View
import app.common.FragmentArgSupplier
import app.common.StatFragmentLabelSupplier
import app.myroom.CountryNameArgProvider
import app.myroom.NationCodeArgProvider
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.EmptyView

class CountryRoomFragment : MyRoomBaseFragment() {

    private val nationCode: String? by lazy(LazyThreadSafetyMode.NONE, NationCodeArgProvider(this) as () -> String?)

    private val countryName: String? by lazy(LazyThreadSafetyMode.NONE, CountryNameArgProvider(this) as () -> String?)

    private val enterWay: String? by lazy(LazyThreadSafetyMode.NONE, FragmentArgSupplier(this, 1) as () -> String?)

    private val countryLabel: String? by lazy(LazyThreadSafetyMode.NONE, StatFragmentLabelSupplier(this, 1) as () -> String?)

    /**
     * Set after the first statEnterRoomList call, so later refreshes, pages or errors send no
     * further enter events.
     */
    private var statReported = false

    private fun statEnterRoomList(isEmpty: Boolean) {
        if (!statReported) {
            SalamStatManager.getInstance().statEvent("torririx_enterCountryRoomList",
                hashMapOf(
                    "torririx_countryName_var" to (countryLabel.takeIf {
                        !it.isNullOrEmpty()
                    } ?: "unknown"),
                    "torririx_hasRoom_var" to if (isEmpty) "N" else "Y",
                    "torririx_enterWay_var" to (enterWay.takeIf {
                        !it.isNullOrEmpty()
                    } ?: "unknown")
                )
            )
            statReported = true
        }
    }

    override fun setupViews(rootView: View) {
        super.setupViews(rootView)
        emptyView?.setImageRes(R.drawable.ic_empty_view_rooms)
        emptyView?.setTitleText(getString(R.string.room_empty_in_country))
        (emptyView as? EmptyView)?.setEmptyGuideDesc(getString(R.string.go_to_other_room))
        emptyView?.setGuideClickListener(CountryRoomGuideListener())
        userVisibleHint = true
    }

    override fun getListApiPath(): String = "/room/list/nation/recommend?country_code=$nationCode"

    override fun showData(data: List<BaseRoomBean>, noMore: Boolean) {
        val listData = data as? MutableList<BaseRoomBean> ?: data.toMutableList()
        super.showData(listData, noMore)
        // isEmpty is read after super.showData, which appends any recommended rooms and their
        // title to this same list.
        statEnterRoomList(listData.isEmpty())
    }

    override fun getPageName(): String {
        return "countryListPage"
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // A failed load counts as an empty list for the enter event.
        statEnterRoomList(true)
    }
}
