/*
 * Hosts the user level page: it inflates its view binding, starts a UserLevelLoadData load on
 * creation, and starts another whenever the loading layout's retry is clicked.
 */
package club.dratenia.mgvoice.m_userhome.level

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.databinding.FragmentUserLevelBinding
import userlevel.UserLevelLoadData

class UserLevelFragment : BaseFragment() {
    /**
     * Set when the binding is inflated and cleared in onDestroyView, so it is null outside the
     * view's lifetime.
     */
    var binding: FragmentUserLevelBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_level
    }

    override fun initViews(fragmentRootView: View) {
        binding?.loadingLayout?.onLoadingClickListener = (object :
            LoadingLayout.OnLoadingClickListener {
            override fun onClick() {
                // Each retry creates a new UserLevelLoadData; launchWhenCreated holds the work
                // until the lifecycle has reached CREATED.
                lifecycleScope.launchWhenCreated {
                    UserLevelLoadData(this@UserLevelFragment).load()
                }
            }
        })

        lifecycleScope.launchWhenCreated {
            UserLevelLoadData(this@UserLevelFragment).load()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentUserLevelBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
