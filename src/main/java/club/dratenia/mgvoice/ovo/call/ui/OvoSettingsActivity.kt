package club.dratenia.mgvoice.ovo.call.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.common.BaseViewBindingActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.ovo.call.model.OvoSettings
import club.dratenia.mgvoice.ovo.databinding.ActivityOvoSettingsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.ovo.stat.OvoStat

/**
 * Opened through this route path.
 */
@Route(path = "/ovo/settings")
class OvoSettingsActivity : BaseViewBindingActivity<ActivityOvoSettingsBinding>() {

    var settings: OvoSettings? = null
    var selectedPrice: Int? = null
    var pendingPrice: Int? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ActivityOvoSettingsBinding =
        ActivityOvoSettingsBinding::inflate

    override fun onViewBound(viewBinding: ActivityOvoSettingsBinding) {
        setupToolbar(getString(R.string.ovo_settings), -1)
        viewBinding.apply {
            ovoEmptyView.apply {
                imageRes = R.drawable.ic_empty_view_net_gardanex
                titleText = getString(R.string.notice_network_unavailable)
                // Retry only shows the loading state again.
                retryListener = {
                    showLoading(true)
                }
            }

            settingItemAllowVideoCall.setOnClickListener {
                // Null settings count as "not allowed", so a tap means turn on. The stat fires
                // only when switching on.
                val allow = !(settings?.isAllowVideo ?: false)
                if (allow) {
                    OvoStat.openVideoCall()
                }
                settings?.isAllowVideo = allow
                settingItemAllowVideoCall.run {
                    // The icon reads the value back from settings, so with null settings it stays
                    // off.
                    setIcon(if (settings?.isAllowVideo == true) R.drawable.switch_on else R.drawable.switch_off)
                }
            }

            settingItemVideoCallPrice.setOnClickListener {
                // Clears any pending choice. The picker opens on the last selection, then the
                // stored price, then 0.
                pendingPrice = null
                val currentPrice = selectedPrice ?: settings?.price ?: 0
                OvoVideoCallPriceSelectActivity.start(currentPrice)
            }

            lifecycleScope.launchWhenCreated {
                showLoading(true)
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
