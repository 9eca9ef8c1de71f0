/*
 * Sends a kick request for the member. A non-null reply tells the listener held in pendingData
 * that the member was removed and shows a success toast.
 */
package family.members

import android.widget.Toast
import app.common.withHttpContext
import app.family.api.FamilyServiceProvider
import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog
import club.dratenia.mgvoice.family.model.TodayStarModel

suspend fun FamilyMemberInfoDialog.kickMember(memberId: String, starModel: TodayStarModel) {
  val params = mutableMapOf<String, Any>()
  params["member_id"] = memberId
  val r = withHttpContext { FamilyServiceProvider.getFamilyService().kick(params) }
  if (r != null) {
    (pendingData as MemberActionListener?)?.onMemberRemoved(starModel)

    var msg = resources.getString(R.string.operation_success)
    ToastFactory.makeToast(context, msg, Toast.LENGTH_LONG).show()
  }
  // The dialog is dismissed whether or not the request returned a result.
  dismiss()
}
