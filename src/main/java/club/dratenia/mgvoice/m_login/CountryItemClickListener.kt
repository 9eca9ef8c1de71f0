/*
 * Handles a tap on a country row of CountryCodeSelectActivity, taking the code at the tapped
 * position from activity.countryCodes.
 */
package club.dratenia.mgvoice.m_login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import app.ui.dialog.CountryEditItem

class CountryItemClickListener(val activity: CountryCodeSelectActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val countryCode = activity.countryCodes[position]
        // Unless the activity was opened with from set to "from_login", the code goes into a
        // CountryEditItem dialog. Its CountryCodeSelectCallback is set after show(). When opened
        // from login, the code is returned as the activity result instead.
        if ("from_login" != activity.from) {
            val editItem =
                CountryEditItem(
                    activity
                )
            editItem.countryCode = countryCode
            editItem.show()
            editItem.callback =
                CountryCodeSelectCallback(
                    activity,
                    countryCode
                )
        } else {
            val intent = Intent()
            // The screen reading this result must use this exact extra key.
            intent.putExtra("county_code", countryCode)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
