/*
 * Fetches the nation list and builds the fragment's country list for the hot-country view. The
 * stored per-user history is reordered so that server-recommended entries come first; when no
 * history is stored, the server list is used instead. An ALL entry is then prepended. The view
 * finally receives that list together with a country-selection handler and a more-button handler.
 */
package app.myroom

import android.view.View
import club.dratenia.mgvoice.core.model.CountryCode
import club.dratenia.mgvoice.m_room.model.HotCountryBean
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment
import com.google.gson.Gson
import com.google.gson.JsonArray
import app.common.withHttpResultContext
import app.room.api.NationListFetch
import app.util3.buildUserKey
import app.util3.getPreferenceValue
import storage.KeyValueStore

suspend fun initCountryListCoroutine(fragment: TabRecommendRoomFragment) {
    val result = withHttpResultContext { NationListFetch() }
    // On a failed fetch the view stays hidden as before and no handlers are attached.
    if (!result.successFul) {
        return
    }
    val v = fragment.binding?.hotCountryView
    if (v != null) {
        v.visibility = View.VISIBLE
    }
    val list = (result.data as HotCountryBean?)?.hotCountry
    if (!list.isNullOrEmpty()) {
        // History is a JSON array of CountryCode objects stored under a key built per user.
        val prefKey = buildUserKey("tag_country_list_record")
        val value = KeyValueStore.getInstance("").getPreferenceValue(prefKey, "")
        val array: JsonArray? = Gson().fromJson(value, JsonArray::class.java)
        // With no stored history, or an empty array, the else branch adds the server list as is.
        if (array != null && array.size() > 0) {
            val newCountryList: MutableList<CountryCode> =
                mutableListOf()
            array.forEach {
                newCountryList.add(
                    Gson().fromJson(
                        it,
                        CountryCode::class.java
                    )
                )
            }
            val countryList2 = newCountryList.filterNotNull()
            // Example: history A,B,C and server C,D give C, then A,B; D is not added, because this
            // branch keeps only stored entries.
            val countryIds = list.mapTo(HashSet()) { it.id }
            // 服务器推荐的排在前面, 历史记录的按照之前的顺序
            val list1 = countryList2.filter {
                val countryCode = it
                countryIds.contains(countryCode.id)
            }
            val list2 = countryList2.filter {
                val countryCode = it
                !countryIds.contains(countryCode.id)
            }
            fragment.getCountryList().addAll(list1)
            fragment.getCountryList().addAll(list2)
        } else {
            fragment.getCountryList().addAll(list)
        }
    }
    // Inserted at index 0 after every successful fetch, even when it returned no countries, so ALL
    // heads the list.
    fragment.getCountryList().add(
        0,
        CountryCode().apply {
            name = "ALL"
            showName = "ALL"
            code = "-100"
        }
    )
    val v1 = fragment.binding?.hotCountryView
    if (v1 != null) {
        v1.setCountries(fragment.getCountryList(), true)
    }
    val v2 = fragment.binding?.hotCountryView
    if (v2 != null) {
        v2.onSelectedCountryCallback = CountryCodeSelectedHandler(fragment)
    }
    val v3 = fragment.binding?.hotCountryView
    if (v3 != null) {
        v3.onMoreClickListener = MoreCountryClickAction(fragment)
    }
}
