/*
 * A bottom dialog that shows the lucky gift rules in a child WebViewFragment. giftId is read from
 * the "gift_id" argument in onCreate, and initViews uses it when it builds the rule URL. The URL
 * comes from the API host, with an optional giftId query parameter. The web fragment is placed in
 * the container with its "translate" argument set to true. The header shows the rule title in
 * upper case, and the back button dismisses the dialog.
 */
package club.dratenia.mgvoice.gift.panel

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.commit
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.web.WebViewFragment
import java.util.Locale
import app.net.ApiHostProvider
import com.blankj.utilcode.util.ScreenUtils
import app.common.resource.ResourceHelper

class LuckyGiftRuleDialogFragment : BaseDialogFragment() {

    private var giftId: String? = null

    private var backButton: ImageView? = null
    private var headerText: TextView? = null

    override fun initHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight()
        // Three quarters of the screen height, truncated. Example: 1080 gives 810.
        return (screenHeight * 0.75f).toInt()
    }

    override fun initViews(rootView: View?) {
        backButton = rootView?.findViewById(R.id.iv_lucky_gift_back)
        headerText = rootView?.findViewById(R.id.iv_lucky_gift_head_text)
        backButton?.setOnClickListener { dismiss() }
        // The title is upper-cased with the device's default locale, so letter case follows that
        // locale's rules.
        headerText?.text = ResourceHelper.getStr(R.string.lucky_gift_rule).uppercase(Locale.getDefault())
        
        // 构建规则页 URL 并加载到 WebView
        val baseUrl = buildRuleUrl(giftId)
        // With allowStateLoss, the commit still goes through after the fragment's state is saved,
        // but the transaction can be lost if that state is later restored.
        childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.wv_rule_container, WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("url", baseUrl)
                    putBoolean("translate", true)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bundle.getString("data")
            giftId = bundle.getString("gift_id")
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_lucky_gift_rule
    }

    override fun isCanOutCancelable(): Boolean {
        return true
    }

    private fun buildRuleUrl(giftId: String?): String {
        val baseUrl = ApiHostProvider.buildUrl("/templates/lucky_gift/rule")
        val builder = Uri.parse(baseUrl).buildUpon()
        // Example: the id "42" appends giftId=42 to the URL from ApiHostProvider.buildUrl, while a
        // null or empty id adds nothing.
        if (!giftId.isNullOrEmpty()) {
            builder.appendQueryParameter("giftId", giftId)
        }
        return builder.build().toString()
    }
}
