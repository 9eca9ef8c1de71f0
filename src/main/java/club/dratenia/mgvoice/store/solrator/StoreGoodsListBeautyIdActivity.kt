/*
 * Store screen for beauty IDs: a title bar, the user's current ID and its expiry, a row that opens
 * the template page, and an embedded list fragment. initViews2 sets up the header and fills in the
 * user info. It then adds the list fragment with the default template id and starts observing the
 * user-center live data through ActivityUserObserver. getRatio reports the balance shown in the
 * toolbar view, so other code reading RatioSource sees this screen's balance.
 */
package club.dratenia.mgvoice.store.solrator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.common.BaseStatPageActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.store.solrator.view.StoreGoodsListBeautyIdFragment
import club.dratenia.mgvoice.store.databinding.ActivityStoreGoodsListBeautyIdBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.about.handlers.RouteNavigator
import app.common.resource.ResourceHelper
import app.clicks2.ActivityUserObserver
import app.clicks2.RatioSource

@Route(path = "/store/beauty_id_list")
class StoreGoodsListBeautyIdActivity : BaseStatPageActivity(), View.OnClickListener, RatioSource {
    /**
     * Assigned only in getViewBinding and null before that, so every access goes through a safe
     * call.
     */
    var binding: ActivityStoreGoodsListBeautyIdBinding? = null

    /**
     * Filled from the route's "title" extra and stays null when the extra is absent.
     */
    @Autowired(desc = "category title", name = "title")
    @JvmField
    var mCategoryTitle: String? = null

    /**
     * Falls back to 0.0 when the binding or the toolbar view is not there yet.
     */
    override fun getRatio(): Double = binding?.rlBalanceCoinToolbar?.getBalance() ?: 0.0

    override fun isMainActivity(): Boolean = true

    override fun getLayoutId2(): Int = R.layout.activity_store_goods_list_beauty_id

    override fun initViews2() {
        // A null or blank title such as "  " falls back to the generic beauty ID string. The !!
        // cannot fail here, because isNullOrBlank returned false, so the value is non-null.
        val title = if (mCategoryTitle.isNullOrBlank()) ResourceHelper.getString(R.string.store_goods_beauty_id_title) else mCategoryTitle!!
        binding?.titlebar?.apply {
            setTitle(title)
            setStartBackArrow { onBackPressed() }
        }
        updateBeautyInfo()
        binding?.rlStoreBeautyIdMoreContainer?.setOnClickListener(this)

        val ft = supportFragmentManager.beginTransaction()
        val fragment: Fragment = StoreGoodsListBeautyIdFragment()
        fragment.arguments = Bundle().apply {
            // The list is opened with template id 0. The detail activity reads this same argument
            // key with a specific template id.
            putInt("category_beauty_template_id", DEFAULT_TEMPLATE_ID)
            putString("title", mCategoryTitle)
        }
        ft.add(R.id.fl_content_container, fragment, null)
        // Allows the commit after the state has been saved, at the cost that this addition may be
        // lost if the activity is restored.
        ft.commitAllowingStateLoss()

        // When getLiveData returns null, nothing is observed.
        UserCenterManager.getLiveData()?.observe(this, ActivityUserObserver(this))
    }

    override fun getPageName(): String {
        return "coinBeautifulIdPage"
    }

    fun updateBeautyInfo() {
        binding?.tvStoreBeautyIdMine?.text = UserCenterManager.getShowId()
        // A missing user or expiry value becomes "". An empty value shows the never-expired text
        // instead.
        val expiredAt = UserCenterManager.getUser()?.beautyIdExpiredAt ?: ""
        binding?.tvExpiredAt?.text = if (expiredAt.isNotEmpty()) expiredAt else getString(R.string.never_expired)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_store_beauty_id_more_container -> {
                RouteNavigator.navigate("/store/beauty_id_template")
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        // Keeps the inflated binding in the field so that initViews2 and updateBeautyInfo can
        // reach the views.
        return ActivityStoreGoodsListBeautyIdBinding.inflate(layoutInflater).apply {
            binding = this
        }
    }

    companion object {
        const val DEFAULT_TEMPLATE_ID = 0
    }
}
