/*
 * Shows the screen that follows a family's creation, with two ways out. "Check my family" logs an
 * event and opens /family/home for the current user's family, if one is set. It then finishes the
 * activities of this affinity. The back icon logs a different event and finishes them without
 * navigating.
 */
package club.dratenia.mgvoice.family.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import app.binding2.ImagePipelineInitializer
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import com.alibaba.android.arouter.launcher.ARouter

class CreateFamilySuccessFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_create_family_success

    override fun initView(root: View) {
        ImagePipelineInitializer.createViewRequest(R.drawable.ic_create_family_success, root.findViewById<BaseImageView>(R.id.iv_create_success_top))
            .load()
        root.findViewById<TextView>(R.id.tv_check_my_family).setOnClickListener {
            AnalyticsEvent.eventCountAggregating(eventId = "familycplt_followmy", ED = mapOf("id" to "3"))
            // The new family, put on the current user by the create, opens at its home.
            UserCenterManager.getUser()?.family?.let {
                ARouter.getInstance().build("/family/home").withString("family_id", it.id)
                    .withString("family_name", it.name).navigation(requireActivity())
            }
            // This runs whether or not the user has a family, and only after navigation has been
            // started. The family home therefore opens, and this activity and those below it with
            // the same affinity are finished.
            ActivityCompat.finishAffinity(requireActivity())
        }
        root.findViewById<ImageView>(R.id.iv_create_family_back).setOnClickListener {
            AnalyticsEvent.eventCountAggregating(eventId = "familycplt_returntohome", ED = mapOf("id" to "3"))
            ActivityCompat.finishAffinity(requireActivity())
        }
    }

}
