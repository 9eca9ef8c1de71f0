/*
 * The screen for ovo video-call settings, opened through the router path. onViewBound sets up the
 * toolbar and the network error view, wires the two setting rows and the retry button to helper
 * listeners, and then starts the loader. Each helper receives the activity itself. The public
 * nullable fields give them a place to keep the settings and prices.
 */
package club.dratenia.mgvoice.ovo.call.ui

import androidx.lifecycle.lifecycleScope
import app.common.BaseViewBindingActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.ovo.call.model.OvoSettings
import club.dratenia.mgvoice.ovo.databinding.ActivityOvoSettingsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.room.info.RoomEditOrOvoSettingsListener
import app.ui.actions2.OvoSettingsBindingInflater
import app.ui.actions2.OvoSettingsEmptyListener
import app.ui.actions2.OvoSettingsLoader
import app.ui.actions2.SettingsClickListener

@Route(path = "/ovo/settings")
class OvoSettingsActivity : BaseViewBindingActivity<ActivityOvoSettingsBinding>() {

    /**
     * Public fields so the helpers given this activity can read and write them directly.
     */
    @JvmField var settings: OvoSettings? = null
    @JvmField
    var selectedPrice: Int? = null
    @JvmField
    var pendingPrice: Int? = null

    override fun getBindingInflater() = OvoSettingsBindingInflater

    override fun onViewBound(viewBinding: ActivityOvoSettingsBinding) {
        setupToolbar(getString(R.string.ovo_settings), -1)
        viewBinding.apply {
            ovoEmptyView.apply {
                imageRes = R.drawable.ic_empty_view_net_gardanex
                titleText = getString(R.string.notice_network_unavailable)
                // Retry shows the loading state and loads the settings again.
                setOnRetryClickListener(OvoSettingsEmptyListener(this, this@OvoSettingsActivity))
            }

            // Who may video-call opens the ovo type picker, the price row the price picker.
            settingItemAllowVideoCall.setOnClickListener(RoomEditOrOvoSettingsListener(this@OvoSettingsActivity, 1))
            settingItemVideoCallPrice.setOnClickListener(SettingsClickListener(this@OvoSettingsActivity, 0))

            // Runs the loader in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed and held back until the lifecycle reaches CREATED.
            lifecycleScope.launchWhenCreated {
                OvoSettingsLoader(this@OvoSettingsActivity).load()
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
