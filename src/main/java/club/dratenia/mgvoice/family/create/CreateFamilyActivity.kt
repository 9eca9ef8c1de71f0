package club.dratenia.mgvoice.family.create

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.BaseActivity
import app.family3.CreateFamilyExitDialogListener
import app.family3.CreateFamilyView
import app.family3.FamilySuccessFragmentFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.family.model.CanCreateFamilyModel
import club.dratenia.mgvoice.family.model.FamilyHomeModel
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Creating a family in three steps, one fragment each: the benefits and the eligibility check,
 * the form (name, avatar, announcement), then the success page.
 */
@Route(path = "/family/create")
class CreateFamilyActivity : BaseActivity(), CreateFamilyView {

    companion object {
        @JvmField
        var clinitMarker = 0
    }

    @Suppress("UNCHECKED_CAST")
    val successFragment = lazy(FamilySuccessFragmentFactory() as () -> Fragment)

    override fun getLayoutId2(): Int = R.layout.activity_create_family

    override fun initViews2() {
        showStep(CreateFamilyBenefitFragment())
    }

    /**
     * Steps replace each other at once, so the page that was left is no longer added.
     */
    private fun showStep(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.create_family_container, fragment)
            .commitNowAllowingStateLoss()
    }

    override fun onCanCreateFamilyLoaded(model: CanCreateFamilyModel) {
        val form = CreateFamilyFragment()
        form.arguments = Bundle().apply { putParcelable("data", model) }
        showStep(form)
    }

    override fun onFamilyHomeLoaded(model: FamilyHomeModel) {
        showStep(successFragment.value)
    }

    override fun onCreateFamilyFailed() {
        finish()
    }

    /**
     * Leaving the form asks first, since what was typed is lost.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.create_family_container) is CreateFamilyFragment) {
            val dialog = ConfirmDialog()
            dialog.arguments = Bundle().apply {
                putString("message", getString(R.string.create_family_exit_tips))
            }
            dialog.listener = CreateFamilyExitDialogListener(this)
            dialog.show(this)
            return
        }
        super.onBackPressed()
    }
}
