/*
 * Picks one of two click actions by size. With 0, obj is a FamilyRankAllFragment, and its hosting
 * FamilyRankActivity shows a confirm dialog for the current tab. Any other value treats obj as an
 * OvoSession: it logs a stat event when the session state isReverse, then requests camera and
 * microphone permission from the top activity.
 */
package app.ui.tabs

import android.view.View
import app.common.MapUtils
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.family.rank.FamilyRankActivity
import club.dratenia.mgvoice.family.rank.FamilyRankAllFragment
import club.dratenia.mgvoice.ovo.call.model.isReverse
import com.blankj.utilcode.util.ActivityUtils
import ovo.call.callback.SessionCallback
import ovo.call.flow.CameraMicPermissionHelper
import ovo.call.flow.OvoSession

class ActionClickListener  (private val obj: Any,private val size:Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (size){
            0->{
                // Each cast throws ClassCastException if obj is not the type that size implies.
                val fragment = obj as FamilyRankAllFragment
                val act = fragment.activity
                if (act is FamilyRankActivity) {
                    // currentPage must be a valid index into tabFragments, or this lookup fails.
                    FamilyRankActivity.showConfirmDialog(
                        act, fragment.tabFragments[fragment.currentPage]
                    )
                }
            }

            else->{
                val session = obj as OvoSession
                if (session.state.isReverse()) {
                    SalamStatManager.getInstance().statEvent(
                        "torririx_fakeCallClick",
                        MapUtils.createMap("torririx_buttonType_var", "accept")
                    )
                }
                // When ActivityUtils.getTopActivity() returns null, no permission request is made.
                ActivityUtils.getTopActivity()?.let {
                    // The provider and the callback are both built around the same session.
                    CameraMicPermissionHelper.requestCameraAndMic(
                        it, false, LazyProvider(session, 1), SessionCallback(session, 0)
                    )
                }
            }
        }

    }

}
