/*
 * Runs one of several click actions chosen by the integer id, and casts the host to the type that
 * id expects. Id 1 asks the follow-recommend container to change its users, using the nearest
 * lifecycle owner. Id 0 runs a popup's confirm callback and dismisses the popup. Id 2 submits the
 * family creation form. Any other id dismisses the daily tasks dialog. The family branch creates
 * the family directly when the pending image already maps to an http string in the fragment's
 * attributes; otherwise it uploads the image first through CreateRoomUploadCallback.
 */
package app.ui.handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.family.create.CreateFamilyFragment
import club.dratenia.mgvoice.family.model.CreateFamilyRequest
import club.dratenia.mgvoice.m_discover.game.DialogGameDailyTasks
import club.dratenia.mgvoice.m_message.ui.widget.recommend.IMFollowRecommendContainer
import app.family3.createFamily
import app.family3.CreateRoomUploadCallback
import app.http.ImageUploads
import com.blankj.utilcode.util.KeyboardUtils
import app.image.StringFormatter
import app.util.ItemViewUtils

class MixedClickListener(private val hostView: Any, private val viewId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (viewId) {
            IMFOLLOWRECOMMENDCONTAINER -> {
                (hostView as IMFollowRecommendContainer).let {
                    // If no lifecycle owner is found from the view, the click does nothing.
                    ItemViewUtils.findLifecycleOwner(it)?.let { it1 ->
                        it.changeFollowUsers(
                            it1, true
                        )
                    }
                }
            }
            CPSPACEDIALOGACTION -> {
                (hostView as ActionPopup).let {
                    it.confirmAction?.invoke()
                    it.dismiss()
                }
            }
            CREATEFAMILYFRAGMENT -> {
                (hostView as CreateFamilyFragment).let { fragment ->
                    if (StringFormatter.isNotEmpty(fragment.pendingText)) {
                        fragment.binding?.emptyView?.showLoading()
                        // A String stored under pendingText that starts with http is passed
                        // straight into the request as the image, so no upload is made.
                        val result =
                            fragment.attributes[fragment.pendingText] as? String
                        if (null != result && result.startsWith("http")) {
                            fragment.apply {
                                val name =
                                    binding?.createRoomNameInput?.text.toString().trim()
                                val des =
                                    binding?.createRoomAnnouncementInput?.text.toString().trim()
                                // launchWhenCreated uses the fragment's lifecycleScope and runs
                                // createFamily once the fragment is at least CREATED; this@apply
                                // passes the fragment as the view.
                                lifecycleScope.launchWhenCreated {
                                    createFamily(
                                        CreateFamilyRequest(
                                            result,
                                            name,
                                            des
                                        ), this@apply
                                    )
                                }
                            }
                        } else {
                            // Otherwise the pending file is uploaded under the family category,
                            // and a callback that holds the fragment and path handles the result.
                            ImageUploads.uploadImage(
                                null,
                                fragment.pendingText,
                                "family",
                                CreateRoomUploadCallback(true, fragment, fragment.pendingText)
                            ).reset()
                        }
                        // The keyboard is hidden on both paths, after the request or upload has
                        // started.
                        fragment.binding?.createRoomAnnouncementInput?.let {
                            KeyboardUtils.hideSoftInput(it)
                        }
                    }
                }
            }
            else -> (hostView as DialogGameDailyTasks).dismiss()
        }
    }

    companion object {
        private const val IMFOLLOWRECOMMENDCONTAINER = 1
        /**
         * Id 0 here confirms, while the same id in ActionClickListener cancels.
         */
        private const val CPSPACEDIALOGACTION = 0
        private const val CREATEFAMILYFRAGMENT = 2
    }
}
