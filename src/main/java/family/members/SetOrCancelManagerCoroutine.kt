/*
 * Cancels or grants the manager role depending on isSetting, and each branch uses its own error
 * handler. On a non-null reply it reports the change to the pendingData listener and shows a
 * success toast, then dismisses.
 */
package family.members

import android.content.res.Resources
import android.widget.Toast
import app.common.withHttpContext
import app.family.api.FamilyServiceProvider
import app.family.api.ErrorDelegateTwo
import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog
import club.dratenia.mgvoice.family.model.TodayStarModel

suspend fun FamilyMemberInfoDialog.setOrCancelManager(isSetting: Boolean, memberId: String, starModel: TodayStarModel, resource: Resources) {
  val params = mutableMapOf<String, Any>()
  params["member_id"] = memberId

  if (isSetting) {// cancel the manager role
    val errorDelegate = MemberActionErrorHandler(this)
    // Here the handler is called from a lambda, and a result makes the listener hear
    // onMemberUpdated.
    val r = withHttpContext({ FamilyServiceProvider.getFamilyService().cancelManager(params) }, { errorDelegate.invoke(it) })
    if (r != null) {
      (pendingData as MemberActionListener?)?.onMemberUpdated(starModel)
      ToastFactory.makeToast(context, resource.getString(R.string.operation_success), Toast.LENGTH_LONG).show()
    }
  } else {// set the manager role
    val errorDelegate = MemberInfoErrorHandler(this)
    // This branch wraps its handler in ErrorDelegateTwo and reports the member as added.
    val r = withHttpContext({ FamilyServiceProvider.getFamilyService().setManager(params) }, ErrorDelegateTwo(errorDelegate))
    if (r != null) {
      (pendingData as MemberActionListener?)?.onMemberAdded(starModel)
      ToastFactory.makeToast(context, resource.getString(R.string.operation_success), Toast.LENGTH_LONG).show()
    }
  }
  // Dismissal runs after either branch, whether or not it succeeded.
  dismiss()
}
