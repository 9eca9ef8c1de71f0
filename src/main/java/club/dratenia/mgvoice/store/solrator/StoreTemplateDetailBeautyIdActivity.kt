/*
 * Store screen for the beauty IDs of one template. The title bar joins the template title with the
 * generic beauty ID title. The recharge toolbar view supplies the balance through getRatio. The
 * same list fragment used by the list screen is added with this template's id and title. Both
 * values come from the route extras category_beauty_template_id and title through ARouter
 * @Autowired fields.
 */
package club.dratenia.mgvoice.store.solrator

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.context.AppContextHolder
import app.common.BaseActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.TitleBar
import club.dratenia.mgvoice.store.solrator.view.StoreGoodsListBeautyIdFragment
import club.dratenia.mgvoice.store.widget.StoreRechargeView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.resource.ResourceHelper
import app.clicks2.RatioSource

@Route(path = "/store/beauty_id_template_detail")
class StoreTemplateDetailBeautyIdActivity : BaseActivity(), RatioSource {
    /**
     * Set in initViews2 and null before that, so getRatio returns 0.0 until then.
     */
    var rechargeView: StoreRechargeView? = null

    @Autowired(desc = "靓号模板id", name = "category_beauty_template_id")
    @JvmField
    var mTemplateId: Int = DEFAULT_TEMPLATE_ID

    @Autowired(desc = "靓号模板Title", name = "title")
    @JvmField
    var mTemplateTitle: String = ""

    override fun getRatio(): Double = rechargeView?.getBalance() ?: 0.0

    override fun getLayoutId2(): Int = R.layout.store_activity_goods_template_detail_room_beauty_id

    override fun isMainActivity(): Boolean = true

    override fun initViews2() {
        @Suppress("UNUSED_VARIABLE")
        val appContext: Context = AppContextHolder.context
        findViewById<TitleBar>(R.id.titlebar).apply {
            // With the default empty title the result is " " plus the generic string, so the title
            // starts with a space.
            setTitle(mTemplateTitle + " " + ResourceHelper.getString(R.string.store_goods_beauty_id_title))
            setStartBackArrow {
                onBackPressed()
            }
        }
        rechargeView = findViewById<StoreRechargeView>(R.id.rl_balance_coin_toolbar)
        val ft = supportFragmentManager.beginTransaction()
        val fragment: Fragment = StoreGoodsListBeautyIdFragment()
        fragment.arguments = Bundle().apply {
            putInt("category_beauty_template_id", mTemplateId)
            putString("title", mTemplateTitle)
        }
        ft.add(R.id.fl_content_container, fragment, null)
        // Allows the commit after the state has been saved, at the cost that the fragment may be
        // lost if the activity is restored.
        ft.commitAllowingStateLoss()
    }

    companion object {
        const val DEFAULT_TEMPLATE_ID = 0
    }
}
