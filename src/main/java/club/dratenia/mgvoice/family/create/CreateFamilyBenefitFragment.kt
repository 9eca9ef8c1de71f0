/*
 * Shows six fixed benefit rows, a header image, a back button and a join button for the
 * create-family screen. The back button closes the host activity. The join button asks the family
 * service whether a family can be created. A non-empty answer goes to the host activity through
 * CreateFamilyView, after which the activity is finished. An empty answer shows a one-button tips
 * dialog instead.
 */
package club.dratenia.mgvoice.family.create

import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.resource.ResourceHelper
import app.common.withHttpContext
import app.binding2.ImagePipelineInitializer
import app.roomlock.BundleUtils
import app.family.api.FamilyServiceProvider
import app.family.api.ErrorDelegateSeven
import app.family3.BenefitItem
import app.family3.CreateFamilyErrorHandler
import app.family3.CreateFamilyView

import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.family.model.CanCreateFamilyModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateFamilyBenefitFragment : BaseFragment() {

    /**
     * This list is filled in initView and passed to BenefitAdapter as its dataset, so the order of
     * the add calls is the display order.
     */
    val benefits = ArrayList<BenefitItem>()

    override fun getLayoutId(): Int = R.layout.fragment_create_family_benefit

    override fun initView(view: View) {
        val res = resources
        benefits.add(
            BenefitItem(
                R.drawable.ic_create_offcil_award, res.getString(R.string.every_month_gold_award),
                res.getString(R.string.every_month_gold_award_desc)
            )
        )
        benefits.add(
            BenefitItem(
                R.drawable.ic_family_benefit_count,
                res.getString(R.string.create_family_benefit_1_title),
                res.getString(R.string.create_family_benefit_1_desc)
            )
        )
        benefits.add(
            BenefitItem(
                R.drawable.ic_create_family_creatures, res.getString(R.string.family_mythical_creatures),
                res.getString(R.string.family_mythical_creatures_desc)
            )
        )
        benefits.add(
            BenefitItem(
                R.drawable.ic_family_benefit_speciality,
                res.getString(R.string.create_family_benefit_2_title),
                res.getString(R.string.create_family_benefit_2_desc)
            )
        )
        benefits.add(
            BenefitItem(
                R.drawable.ic_family_icon_office_help,
                res.getString(R.string.create_family_benefit_3_title),
                res.getString(R.string.create_family_benefit_3_desc)
            )
        )
        benefits.add(
            BenefitItem(
                R.drawable.ic_family_icon_more,
                res.getString(R.string.create_family_benefit_4_title),
                res.getString(R.string.create_family_benefit_4_desc)
            )
        )

        view.findViewById<RecyclerView>(R.id.rv_benefit).apply {
            // The qualified this is required because inside apply a plain this is the
            // RecyclerView, not the fragment.
            layoutManager = LinearLayoutManager(this@CreateFamilyBenefitFragment.context)
            val adapter = BenefitAdapter(R.layout.item_create_famliy_benefit, benefits)
            setAdapter(adapter)
        }
        view.findViewById<Button>(R.id.btn_join_in).setOnClickListener { checkCanCreateFamily() }
        ImagePipelineInitializer.createViewRequest(
            R.drawable.ic_create_family_top,
            view.findViewById<BaseImageView>(R.id.iv_create_top)
        ).load()
        view.findViewById<ImageView>(R.id.iv_create_family_back).setOnClickListener {
            finishPage()
        }
    }

    /**
     * Binds each BenefitItem's title, description and icon resource into the row layout passed in
     * as layoutId.
     */
    class BenefitAdapter(layoutId: Int, dataset: List<BenefitItem>) :
        BaseQuickAdapter<BenefitItem, BaseViewHolder>(layoutId, dataset) {

        override fun convert(helper: BaseViewHolder, item: BenefitItem?) {
            // A null item leaves the row's views as they are, so a recycled holder keeps whatever
            // it last showed.
            item?.let {
                helper.setText(R.id.tv_item_title, it.title)
                helper.setText(R.id.tv_item_desc, it.desc)
                helper.setImageResource(R.id.iv_item_icon, it.iconResId)
            }
        }
    }

    /**
     * Leaves the host while this page is still its current step; once the host has moved on to
     * the next step, this page is already gone.
     */
    fun finishPage() {
        // Once the fragment is detached, for example when the request returns after the user has
        // left, nothing is finished.
        if (isAdded) {
            activity?.finish()
        }
    }

    /**
     * A null result does nothing, and a non-empty model reaches the host only when it implements
     * CreateFamilyView.
     */
    fun checkCanCreateFamily() {
        // The coroutine is launched on Main so the dialog and the host callback run on the UI
        // thread; withHttpContext suspends for the request.
        CoroutineScope(Dispatchers.Main).launch {
            // The second argument gives withHttpContext an ErrorDelegateSeven built around a
            // CreateFamilyErrorHandler for this fragment.
            withHttpContext<CanCreateFamilyModel>(
                { FamilyServiceProvider.getFamilyService().getCanCreate() },
                ErrorDelegateSeven(CreateFamilyErrorHandler(this@CreateFamilyBenefitFragment))
            )?.let {
                // An empty model is reported to the user with the network-unavailable message
                // rather than passed on.
                if (it.isEmpty) {
                    showTipsDialog(
                        this@CreateFamilyBenefitFragment,
                        ResourceHelper.getStr(R.string.notice_network_unavailable)
                    )
                } else if (activity is CreateFamilyView) {
                    (activity as CreateFamilyView).onCanCreateFamilyLoaded(it)
                    // The host receives the model before the page closes; if these two calls were
                    // swapped, the activity could already be finishing when the host handles the
                    // result.
                    finishPage()
                }
            }
        }

    }
}

internal fun showTipsDialog(fragment: CreateFamilyBenefitFragment, tips: String) {
    // The title comes from the activity's resources, so with no activity the function returns
    // without showing anything.
    var title = fragment.activity?.resources?.getString(R.string.tips) ?: return
    ConfirmDialog().apply {
        // The title and message go in as bundle arguments, plus the boolean more_lines set to
        // true, all before show is called.
        arguments = BundleUtils.createBundle("title", title, "message", tips).apply {
            putBoolean("more_lines", true)
        }
        showCancel = false
        canOutCancel = false
    }.show(fragment.activity)

}
