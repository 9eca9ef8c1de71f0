/*
 * Shows the room list for a single country. ARouter fills the four fields from the route's extras.
 * initViews2 then titles the toolbar with countryName and puts a CountryRoomFragment into
 * R.id.country_room_id, passing it the country name, code, source and stat name as arguments. An
 * extra missing from the route reaches the fragment as an empty string.
 */
package club.dratenia.mgvoice.m_room.recommend

import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.tab.CountryRoomFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.BaseToolbarActivity

@Route(path = "/room/country_rooms")
class CountryRoomActivity : BaseToolbarActivity() {
    @Autowired(name = "countryName")
    @JvmField
    var countryName: String = ""

    @Autowired(name = "countryNameForStat")
    @JvmField
    var countryNameForStat: String = ""

    @Autowired(name = "shortCode")
    @JvmField
    var countryCode: String = ""

    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    override fun getLayoutId2(): Int {
        return R.layout.activity_country
    }

    override fun initViews2() {
        setupToolbar(countryName ?: "", -1)

        val fragment = CountryRoomFragment()
        // The argument keys differ from the field names: countryName is sent as "country_name" and
        // countryCode as "nation_code".
        val args = BundleUtils.createBundle(
            "country_name", countryName,
            "nation_code", countryCode
        )
        args.putString("from", from)
        args.putString("countryNameForStat", countryNameForStat)
        fragment.arguments = args
        // commitAllowingStateLoss lets the replace run even after the activity has saved its
        // state; if that state is later restored, this transaction can be lost.
        supportFragmentManager.beginTransaction()
            .replace(R.id.country_room_id, fragment)
            .commitAllowingStateLoss()
    }

    override fun isMainActivity(): Boolean {
        return true
    }
}
