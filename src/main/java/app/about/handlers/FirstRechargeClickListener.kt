/*
 * A click handler that asks AppContentHolder to update the first-recharge config, whatever view is
 * clicked.
 */
package app.about.handlers

import android.view.View
import club.dratenia.mgvoice.core.model.AppContentHolder

class FirstRechargeClickListener : View.OnClickListener {
    override fun onClick(p0: View?) {
        AppContentHolder.updateFirstRechargeConfig()
    }
}
