/*
 * On click, builds a confirmation dialog whose title and message depend on whether the member is
 * already a manager. It hands the choice to MemberActionConfirmListener together with the member
 * id and resources.
 */
package family.members

import android.view.View
import androidx.core.view.GravityCompat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog
import club.dratenia.mgvoice.family.model.TodayStarModel
import app.roomlock.BundleUtils

class SetManagerClickListener(val dialog: FamilyMemberInfoDialog, private val isManager: Boolean, private val starModel: TodayStarModel) : View.OnClickListener {
  override fun onClick(v: View) {
    // Nothing happens once the dialog has lost its context.
    dialog.context?.resources?.let {
      val title = if (isManager) {
        it.getString(R.string.make_sure_cannel_family_manager)
      } else {
        it.getString(R.string.make_sure_set_family_manager)
      }

      val message = if (isManager) {
        it.getString(R.string.make_sure_cannel_family_manager_msg)
      } else {
        it.getString(R.string.make_sure_set_family_manager_msg)
      }

      val star = starModel
      // A member without a user id gets an empty id, which skips the dialog.
      val memberID = star.user?.id ?: ""
      if (memberID != "") {
        ConfirmDialog()
          .apply {
            arguments = BundleUtils.createBundle("title", title, "message", message).apply {
              // Lets the longer message wrap across lines and align to the start.
              putBoolean("more_lines", true)
              putInt("text_message_gravity", GravityCompat.START)
            }
            listener = MemberActionConfirmListener(this@SetManagerClickListener.dialog, memberID, isManager, starModel, it)
          }.show(dialog.activity)
      }
    }
  }
}
